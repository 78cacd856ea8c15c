/*
 * Renders a list of items as single tag TextViews, with the row layout and colours chosen by the
 * TagType fixed in the constructor. getView picks each item's text by checking whether it is a
 * TagsBean, String, TopicLabelCommonBean or HomeTagsBean. HomeTagsBean items also replace the type
 * styling based on their type string, and get a click handler that passes LABEL items to the
 * registered OnLabelClickListener. The list changes only through onlyAddAll, clearAndAddAll and
 * clear, and each of them refreshes the view.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.HomeTagsBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.TopicLabelCommonBean;

import java.util.ArrayList;
import java.util.List;

public class TagNewAdapter<T> extends BaseAdapter {
    /**
     * Replaced by the constructor and never changed afterwards, so every recycled row already has
     * the layout this type needs.
     */
    private TagType mTagType = TagType.INTEREST;
    private final Context mContext;
    private final List<T> mDataList;
    private OnLabelClickListener mOnLabelClickListener;

    public TagNewAdapter(Context context, TagType type) {
        mTagType = type;
        mContext = context;
        // Starts empty, so getCount is 0 until onlyAddAll or clearAndAddAll is called.
        mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids follow list order rather than item identity and move
        // after clear or insert.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled view is given; reuse is safe because the type, and
        // therefore the layout, never changes.
        if (convertView == null) {
            holder = new ViewHolder();
            if (mTagType == TagType.INTEREST) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_tag_1, parent, false);
            } else if (mTagType == TagType.TESE) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_tag_2, parent, false);
            } else if (mTagType == TagType.VERIFY) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_tag_3, parent, false);
            } else if (mTagType == TagType.LABEL_M || mTagType == TagType.LABEL_F
                    || mTagType == TagType.HOME_TAG) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_tag_4, parent, false);
            } else if (mTagType == TagType.TEACHER_TAG) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_tag_5, parent, false);
            } else if (mTagType == TagType.SEARCH_HISTORY) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_new_tag_1, parent, false);
            }
            // Stores the holder on the view so recycled rows skip findViewById for tv_tag.
            if (convertView != null) {
                holder.mTvTag = (TextView) convertView.findViewById(R.id.tv_tag);
                convertView.setTag(holder);
            }
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //设置标签样式
        if (mTagType == TagType.INTEREST) {
            // VERIFY, TEACHER_TAG and HOME_TAG match no branch here, so they keep the styling from
            // their inflated layout; HOME_TAG rows are styled further in the HomeTagsBean block
            // below.
            holder.mTvTag.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.mTvTag.setBackgroundResource(R.drawable.round_rectangle_interest);
        } else if (mTagType == TagType.TESE) {
            holder.mTvTag.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.mTvTag.setBackgroundResource(R.drawable.round_rectangle_tese);
        } else if (mTagType == TagType.LABEL_F) {
            holder.mTvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_78BAE6));
            holder.mTvTag.setBackgroundResource(R.drawable.round_rectangle_label_f);
        } else if (mTagType == TagType.LABEL_M) {
            holder.mTvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_ec9999));
            holder.mTvTag.setBackgroundResource(R.drawable.round_rectangle_label_m);
        } else if (mTagType == TagType.SEARCH_HISTORY) {
            holder.mTvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_303030));
            holder.mTvTag.setBackgroundResource(R.drawable.round_rectangle_search);
        }
        //设置标签view显示的内容
        final T t = mDataList.get(position);
        // These are separate checks rather than an else chain; an item of none of these types
        // keeps whatever text the recycled view last showed.
        if (t instanceof TagsBean) {
            TagsBean tag = (TagsBean) t;
            holder.mTvTag.setText(tag.getName());
        }
        if (t instanceof String) {
            String tag = (String) t;
            holder.mTvTag.setText(tag);
        }
        if (t instanceof TopicLabelCommonBean) {
            holder.mTvTag.setText(((TopicLabelCommonBean) t).getName());
        }
        if (t instanceof HomeTagsBean) {
            HomeTagsBean bean = (HomeTagsBean) t;
            // Runs after the type styling above, so a HomeTagsBean overrides it: TAG gets blue
            // text on the male shape, LABEL gets pink text on the label_m shape, and any other
            // type string keeps the previous style and text.
            if ("TAG".equals(bean.getType())) {
                holder.mTvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_78BAE6));
                holder.mTvTag.setBackgroundResource(R.drawable.shape_from_male_bg);
                holder.mTvTag.setText(bean.getTagsBean().getName());
            } else if ("LABEL".equals(bean.getType())) {
                holder.mTvTag.setTextColor(ContextCompat.getColor(mContext, R.color.color_ec9999));
                holder.mTvTag.setBackgroundResource(R.drawable.round_rectangle_label_m);
                holder.mTvTag.setText(bean.getTopicLabelCommonBean().getName());
            }
            //设置标签点击监听
            holder.mTvTag.setOnClickListener(v -> {
                // The listener field is read when the click happens, not when the view is bound,
                // so a listener set after binding still receives clicks; TAG items are ignored.
                if (mOnLabelClickListener != null) {
                    HomeTagsBean bean1 = (HomeTagsBean) t;
                    if ("LABEL".equals(bean1.getType())) {
                        mOnLabelClickListener.onLabelClick(bean1.getTopicLabelCommonBean());
                    }
                }
            });
        }
        return convertView;
    }

    public void onlyAddAll(List<T> list) {
        // Appends after the existing items, so order is kept across calls.
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<T> list) {
        // Clears and then delegates, so the change is reported with a single notifyDataSetChanged.
        mDataList.clear();
        onlyAddAll(list);
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        // Passing null turns off click reporting, because the click handler checks for null.
        this.mOnLabelClickListener = onLabelClickListener;
    }

    public interface OnLabelClickListener {
        void onLabelClick(TopicLabelCommonBean topicLabelCommonBean);
    }

    /**
     * Holds the one TextView found under tv_tag for each inflated row.
     */
    class ViewHolder {
        TextView mTvTag;
    }

    /**
     * INTEREST and SEARCH_HISTORY share item_new_tag_1, and LABEL_M, LABEL_F and HOME_TAG share
     * item_new_tag_4.
     */
    public enum TagType {
        INTEREST, TESE, VERIFY, LABEL_M, LABEL_F, TEACHER_TAG, SEARCH_HISTORY, HOME_TAG
    }
}
