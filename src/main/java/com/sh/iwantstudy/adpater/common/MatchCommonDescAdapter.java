/*
 * Shows team pricing tiers as one-line texts in a RecyclerView, with one layout for every row. The
 * adapter is generic but binds only TeamPriceListBean items; a row for any other type keeps
 * whatever its holder already shows.
 */
package com.sh.iwantstudy.adpater.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.TeamPriceListBean;

import java.util.List;

public class MatchCommonDescAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<T> list;

    public MatchCommonDescAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_group_pricedesc, parent, false);
        return new MatchCommonDescViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T t = list.get(position);
        if (holder instanceof MatchCommonDescViewHolder) {
            if (t instanceof TeamPriceListBean) {
                MatchCommonDescViewHolder matchCommonDescViewHolder = (MatchCommonDescViewHolder) holder;
                TeamPriceListBean bean = (TeamPriceListBean) t;
                // A tier with minCount 3, maxCount 5 and price 20 reads "3-5人, 每人缴纳20元".
                StringBuffer stringBuffer = new StringBuffer()
                        .append(bean.getMinCount()).append("-").append(bean.getMaxCount())
                        .append("人, ").append("每人缴纳").append(bean.getPrice())
                        .append("元");
                //第一项没有padding,如果不设置的话，会复用之前设置的padding
                if (position == 0) {
                    matchCommonDescViewHolder.tvGroupDescription.setPadding(0, 0, 0, 0);
                } else {
                    // Rows after the first get 2dp of top padding, converted to pixels for the
                    // screen density.
                    matchCommonDescViewHolder.tvGroupDescription.setPadding(0, DensityUtil.dp2px(context, 2.0F), 0, 0);
                }
                matchCommonDescViewHolder.tvGroupDescription.setText(stringBuffer.toString());
            }
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; it is held by reference, so the owner has to notify the
        // adapter after changing it.
        return list.size();
    }
}
