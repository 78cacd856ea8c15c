/*
 * Feeds a RecyclerView with one row per user order. Each row shows an icon and a bracketed label
 * chosen by the order's type code, the order name, the total as a negative amount, the
 * modification time and a colored payment-state label. Tapping the row opens the order's detail
 * screen by id. Rows are inflated from one layout, and the holder binds their views through
 * ButterKnife.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.UserOrderBean;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.NumberUtil;
import com.sh.iwantstudy.utils.PicassoUtil;

import java.util.List;

public class UserOrderAdapter extends RecyclerView.Adapter<UserOrderAdapter.OrderHolder> {

    private Context mContext;
    private List<UserOrderBean> mData;

    public UserOrderAdapter(Context context, List<UserOrderBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_order, parent, false);
        return new OrderHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        // getItemCount returns 0 for a null list, so this method only runs with a non-null one.
        if (mData.size() > 0){
            UserOrderBean bean = mData.get(position);
            // Each known type code picks an icon and label; an unknown code sets neither, leaving
            // whatever a recycled holder showed before.
            if ("SP".equals(bean.getType())){
                PicassoUtil.loadImage(R.mipmap.icon_user_order_goods, holder.mIvOrderIcon);
                holder.mTvOrderType.setText("[商品]");
            } else if ("BSBM".equals(bean.getType()) || "TTBSBM".equals(bean.getType())){
                PicassoUtil.loadImage(R.mipmap.icon_user_order_match, holder.mIvOrderIcon);
                holder.mTvOrderType.setText("[比赛]");
            } else if ("BSTP".equals(bean.getType())){
                PicassoUtil.loadImage(R.mipmap.icon_user_order_vote, holder.mIvOrderIcon);
                holder.mTvOrderType.setText("[送花]");
            } else if ("ZTGM".equals(bean.getType())){
                PicassoUtil.loadImage(R.mipmap.icon_user_order_article, holder.mIvOrderIcon);
                holder.mTvOrderType.setText("[专题]");
            } else if ("LP".equals(bean.getType())){
                PicassoUtil.loadImage(R.mipmap.icon_user_order_give, holder.mIvOrderIcon);
                holder.mTvOrderType.setText("[赠送]");
            } else if ("SP_JZ".equals(bean.getType())){
                PicassoUtil.loadImage(R.mipmap.icon_user_order_diploma, holder.mIvOrderIcon);
                holder.mTvOrderType.setText("[证书]");
            }
            holder.mTvOrderTitle.setText(bean.getName());
            // A goods order whose name mentions both "证书" and "商品" is relabeled: every "商品" in the
            // title becomes "证书" and the label switches to [证书], so "商品证书" shows as "证书证书".
            if ("SP".equals(bean.getType()) && bean.getName().contains("证书")){
                String orderName = bean.getName();
                if (bean.getName().contains("商品")){
                    String orderNameNew = orderName.replace("商品","证书");
                    holder.mTvOrderTitle.setText(orderNameNew);
                    holder.mTvOrderType.setText("[证书]");
                }
            }
            // The total is formatted by NumberUtil and always prefixed with a minus sign.
            holder.mTvOrderPrice.setText("-" + NumberUtil.getDoubleDecimalNumber(bean.getTotal()));
            // The pattern puts a hyphen, not a colon, between hour and minute.
            holder.mTvOrderTime.setText(CalendarUtil.getTime(bean.getModifiedAt(), "yyyy-MM-dd HH-mm"));
            // Only three pay states set the label; for any other state its text, color and
            // visibility stay as they were last bound.
            if ("DZF".equals(bean.getPayState())){
                holder.mTvOrderState.setText("等待付款");
                holder.mTvOrderState.setTextColor(ContextCompat.getColor(mContext, R.color.color_f99567));
                holder.mTvOrderState.setVisibility(View.VISIBLE);
            } else if ("YZF".equals(bean.getPayState())){
                holder.mTvOrderState.setText("交易成功");
                holder.mTvOrderState.setTextColor(ContextCompat.getColor(mContext, R.color.color_a7a7a7));
                holder.mTvOrderState.setVisibility(View.VISIBLE);
            } else if ("ZFSB".equals(bean.getPayState())){
                holder.mTvOrderState.setText("未支付");
                holder.mTvOrderState.setTextColor(ContextCompat.getColor(mContext, R.color.color_a7a7a7));
                holder.mTvOrderState.setVisibility(View.VISIBLE);
            }
            // The lambda captures this row's bean, so a tap opens the detail of the order bound
            // here.
            holder.mLlContainer.setOnClickListener(v -> IntentUtil.getInstance().intentToOrderDetail(mContext, bean.getId()));
        }
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }




    /**
     * Holder whose seven fields are filled by ButterKnife.bind from the inflated row.
     */
    class OrderHolder extends RecyclerView.ViewHolder{

        LinearLayout mLlContainer;
        ImageView mIvOrderIcon;
        TextView mTvOrderTitle;
        TextView mTvOrderType;
        TextView mTvOrderTime;
        TextView mTvOrderPrice;
        TextView mTvOrderState;


        public OrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
