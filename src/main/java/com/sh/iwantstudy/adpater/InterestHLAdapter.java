/*
 * Adapter that shows each TagsBean as one text label: getView writes the tag name and applies a
 * fixed color resource on every bind. Unlike the photo adapters, item ids come from the tag's own
 * id. refresh swaps both the context and the list before redrawing.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.TagsBean;

import java.util.List;

/**
 * 完善资料页的兴趣标签横向列表 (used by CompleteInformationActivity): one label per
 * chosen tag.
 */
public class InterestHLAdapter extends BaseAdapter {

    private Context mContext;
    private List<TagsBean> mDataList;

    public InterestHLAdapter(Context context, List<TagsBean> list) {
        this.mContext = context;
        this.mDataList = list;
    }

    /**
     * Replaces the held list reference rather than copying it, then triggers a redraw; passing
     * null empties the view.
     */
    public void refresh(Context context, List<TagsBean> list) {
        this.mContext = context;
        this.mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the tag id, so two rows holding the same tag get the same item id.
        return mDataList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_studyingtag, parent, false);
        }
        TextView tvTag = (TextView) convertView.findViewById(R.id.tv_findtag);
        tvTag.setText(mDataList.get(position).getName());
        tvTag.setTextColor(mContext.getResources().getColor(R.color.color_4a90e2));
        return convertView;
    }
}
