/*
 * Shows a list of matches in a RecyclerView, drawing each MatchNewBean into a row inflated from
 * item_find_match. The caller passes a list to the constructor and can later swap it with refresh,
 * which redraws every row. onCreateViewHolder builds a MatchHolder whose fields ButterKnife fills,
 * and onBindViewHolder then sets poster, state, title, area, time, host and fee on it and wires
 * the row click. The list reference is shared with the caller and is not copied, so changing it
 * without refresh leaves the rows out of date.
 */
package com.sh.iwantstudy.adpater.search;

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
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

public class SearchMatchAdapter extends RecyclerView.Adapter<SearchMatchAdapter.MatchHolder> {



    /**
     * Used for inflating rows and as the context passed on when a row is clicked.
     */
    private Context mContext;
    private List<MatchNewBean> mData;
    /**
     * Stores the caller's list as it is; notifyDataSetChanged rebinds every visible row, and
     * passing null empties the list because getItemCount then returns 0.
     */
    public void refresh(List<MatchNewBean> mList) {
        mData = mList;
        notifyDataSetChanged();
    }

    public SearchMatchAdapter(Context mContext, List<MatchNewBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }


    /**
     * The view is inflated with the parent, so it gets the parent's layout params, but
     * attachToRoot is false because RecyclerView attaches rows itself.
     */
    @Override
    public MatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_find_match, parent, false);
        MatchHolder holder = new MatchHolder(view);
         return holder;
    }

    @Override
    public void onBindViewHolder(MatchHolder holder, int position) {
        // getItemCount already returns 0 for a null list, so this guard only matters if the list
        // becomes null without refresh being called.
        if(mData == null){
            return;
        }
        final MatchNewBean bean = mData.get(position);
        //海报背景
        ViewGroup.LayoutParams layoutParams = holder.mIvMatchPost.getLayoutParams();
        // Height is 1.4 times the width, with integer arithmetic: a width of 500 px gives 500 * 14
        // / 10 = 700 px. The 800 x 1120 load size below keeps the same 10:14 ratio.
        layoutParams.height = layoutParams.width * 14 / 10;
        holder.mIvMatchPost.setLayoutParams(layoutParams);
        PicassoUtil.loadImageResizeCenterInsideWithPlaceholder(bean.getUrl(),
                R.mipmap.icon_match_default,
                R.mipmap.icon_match_default, 800, 1120,holder.mIvMatchPost);
        //比赛状态
        if (System.currentTimeMillis() - bean.getEndAt() > 0) {
            holder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_end);
        } else {
            holder.mIvMatchState.setBackgroundResource(R.mipmap.icon_nmatch_run);
        }
        //比赛标题
        holder.mTvMatchTitle.setText(bean.getTitle());
        //位置
        holder.mTvMatchPosition.setText(TextUtils.isEmpty(bean.getArea()) ? "" : bean.getArea());
        //比赛时间
        holder.mTvMatchTime.setText(TextUtils.isEmpty(bean.getTimeInList()) ? CalendarUtil.getYYYYMMDDHHMM2(bean.getBeginAt()) : bean.getTimeInList());
        //主办
        if (!TextUtils.isEmpty(bean.getOrgName()) ) {
            holder.mTvMatchHost.setText(bean.getOrgName());
            holder.mTvHostTag.setVisibility(View.VISIBLE);
            holder.mTvMatchHost.setVisibility(View.VISIBLE);
        } else {
            holder.mTvMatchHost.setVisibility(View.GONE);
            holder.mTvHostTag.setVisibility(View.GONE);
        }
        //费用
        holder.mTvMatchFee.setText(TextUtils.isEmpty(bean.getCharge()) ? "免费" : String.valueOf(bean.getCharge()));
        // The original price is struck through when present and hidden otherwise, so a reused row
        // never keeps a stale price.
        if (TextUtils.isEmpty(bean.getOriginalPrice())) {
            holder.mTvMatchOrigin.setVisibility(View.GONE);
        } else {
            holder.mTvMatchOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mTvMatchOrigin.setText(bean.getOriginalPrice());
            holder.mTvMatchOrigin.setVisibility(View.VISIBLE);
        }
        //点击事件
        holder.mLlContainer.setOnClickListener(view -> {
            IntentUtil.getInstance().intentToEvaluateOrEvaluateGroup(mContext, bean.getId(),"AdminEvaluate");
        });
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * Holds the row's views; ButterKnife.bind in the constructor fills these fields through the
     * matching ViewBinder, so they must stay non-private.
     */
    class MatchHolder extends RecyclerView.ViewHolder {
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
        RelativeLayout mLlFeeContainer;
        LinearLayout mLlContainer;

        public MatchHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
