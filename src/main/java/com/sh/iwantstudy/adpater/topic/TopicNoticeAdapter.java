/*
 * Lists notices, each row showing a banner's title as text. Tapping a row opens the ad detail
 * screen for that banner.
 */
package com.sh.iwantstudy.adpater.topic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.utils.IntentUtil;

import java.util.List;

public class TopicNoticeAdapter extends RecyclerView.Adapter<TopicNoticeAdapter.TopicNoticeHolder> {

    private Context mContext;

    private List<BannerBean> mData;

    public TopicNoticeAdapter(Context context, List<BannerBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public TopicNoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_topic_notice, parent, false);
        return new TopicNoticeHolder(v);
    }

    @Override
    public void onBindViewHolder(TopicNoticeHolder holder, int position) {
        if (mData != null) {
            // A null or empty title shows "公告" plus the zero-based position, so the third row with
            // no title reads "公告2".
            holder.mTvTopicNotice.setText(TextUtils.isEmpty(mData.get(position).getTitle()) ? "公告" + position : mData.get(position).getTitle());
        }
        // Set outside the null check. It is only reached when getItemCount is above zero, which
        // requires mData to be non-null.
        holder.mTvTopicNotice.setOnClickListener((view) -> IntentUtil.getInstance().intentToAdDetail(mContext, mData.get(position)));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the click listener above is never set on a null list.
        return mData != null ? mData.size() : 0;
    }

    class TopicNoticeHolder extends RecyclerView.ViewHolder {
        TextView mTvTopicNotice;

        public TopicNoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
