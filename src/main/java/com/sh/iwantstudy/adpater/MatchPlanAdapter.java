/*
 * Lists the plans a user can choose for a match, plus two optional team rows, all drawn from one
 * MatchPlanBean. getItemCount sizes the list from the bean's plan list and its team-apply flag.
 * onBindViewHolder uses the same position ranges to pick each row's title, price text and click
 * action. Clicks go to an optional OnPlanChooseListener, which gets a plan id, a join-team choice
 * or a create-team choice. The first row gets a larger top margin than the rest.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.MatchPlanBean;
import com.sh.iwantstudy.utils.DensityUtil;

public class MatchPlanAdapter extends RecyclerView.Adapter<MatchPlanAdapter.MatchPlanHolder> {
    private Context mContext;
    /**
     * One bean holds every row: its epList plans, plus two fixed team rows when team apply is on.
     */
    private MatchPlanBean mData;
    private OnPlanChooseListener mOnPlanChooseListener;

    public void setOnPlanChooseListener(OnPlanChooseListener onPlanChooseListener) {
        mOnPlanChooseListener = onPlanChooseListener;
    }

    public MatchPlanAdapter(Context context, MatchPlanBean data) {
        mContext = context;
        mData = data;
    }

    @Override
    public MatchPlanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_match_plan, parent, false);
        return new MatchPlanHolder(view);
    }

    @Override
    public void onBindViewHolder(MatchPlanHolder holder, int position) {
        if (mData != null) {
            if (position == 0) {
                //是第一个，增大上边距
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mLlMpContainer.getLayoutParams();
                layoutParams.setMargins(DensityUtil.dip2px(mContext, 10), DensityUtil.dip2px(mContext, 23), DensityUtil.dip2px(mContext, 10), 0);
                holder.mLlMpContainer.setLayoutParams(layoutParams);
            } else {
                // Non-first rows reset the top margin to 0; holders are reused, so a holder last
                // shown at position 0 would otherwise keep the 23dp top margin.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.mLlMpContainer.getLayoutParams();
                layoutParams.setMargins(DensityUtil.dip2px(mContext, 10), 0, DensityUtil.dip2px(mContext, 10), 0);
                holder.mLlMpContainer.setLayoutParams(layoutParams);
            }

            // With team apply on and n plans, rows 0 to n-1 are plans, row n joins a team match
            // and row n+1 publishes one. For n = 3 that is rows 0-2, then 3 and 4, matching the
            // count of 5 from getItemCount.
            if (mData.getEpList() != null && mData.getEpList().size() > 0) {
                if (mData.getTeamApply() != null && mData.getTeamApply()) {
                    if (position < mData.getEpList().size()) {
                        holder.mTvMpPrice.setVisibility(View.VISIBLE);
                        holder.mTvMpTitle.setText(mData.getEpList().get(position).getTitle());
                        // A charge of "0.00" or "免费" shows "免费"; any other charge is prefixed with
                        // "￥", so "12.50" becomes "￥12.50".
                        holder.mTvMpPrice.setText("0.00".equals(mData.getEpList().get(position).getCharge()) || "免费".equals(mData.getEpList().get(position).getCharge()) ? "免费" : "￥" + mData.getEpList().get(position).getCharge());
                    } else if (position == mData.getEpList().size()) {
                        holder.mTvMpTitle.setText("参加团体比赛");
                        holder.mTvMpPrice.setText("报名");
                    } else if (position == mData.getEpList().size() + 1) {
                        holder.mTvMpTitle.setText("发布团体比赛（机构、老师发布）");
                        holder.mTvMpPrice.setText("报名");
                    }

                    // The click handler repeats the same position ranges to pick the callback,
                    // passing the plan's id only for plan rows. With no listener set, a click does
                    // nothing.
                    holder.mLlMpContainer.setOnClickListener(v -> {
                        if (mOnPlanChooseListener != null) {
                            if (position < mData.getEpList().size()) {
                                mOnPlanChooseListener.onChooseNormalPlan(mData.getEpList().get(position).getId());
                            } else if (position == mData.getEpList().size()) {
                                mOnPlanChooseListener.onChooseJoinGroupPlan();
                            } else if (position == mData.getEpList().size() + 1) {
                                mOnPlanChooseListener.onChooseCreateGroupPlan();
                            }
                        }
                    });
                } else if (position < mData.getEpList().size()) {
                    holder.mTvMpPrice.setText("0.00".equals(mData.getEpList().get(position).getCharge()) || "免费".equals(mData.getEpList().get(position).getCharge()) ? "免费" : "￥" + mData.getEpList().get(position).getCharge());
                    holder.mTvMpTitle.setText(mData.getEpList().get(position).getTitle());
                    holder.mLlMpContainer.setOnClickListener(v -> {
                        if (mOnPlanChooseListener != null) {
                            mOnPlanChooseListener.onChooseNormalPlan(mData.getEpList().get(position).getId());
                        }
                    });
                    holder.mTvMpPrice.setVisibility(View.VISIBLE);
                }
            } else if (mData.getTeamApply() != null && mData.getTeamApply()) {
                if (position == 0) {
                    holder.mTvMpTitle.setText("参加团体比赛");
                    holder.mTvMpPrice.setText("报名");
                } else if (position == 1) {
                    holder.mTvMpPrice.setText("报名");
                    holder.mTvMpTitle.setText("发布团体比赛（机构、老师发布）");
                }

                holder.mLlMpContainer.setOnClickListener(v -> {
                    if (mOnPlanChooseListener != null) {
                        if (position == 0){
                            mOnPlanChooseListener.onChooseJoinGroupPlan();
                        }else if (position == 1){
                            mOnPlanChooseListener.onChooseCreateGroupPlan();
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mData != null) {
            // getTeamApply may be null, which counts as off. Team apply adds two rows to the plan
            // count, so 4 plans give 6 and no plans give 2. Without team apply, a null list gives
            // 0.
            if (mData.getTeamApply() != null && mData.getTeamApply()) {
                return mData.getEpList() == null || mData.getEpList().size() == 0 ? 2 : 2 + mData.getEpList().size();
            } else if (mData.getEpList() != null) {
                return mData.getEpList().size();
            }
        }
        return 0;
    }

    /**
     * Its three fields are filled by ButterKnife.bind through MatchPlanHolder's ViewBinder, which
     * requires those ids in item_match_plan.
     */
    class MatchPlanHolder extends RecyclerView.ViewHolder {
        TextView mTvMpPrice;
        TextView mTvMpTitle;
        RelativeLayout mLlMpContainer;

        public MatchPlanHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Exactly one of these methods is called per row click, chosen by the row's position range.
     */
    public interface OnPlanChooseListener {
        /**
         * 选择比赛计划--团体比赛
         */
        void onChooseJoinGroupPlan();

        /**
         * 选择比赛计划--普通项目
         *
         * @param id
         */
        void onChooseNormalPlan(long id);

        /**
         * 选择比赛计划--发布团体比赛
         */
        void onChooseCreateGroupPlan();
    }
}
