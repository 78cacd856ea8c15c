/*
 * Shows the user's commodity orders in a RecyclerView, one row per CommodityOrderResultBean.
 * onCreateViewHolder inflates item_mine_commodity, and the CommodityHolder constructor binds its
 * views through ButterKnife. onBindViewHolder then fills each row from the order number and from
 * the first element of the order's item list. Tapping a row opens CommoditySuccessActivity with
 * the order number as the "orderNo" extra. The list given to the constructor is kept by reference,
 * so the adapter sees any later change to it only after the caller notifies it.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.newmatch.CommoditySuccessActivity;
import com.sh.iwantstudy.bean.CommodityOrderResultBean;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

public class MineCommodityAdapter extends RecyclerView.Adapter<MineCommodityAdapter.CommodityHolder> {

    private Context mContext;
    /**
     * May be null. In that case getItemCount reports 0 rows and onBindViewHolder does nothing.
     */
    private List<CommodityOrderResultBean> mData;

    public MineCommodityAdapter(Context context, List<CommodityOrderResultBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public MineCommodityAdapter.CommodityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_commodity, parent, false);
        return new CommodityHolder(view);
    }

    @Override
    public void onBindViewHolder(MineCommodityAdapter.CommodityHolder holder, int position) {
        if (mData != null) {
            // Only element 0 of bean.getList() is displayed, so each order needs at least one
            // item. Every following line calls get(0) again.
            CommodityOrderResultBean bean = mData.get(position);
            PicassoUtil.loadImage(bean.getList().get(0).getPic(), holder.mIvCommodityCover);
            holder.mTvCommodityShop.setText(bean.getList().get(0).getShopName());
            holder.mTvCommodityTitle.setText(bean.getList().get(0).getItemName());
            // Price and total get the full-width yen sign as a prefix and the count gets "x". For
            // example, a price of 12.5 bought twice shows "￥12.5" and "x2".
            holder.mTvCommodityPrice.setText("￥" + String.valueOf(bean.getList().get(0).getPrice()));
            holder.mTvCommodityCount.setText("x" + String.valueOf(bean.getList().get(0).getCount()));
            holder.mTvTotalPrice.setText("￥" + String.valueOf(bean.getList().get(0).getTotal()));
            holder.mTvOrderNumber.setText(bean.getOrderNo());
            // The creation time of the first item is formatted as a full date and time by
            // CalendarUtil.
            holder.mTvOrderTime.setText(CalendarUtil.getYYYYMMDDHHMMSS(bean.getList().get(0).getCreatedAt()));
            // A new listener is set on every bind, so a recycled holder never keeps the previous
            // row's handler. The lambda captures this row's bean, so the extra carries this row's
            // order number.
            holder.mLlContainer.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, CommoditySuccessActivity.class);
                intent.putExtra("orderNo",bean.getOrderNo());
                mContext.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    /**
     * The fields are package-visible so the binder in the same package can assign them. They are
     * null until ButterKnife.bind has run in the constructor.
     */
    class CommodityHolder extends RecyclerView.ViewHolder {

        LinearLayout mLlContainer;
        TextView mTvCommodityShop;
        ImageView mIvCommodityCover;
        TextView mTvCommodityTitle;
        TextView mTvCommodityPrice;
        TextView mTvCommodityCount;
        TextView mTvTotalPrice;
        TextView mTvOrderNumber;
        TextView mTvOrderTime;

        public CommodityHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
