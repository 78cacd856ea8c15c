/*
 * Fills a list with one button per TagsBean, labelled with the tag name. Tapping a button hands
 * the tag's id, name and position to the ITagFinish set through setiTagFinish. refresh swaps in a
 * new list and redraws.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.listener.ITagFinish;
import com.sh.iwantstudy.utils.ViewHolder;

import java.util.List;

public class EditColumnAdapter extends BaseAdapter {
    private List<TagsBean> list;
    private Context context;
    private int selectedItem=-1;
    private boolean isSelectedAll=false;//默认都没有选中

    private ITagFinish iTagFinish;

    /**
     * list must be non-null, because getCount reads its size.
     */
    public EditColumnAdapter(Context context, List<TagsBean> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * Replaces the context, the list and the isSelectedAll flag together, then redraws every row
     * from the new list.
     */
    public void refresh(Context context, List<TagsBean> list,boolean isSelectedAll){
        this.isSelectedAll=isSelectedAll;
        this.context=context;
        this.list=list;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, so ids shift whenever the list changes.
        return position;
    }
    /**
     * 在android中getView方法决定了每一个item的视图（view）。
     * 也就是说操作getView就可以实现对item的操作。
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Reuses convertView when the list passes one in, and inflates item_editcolumn only
        // otherwise.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_editcolumn, null);
        }
        final Button tagName = ViewHolder.get(view, R.id.btn_editcolumn_title);
        final TagsBean content = list.get(position);
        tagName.setText(content.getName());
        // A fresh listener is set on every call, replacing any left on a recycled view, so the
        // captured position and content belong to the row now shown.
        tagName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read at tap time, so setiTagFinish may be called after rows are
                // drawn; with none set, taps are ignored.
                if (iTagFinish != null) {
                    iTagFinish.doAction(content.getId(), content.getName(), position);
                }
            }
        });
        return view;
    }

    public void setSelectedItem(int selectedItem) {
        this.selectedItem = selectedItem;
    }

    public void setiTagFinish(ITagFinish iTagFinish) {
        this.iTagFinish = iTagFinish;
    }
}
