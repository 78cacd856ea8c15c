/*
 * Fills a RecyclerView with topic rows from TopicCommonBean and appends one add-topic row when the
 * list holds fewer than six items. getItemCount and getItemViewType decide the row kinds from the
 * list size. onCreateViewHolder picks the layout by view type, and onBindViewHolder either fills a
 * topic row or wires the add row's tap. Two listeners, set together, receive topic taps with id
 * and type and add-row taps with no data. refresh replaces the list and redraws every row.
 */
package com.sh.iwantstudy.adpater.find;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.listener.OnTopicClickListener;
import com.sh.iwantstudy.utils.DensityUtil;
import com.sh.iwantstudy.utils.NumberUtil;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

/**
 * Description: 发现话题adapter
 */
public class FindNewTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType and checked in onCreateViewHolder. Any type other than
     * TYPE_TOPIC gets the add-topic layout.
     */
    public static final int TYPE_TOPIC = 0x001;
    public static final int TYPE_ADD_TOPIC = 0x002;

    private Context mContext;
    private List<TopicCommonBean> mData;
    private OnTopicClickListener mOnTopicClickListener;
    private OnAddTopicListener mOnAddTopicListener;

    public FindNewTopicAdapter(Context context, List<TopicCommonBean> data) {
        mContext = context;
        mData = data;
    }

    /**
     * A null list is accepted; getItemCount then reports only the add row.
     */
    public void refresh(List<TopicCommonBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOPIC) {
            // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
            // params without adding it to the parent yet.
            View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_find_topic, parent, false);
            return new FindNewTopicHolder(headerView);
        }
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_find_add_topic, parent, false);
        return new FindNewAddTopicHolder(headerView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (mData == null) {
            return;
        }

        if (holder instanceof FindNewTopicHolder) {

            FindNewTopicHolder topicHolder = (FindNewTopicHolder) holder;

            // The placeholder and error image are both chosen from the bean's type: "topic" uses
            // the topic default icon, and any other type uses the label icon. The corner radius is
            // 2dp converted to pixels for the current screen density.
            PicassoUtil.loadImageResizeRound(mData.get(position).getUrl(),
                    "topic".equals(mData.get(position).getType()) ? R.mipmap.icon_default_topic : R.mipmap.icon_default_label,
                    "topic".equals(mData.get(position).getType()) ? R.mipmap.icon_default_topic : R.mipmap.icon_default_label,
                    DensityUtil.dip2px(mContext, 2.0F),
                    topicHolder.mIvTopicIcon);

            topicHolder.mTvTopicTitle.setText(mData.get(position).getName());

            // The count is formatted by NumberUtil.getWanNumber and followed by the "浏览" suffix.
            topicHolder.mTvTopicLook.setText(NumberUtil.getWanNumber(mData.get(position).getLooked()) + "浏览");

            topicHolder.mRlTopicContainer.setOnClickListener(view -> {
                if (mOnTopicClickListener != null) {
                    mOnTopicClickListener.onTopicClick(mData.get(position).getId(), mData.get(position).getType());
                }
            });

        } else if (holder instanceof FindNewAddTopicHolder) {
            FindNewAddTopicHolder addTopicHolder = (FindNewAddTopicHolder) holder;
            addTopicHolder.mLlTopicAddContainer.setOnClickListener(view -> {
                if (mOnAddTopicListener != null) {
                    mOnAddTopicListener.onAddTopic();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 1 row, the add row only. Three items give 4 rows, the last being the
        // add row. Six or more items give exactly the list size, with no add row.
        return mData != null ? mData.size() < 6 ? mData.size() + 1 : mData.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the list end, and every position when the list is null or empty,
        // is the add row. For example, with 3 items, position 3 is the add row.
        if (mData != null && mData.size() > 0 && position < mData.size()) {
            return TYPE_TOPIC;
        }
        return TYPE_ADD_TOPIC;
    }

    /**
     * Both listeners are replaced in one call; passing null for either makes its taps do nothing.
     */
    public void setOnTopicClickListener(OnTopicClickListener topicClickListener, OnAddTopicListener addTopicListener) {
        mOnTopicClickListener = topicClickListener;
        mOnAddTopicListener = addTopicListener;
    }

    class FindNewTopicHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.rl_topic_container)
        RelativeLayout mRlTopicContainer;
        @Bind(R.id.iv_topic_icon)
        ImageView mIvTopicIcon;
        @Bind(R.id.tv_topic_title)
        TextView mTvTopicTitle;
        @Bind(R.id.tv_topic_look)
        TextView mTvTopicLook;

        public FindNewTopicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FindNewAddTopicHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_topic_add_container)
        LinearLayout mLlTopicAddContainer;

        public FindNewAddTopicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called when the add-topic row is tapped; it carries no data.
     */
    public interface OnAddTopicListener {
        void onAddTopic();
    }
}
