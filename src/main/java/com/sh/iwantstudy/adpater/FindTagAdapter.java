/*
 * Feeds a list or grid of tag labels whose look is chosen by the Type given at construction. Items
 * are either String or TagsBean, kept in an internal list that starts empty and changes only
 * through onlyAddAll, clearAndAddAll and clear, each of which notifies observers.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.TagsBean;

import java.util.ArrayList;
import java.util.List;

public class FindTagAdapter<T> extends BaseAdapter {

    /**
     * Each value picks a layout and a text style in getView.
     */
    public enum Type {
        NORMAL, TEACH, TESE, STUDY
    }

    private List<T> mDataList;
    private Context mContext;
    private Type mType;

    /**
     * The type is fixed for the adapter's lifetime, since there is no setter for it.
     */
    public FindTagAdapter(Context context, Type type) {
        this.mContext = context;
        mType = type;
        mDataList = new ArrayList<T>();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvFindTag = null;
        View viewTag = null;
        // A new view is inflated on every call and convertView is never reused, so each row's
        // styling is set from scratch.
        if (mType == Type.NORMAL) {
            viewTag = LayoutInflater.from(mContext).inflate(R.layout.item_findtag, null);
            tvFindTag = (TextView) viewTag.findViewById(R.id.tv_findtag);
            tvFindTag.setTextColor(mContext.getResources().getColor(R.color.blue_tag));
        } else if (mType == Type.TEACH) {
            viewTag = LayoutInflater.from(mContext).inflate(R.layout.item_findtag, null);
            tvFindTag = (TextView) viewTag.findViewById(R.id.tv_findtag);
            tvFindTag.setBackgroundResource(R.drawable.rectangle_bluesolid);
            tvFindTag.setTextColor(Color.WHITE);

        } else if (mType == Type.TESE) {
            viewTag = LayoutInflater.from(mContext).inflate(R.layout.item_tesetag, null);
            tvFindTag = (TextView) viewTag.findViewById(R.id.tv_findtag);
            // TextView.setTextSize(float) takes scaled pixels, so this sets 10sp.
            tvFindTag.setTextSize(10);
            tvFindTag.setTextColor(mContext.getResources().getColor(R.color.white));

        } else if (mType == Type.STUDY) {
            viewTag = LayoutInflater.from(mContext).inflate(R.layout.item_studyingtag, null);
            tvFindTag = (TextView) viewTag.findViewById(R.id.tv_findtag);
            tvFindTag.setTextColor(mContext.getResources().getColor(R.color.color_4a90e2));
        }
        // A String is shown as is and a TagsBean by its name; any other element type keeps the
        // layout's own text.
        T t = mDataList.get(position);
        if (t instanceof String && tvFindTag != null) {
            tvFindTag.setText((String) t);
        }
        if (t instanceof TagsBean && tvFindTag != null) {
            tvFindTag.setText(((TagsBean) t).getName());
        }
        return viewTag;
    }

    /**
     * Appends to the current tags.
     */
    public void onlyAddAll(List<T> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills in one step; observers are notified only once, by onlyAddAll.
     */
    public void clearAndAddAll(List<T> list) {
        mDataList.clear();
        onlyAddAll(list);
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
