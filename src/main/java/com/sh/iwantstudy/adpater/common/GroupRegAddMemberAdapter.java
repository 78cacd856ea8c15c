/*
 * Shows member entries as one line of text each, inflating item_group_add_info for every row. Rows
 * whose item is a GroupCommonInfoBean get a label of name, phone and group, plus a click hook that
 * forwards to the listener set through setOnRecyclerItemListener. Items of any other type leave
 * the row as it was. refresh swaps both context and list, then redraws every row.
 */
package com.sh.iwantstudy.adpater.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.GroupCommonInfoBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;

import java.util.List;

/**
 * 描述：添加成员信息列表
 */
public class GroupRegAddMemberAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<T> list;
    private IRecyclerItemListener onRecyclerItemListener;

    public GroupRegAddMemberAdapter(Context context, List<T> list) {
        super();
        this.context = context;
        this.list = list;
    }

    /**
     * 数据刷新
     */
    public void refresh(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the stored context, which refresh can replace, so rows created
        // after a refresh use the new context.
        View v = LayoutInflater.from(context).inflate(R.layout.item_group_add_info, parent, false);
        return new GroupRegAddMemberViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        T object = list.get(position);
        // Both checks guard the casts below; with any other item type the row keeps whatever text
        // a recycled holder last showed.
        if (holder instanceof GroupRegAddMemberViewHolder && object instanceof GroupCommonInfoBean) {
            GroupRegAddMemberViewHolder h = (GroupRegAddMemberViewHolder) holder;

            // A new forwarding callback is attached on every bind and reads onRecyclerItemListener
            // only when clicked, so a listener set after binding still receives clicks; a null
            // listener makes clicks do nothing.
            h.setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (onRecyclerItemListener != null)
                        onRecyclerItemListener.onItemClick(view, position);
                }
            });

            GroupCommonInfoBean o = (GroupCommonInfoBean) object;
            StringBuffer sb = new StringBuffer();
            // For example name "A", phone "1" and group "G" yield "姓名:A 手机:1 分组:G " with a
            // trailing space; a null value is appended as the text null.
            sb.append("姓名:")
                    .append(o.getFullName())
                    .append(" ")
                    .append("手机:")
                    .append(o.getPhone())
                    .append(" ")
                    .append("分组:")
                    .append(o.getGroupName())
                    .append(" ");

            h.tvGroupAddInfo.setText(sb.toString());
        }
    }

    @Override
    public int getItemCount() {
        // list must be non-null; an empty list simply shows no rows.
        return list.size();
    }

    public void setOnRecyclerItemListener(IRecyclerItemListener onRecyclerItemListener) {
        this.onRecyclerItemListener = onRecyclerItemListener;
    }
}
