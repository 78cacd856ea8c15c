/*
 * Shows topics and labels in one list with an icon, a name, a view count and a follow button. An
 * item's type string picks the default icon. Tapping the follow button or the row is passed to
 * listeners set through setTopicListener. The adapter itself does not change follow state, so
 * callers update the list and rebind to show new state.
 */
package com.sh.iwantstudy.adpater.topic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.listener.OnTopicClickListener;
import com.sh.iwantstudy.listener.OnTopicFollowListener;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.NumberUtil;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicHolder> {

    private Context mContext;

    private List<TopicCommonBean> mData;

    /**
     * Stays null until setTopicListener is called, and row taps are ignored while it is null.
     */
    private OnTopicClickListener mOnTopicClickListener;

    /**
     * Stays null until setTopicListener is called, and follow taps are ignored while it is null.
     */
    private OnTopicFollowListener mOnTopicFollowListener;

    public TopicAdapter(Context context, List<TopicCommonBean> topicList) {
        mContext = context;
        mData = topicList;
    }

    @Override
    public TopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_new_topic, parent, false);
        return new TopicHolder(v);
    }

    @Override
    public void onBindViewHolder(TopicHolder holder, final int position) {
        if (mData != null) {
            // Both the placeholder and the error image are the topic icon when the type equals
            // "topic" and the label icon otherwise, including for a null type. The corner radius
            // is 2 dp converted to pixels.
            PicassoUtil.loadImageResizeRound(mData.get(position).getUrl(), "topic".equals(mData.get(position).getType()) ? R.mipmap.icon_default_topic : R.mipmap.icon_default_label, !"topic".equals(mData.get(position).getType()) ? R.mipmap.icon_default_label : R.mipmap.icon_default_topic, DensityUtil.dip2px(mContext, 2), holder.mIvTopicIcon);

            holder.mTvTopicTitle.setText(mData.get(position).getName());
            // NumberUtil formats the looked count, and the "浏览" suffix is appended after it.
            holder.mTvTopicLook.setText(NumberUtil.getWanNumber(mData.get(position).getLooked()) + "浏览");
            // Any nonzero getIfMyFollowd counts as followed. Only zero shows the follow icon.
            if (mData.get(position).getIfMyFollowd() != 0) {
                holder.mIvTopicFollow.setImageResource(R.mipmap.icon_topic_followed);
            } else {
                holder.mIvTopicFollow.setImageResource(R.mipmap.icon_topic_follow);
            }
            // position is fixed when the row is bound, so after items move or are removed the list
            // must be rebound for taps to report the right item.
            holder.mIvTopicFollow.setOnClickListener(view -> {
                if (mOnTopicFollowListener != null) {
                    // Passes the id, the type, the current follow flag and the row position, so
                    // the caller can find and refresh this row.
                    mOnTopicFollowListener.onTopicFollow(mData.get(position).getId(), mData.get(position).getType(), mData.get(position).getIfMyFollowd(), position);
                }
            });
            holder.mRlTopicContainer.setOnClickListener(view -> {
                if (mOnTopicClickListener != null) {
                    mOnTopicClickListener.onTopicClick(mData.get(position).getId(), mData.get(position).getType());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * Either argument may be null, and the matching taps are then ignored.
     */
    public void setTopicListener(OnTopicClickListener topicClickListener, OnTopicFollowListener followListener) {
        mOnTopicClickListener = topicClickListener;
        mOnTopicFollowListener = followListener;
    }

    class TopicHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRlTopicContainer;
        ImageView mIvTopicIcon;
        ImageView mIvTopicFollow;
        TextView mTvTopicTitle;
        TextView mTvTopicLook;

        public TopicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
