/*
 * Shows the column of tag categories and keeps track of which one is selected. The selected row is
 * drawn highlighted with its indicator visible, and all others are greyed. Tapping an unselected
 * row moves the selection, redraws all rows and tells the listener the tag id. getSelectTagId
 * reads the tag at the current selection.
 */
package com.sh.iwantstudy.adpater.topic;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.TagsBean;

import java.util.List;

public class TopicDLLeftAdapter extends RecyclerView.Adapter<TopicDLLeftAdapter.TopicLeftColumnHolder> {

    private Context mContext;

    private List<TagsBean> mData;

    /**
     * Starts at 0, so the first tag is selected until something else is chosen.
     */
    private int selectPosition = 0;

    private OnTopicColumnSelectListener mOnTopicColumnSelectListener;

    public TopicDLLeftAdapter(Context context, List<TagsBean> columnData) {
        mContext = context;
        mData = columnData;
    }

    @Override
    public TopicLeftColumnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_topic_dl_left, parent, false);
        return new TopicLeftColumnHolder(v);
    }

    @Override
    public void onBindViewHolder(TopicLeftColumnHolder holder, final int position) {
        if (mData != null) {
            holder.mTvTopicColumn.setText(mData.get(position).getName());
            // Each branch sets the text colour, the indicator visibility and the background, so a
            // recycled holder never keeps the styling of its previous row.
            if (position == selectPosition) {
                holder.mTvTopicColumn.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF5C13));
                holder.mVTopicColumnSelect.setVisibility(View.VISIBLE);
                holder.mTvTopicColumn.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                holder.mTvTopicColumn.setTextColor(ContextCompat.getColor(mContext, R.color.color_828282));
                holder.mVTopicColumnSelect.setVisibility(View.GONE);
                holder.mTvTopicColumn.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_F2F2F2));
            }
            holder.mTvTopicColumn.setOnClickListener(view -> {
                // Tapping the row that is already selected does nothing and does not call the
                // listener.
                if (position != selectPosition) {
                    setSelectPosition(position);
                    if (mOnTopicColumnSelectListener != null) {
                        // Called after setSelectPosition, so getSelectTagId already returns this
                        // tag's id inside the callback.
                        mOnTopicColumnSelectListener.onColumnSelect(mData.get(position).getId());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData!=null? mData.size(): 0;
    }

    /**
     * The position is not checked against the list size. notifyDataSetChanged redraws every row,
     * so the old row loses its highlight and the new one gains it.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    /**
     * 获取tagId（类别）
     */
    public int getSelectTagId() {
        // Fails if the list is null or if selectPosition is not below its size. An empty list with
        // the default position 0 fails too.
        return mData.get(selectPosition).getId();
    }

    /**
     * Passing null turns off selection callbacks, but taps still move the highlight.
     */
    public void setOnTopicColumnSelectListener(OnTopicColumnSelectListener topicColumnSelectListener) {
        mOnTopicColumnSelectListener = topicColumnSelectListener;
    }

    public interface OnTopicColumnSelectListener {

        void onColumnSelect(long tagsId);

    }

    class TopicLeftColumnHolder extends RecyclerView.ViewHolder {
        TextView mTvTopicColumn;
        View mVTopicColumnSelect;

        public TopicLeftColumnHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
