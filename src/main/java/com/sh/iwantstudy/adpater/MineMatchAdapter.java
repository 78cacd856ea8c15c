/*
 * Lists the user's matches in a RecyclerView, one row per MatchNewBean. Each row shows a poster,
 * an ended or running badge, the title, area, time, host, fee and applicant count. The
 * NewMatchHolder constructor binds the views through ButterKnife, and onBindViewHolder fills them
 * and attaches click handlers. The handlers navigate through IntentUtil, and the screen they open
 * depends on whether the bean's type is "AdminEvaluate". Every visibility is set explicitly on
 * both branches, because recycled holders would otherwise keep the previous row's state.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.listener.OnMatchClickListener;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

public class MineMatchAdapter extends RecyclerView.Adapter<MineMatchAdapter.NewMatchHolder> {

    private Context mContext;
    private OnMatchClickListener mOnMatchClickListener;
    private OnMatchClickListener mOnDetailClickListener;
    /**
     * Kept by reference and may be null. getItemCount then reports 0 rows and onBindViewHolder
     * does nothing.
     */
    private List<MatchNewBean> mData;

    public MineMatchAdapter(Context context, List<MatchNewBean> data) {
        mContext = context;
        mData = data;

    }

    @Override
    public MineMatchAdapter.NewMatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_match, parent, false);
        return new NewMatchHolder(view);
    }

    @Override
    public void onBindViewHolder(MineMatchAdapter.NewMatchHolder holder, int position) {
        if (mData != null) {
            MatchNewBean bean = mData.get(position);
            ViewGroup.LayoutParams layoutParams = holder.mIvMatchPost.getLayoutParams();
            // The height follows from the layout-param width at a 540:762 ratio, using integer
            // division. A width of 540 gives 762, and 360 gives 274320 / 540 = 508.
            layoutParams.height = layoutParams.width * 762 / 540;
            holder.mIvMatchPost.setLayoutParams(layoutParams);
            // The same default icon is passed for both image slots. The image is decoded at 800 by
            // 1120 and centred inside the view.
            PicassoUtil.loadImageResizeCenterInsideWithPlaceholder(bean.getOrgPic(), R.mipmap.icon_match_default, R.mipmap.icon_match_default, 800, 1120, holder.mIvMatchPost);

            // A match counts as ended only once the current time is strictly past getEndAt, so an
            // end time equal to now still shows the running badge. This assumes getEndAt is in
            // epoch milliseconds, like System.currentTimeMillis.
            if (System.currentTimeMillis() - bean.getEndAt() > 0) {
                holder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_end);
            } else {
                holder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_run);
            }

            holder.mTvMatchTitle.setText(bean.getTitle());
            // A null or empty area is shown as an empty string rather than passed to setText.
            holder.mTvMatchPosition.setText(TextUtils.isEmpty(bean.getArea()) ? "" : bean.getArea());
            // A non-empty showTime wins. Otherwise getBeginAt is formatted to the minute by
            // CalendarUtil.
            holder.mTvMatchTime.setText(TextUtils.isEmpty(bean.getShowTime()) ? CalendarUtil.getYYYYMMDDHHMM(bean.getBeginAt()) : bean.getShowTime());


            // The host label and the host name are shown or hidden together, so the tag never
            // appears without a name.
            if (!TextUtils.isEmpty(bean.getOrgName())) {
                holder.mTvMatchHost.setText(bean.getOrgName());
                holder.mTvHostTag.setVisibility(View.VISIBLE);
                holder.mTvMatchHost.setVisibility(View.VISIBLE);
            } else {
                holder.mTvMatchHost.setVisibility(View.GONE);
                holder.mTvHostTag.setVisibility(View.GONE);

            }

            // "AdminEvaluate" matches hide the whole fee block. Other matches show the charge, or
            // the fixed text 免费 when the charge is empty.
            if ("AdminEvaluate".equals(bean.getType())) {
                holder.mLlFeeContainer.setVisibility(View.GONE);
            } else {
                holder.mLlFeeContainer.setVisibility(View.VISIBLE);
                holder.mTvMatchFee.setText(!TextUtils.isEmpty(bean.getCharge()) ? String.valueOf(bean.getCharge()) : "免费");
                if (TextUtils.isEmpty(bean.getOriginalPrice())) {
                    holder.mTvMatchOrigin.setVisibility(View.GONE);
                } else {
                    // The original price is drawn struck through next to the current fee. It is
                    // hidden when there is no original price.
                    holder.mTvMatchOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.mTvMatchOrigin.setText(bean.getOriginalPrice());
                    holder.mTvMatchOrigin.setVisibility(View.VISIBLE);
                }
            }


            holder.mRlMatchMineContainer.setVisibility(View.VISIBLE);
            // mData.get(position) is the same bean as above. The count is wrapped as 已报名：N人, for
            // example 已报名：12人.
            holder.mTvMatchCount.setText("已报名：" + mData.get(position).getApplyCount() + "人");
            if ("AdminEvaluate".equals(bean.getType())) {
                holder.mTvMatchDetail.setVisibility(View.VISIBLE);
            } else {
                holder.mTvMatchDetail.setVisibility(View.VISIBLE);
            }


            // A row tap on an "AdminEvaluate" match opens the evaluate-or-group screen with the id
            // and type. Any other type opens the stage screen with the id and title.
            holder.mLlContainer.setOnClickListener(view -> {
                if ("AdminEvaluate".equals(bean.getType())) {
                    IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(mContext, bean.getId(), bean.getType());
                } else {
                    IntentUtil.getInstance().intentToEvaluateStage(mContext, bean.getId(), bean.getTitle());
                }
            });

            // A detail tap on an "AdminEvaluate" match opens its apply list. Any other type opens
            // the same stage screen as a row tap.
            holder.mTvMatchDetail.setOnClickListener(view -> {
                if ("AdminEvaluate".equals(bean.getType())) {
                    IntentUtil.getInstance().intentToEvaluateApplyList(mContext, bean.getId());
                } else {
                    IntentUtil.getInstance().intentToEvaluateStage(mContext, bean.getId(), bean.getTitle());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }


    /**
     * Replaces both stored listeners at once, and passing null clears them.
     */
    public void setOnClickListener(OnMatchClickListener onMatchClickListener, OnMatchClickListener onDetailClickListener) {
        mOnMatchClickListener = onMatchClickListener;
        mOnDetailClickListener = onDetailClickListener;

    }

    /**
     * The fields are package-visible so MineMatchAdapter$NewMatchHolder$$ViewBinder can assign
     * them. They are set inside the constructor through ButterKnife.bind.
     */
    class NewMatchHolder extends RecyclerView.ViewHolder {

        ImageView mIvMatchPost;
        ImageView mIvMatchState;
        TextView mTvMatchTitle;
        TextView mTvPosition;
        TextView mTvMatchPosition;
        TextView mTvTime;
        TextView mTvMatchTime;
        TextView mTvHostTag;
        TextView mTvMatchHost;
        TextView mTvPrice;
        TextView mTvMatchFee;
        TextView mTvMatchOrigin;
        LinearLayout mLlContainer;
        TextView mTvMatchCount;
        TextView mTvMatchDetail;
        RelativeLayout mRlMatchMineContainer;
        RelativeLayout mLlFeeContainer;

        public NewMatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
