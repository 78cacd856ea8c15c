/*
 * Shows SpecialColumnBean items as column cards. Each row inflates item_column_list into a
 * CommonColumnViewHolder, and onBindViewHolder fills in the cover, title, description, content
 * count and subscriber count. A row click is passed to the listener set through
 * setOnRecyclerItemListener. That field is read when the click happens, so the listener can be set
 * before or after the rows are bound.
 */
package com.sh.iwantstudy.adpater.column;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.SpecialColumnBean;
import com.sh.iwantstudy.listener.IRecyclerItemListener;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

/**
 * ==============================================
 * ==当前类的功能描述:通用专栏 适配器
 * =============================================
 */


public class CommonColumnAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must not be null, because getItemCount reads its size.
     */
    private List<T> list;
    private Context context;

    public CommonColumnAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the context and the list, then redraws every row.
     */
    public void refresh(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_column_list, parent, false);
        return new CommonColumnViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final T basetopicbean = list.get(position);
        if (holder instanceof CommonColumnViewHolder) {
            // Items that are not a SpecialColumnBean are skipped, and the holder keeps its
            // previous content.
            if (basetopicbean instanceof SpecialColumnBean) {
                CommonColumnViewHolder viewHolder = (CommonColumnViewHolder) holder;
                SpecialColumnBean specialColumnBean = (SpecialColumnBean) basetopicbean;
                PicassoUtil.loadImageCenterCrop(specialColumnBean.getCoverUrl(), viewHolder.ivColumnIcon);
                // An empty text is written as "" rather than skipped, so a reused holder does not
                // keep the title of an earlier column; the description below follows the same
                // rule.
                if (!TextUtils.isEmpty(specialColumnBean.getTitle())) {
                    viewHolder.tvColumnTitle.setText(specialColumnBean.getTitle());
                } else {
                    viewHolder.tvColumnTitle.setText("");
                }
                if (!TextUtils.isEmpty(specialColumnBean.getDescription())) {
                    viewHolder.tvColumnDescription.setText(specialColumnBean.getDescription());
                } else {
                    viewHolder.tvColumnDescription.setText("");
                }
                // The counts are joined straight into the text. For example, count 5 gives
                // "已有5篇内容" and buyCount 0 gives "0人订阅".
                viewHolder.tvColumnCount.setText("已有" + specialColumnBean.getCount() + "篇内容");
                viewHolder.tvColumnSubscribe.setText(specialColumnBean.getBuyCount() + "人订阅");
                viewHolder.setOnRecyclerItemClickListener(new IRecyclerItemListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The field is checked on each click, so a click with no listener set does
                        // nothing.
                        if (null != onRecyclerItemListener) {
                            onRecyclerItemListener.onItemClick(view, position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private IRecyclerItemListener onRecyclerItemListener;

    public void setOnRecyclerItemListener(IRecyclerItemListener onRecyclerItemListener) {
        this.onRecyclerItemListener = onRecyclerItemListener;
    }
}
