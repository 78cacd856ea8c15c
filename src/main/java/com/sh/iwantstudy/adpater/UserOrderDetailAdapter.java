/*
 * Shows an order's details as label and value rows in a RecyclerView. The constructor takes the
 * row labels and one data object. getItemCount gives one row per label, and onBindViewHolder puts
 * the label at that position into the title. It picks the value by matching the label text against
 * fixed labels. The class of the data object decides the row type and which label set applies: a
 * UserOrderBean supplies order and payment fields, and a CommodityDistributionBean supplies
 * delivery fields.
 */
package com.sh.iwantstudy.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.adpater.common.FatherViewHolder;
import com.sh.iwantstudy.bean.CommodityDistributionBean;
import com.sh.iwantstudy.bean.UserOrderBean;
import com.sh.iwantstudy.utils.CalendarUtil;
import com.sh.iwantstudy.utils.NumberUtil;

/**
 * 订单详情页适配器
 */

public class UserOrderDetailAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row types for order rows and for delivery rows; getItemViewType chooses between them from
     * the class of Data.
     */
    private static final int BASIC = 1;
    private static final int EXTEND_SP = 2;
    /**
     * Row labels in display order; they set both the row count and which value each row shows.
     */
    private String[] mItemNames;
    private Context mContext;
    /**
     * The single object every row reads from; its class selects the label branch in
     * onBindViewHolder.
     */
    private T Data;


    public UserOrderDetailAdapter(Context context, String[] itemNames, T data) {
        this.mContext = context;
        this.mItemNames = itemNames;
        this.Data = data;
    }

    /**
     * The type depends only on the class of Data, never on position, so all rows in one adapter
     * share a type: a CommodityDistributionBean gives EXTEND_SP, and a UserOrderBean, any other
     * class or null gives BASIC.
     */
    @Override
    public int getItemViewType(int position) {
        int type = BASIC;
        if (Data != null) {
            if (Data instanceof UserOrderBean) {
                type = BASIC;
            } else if (Data instanceof CommodityDistributionBean) {
                type = EXTEND_SP;
            }
        }
        return type;
    }

    /**
     * Both known types inflate item_order_item without attaching it to parent, leaving that to
     * RecyclerView, and wrap it in an ItemHolder; a viewType other than BASIC or EXTEND_SP returns
     * null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == BASIC) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_item, parent, false);
            holder = new ItemHolder(view);
        } else if (viewType == EXTEND_SP) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_item, parent, false);
            holder = new ItemHolder(view);
        }

        return holder;
    }

    /**
     * Only ItemHolder rows are filled. The content is chosen by comparing the row's label with
     * fixed strings; a label that matches none of them leaves the content text unchanged, and so
     * does a branch whose value is null or empty.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserOrderDetailAdapter.ItemHolder) {
            if (Data instanceof UserOrderBean) {
                ItemHolder viewHolder = (ItemHolder) holder;
                UserOrderBean orderBean = (UserOrderBean) Data;
                // Position indexes mItemNames directly, and getItemCount returns its length, so
                // bound positions stay in range.
                if (mItemNames != null && mItemNames.length > 0) {
                    viewHolder.mTvItemTitle.setText(mItemNames[position]);
                    // The order name row starts with the plain name; the check below may overwrite
                    // it.
                    if ("订单名称".equals(mItemNames[position])) {
                        viewHolder.mTvItemContent.setText(orderBean.getName());
                        // For orders of type "SP" whose name contains "证书", every "商品" in the name
                        // is replaced by "证书", so "A商品证书" is shown as "A证书证书"; a name without "商品"
                        // keeps the plain text set above.
                        if ("SP".equals(orderBean.getType()) && orderBean.getName().contains("证书")) {
                            String name = orderBean.getName();
                            if (orderBean.getName().contains("商品")) {
                                String newName = name.replace("商品", "证书");
                                viewHolder.mTvItemContent.setText(newName);
                            }
                        }
                    } else if ("数量".equals(mItemNames[position])) {
                        // String.valueOf passes text to setText; a numeric count passed as an int
                        // would be read as a string resource id.
                        viewHolder.mTvItemContent.setText(String.valueOf(orderBean.getCount()));
                    } else if ("单价".equals(mItemNames[position])) {
                        // A null price leaves the content text as it was; otherwise NumberUtil
                        // formats the price.
                        if (orderBean.getPrice() != null) {
                            viewHolder.mTvItemContent.setText(NumberUtil.getDoubleDecimalNumber(orderBean.getPrice()));
                        }
                    } else if ("订单时间".equals(mItemNames[position])) {
                        // The creation time is formatted by CalendarUtil with the pattern
                        // yyyy-MM-dd HH:mm, and a null time is skipped.
                        if (orderBean.getCreatedAt() != null) {
                            viewHolder.mTvItemContent.setText(CalendarUtil.getTime(orderBean.getCreatedAt(), "yyyy-MM-dd HH:mm"));
                        }
                    } else if ("订单号".equals(mItemNames[position])) {
                        viewHolder.mTvItemContent.setText(orderBean.getOrderNo());
                    } else if ("支付方式".equals(mItemNames[position])) {
                        // Only the trade types ALIPAY and WXPAY map to display names; any other
                        // value, null included, leaves the content untouched.
                        if ("ALIPAY".equals(orderBean.getTradeType())) {
                            viewHolder.mTvItemContent.setText("支付宝");
                        } else if ("WXPAY".equals(orderBean.getTradeType())) {
                            viewHolder.mTvItemContent.setText("微信支付");
                        }
                    } else if ("交易单号".equals(mItemNames[position])) {
                        viewHolder.mTvItemContent.setText(orderBean.getOutTradeNo());
                    } else if ("支付时间".equals(mItemNames[position])) {
                        if (orderBean.getPayAt() != null) {
                            viewHolder.mTvItemContent.setText(CalendarUtil.getTime(orderBean.getPayAt(), "yyyy-MM-dd HH:mm"));
                        }
                    } else if ("订单状态".equals(mItemNames[position])) {
                        // The status row uses getDisRemarks only when it is non-empty, since
                        // TextUtils.isEmpty treats null and "" alike.
                        if (!TextUtils.isEmpty(orderBean.getDisRemarks())) {
                            viewHolder.mTvItemContent.setText(orderBean.getDisRemarks());
                        }

                    }

                }
            }
            // Delivery rows use the same ItemHolder and the same label lookup, with labels for
            // receiver, phone, address and remark.
            if (Data instanceof CommodityDistributionBean) {
                ItemHolder viewHolder = (ItemHolder) holder;
                CommodityDistributionBean commodityDistributionBean = (CommodityDistributionBean) Data;
                if (mItemNames != null && mItemNames.length > 0) {
                    viewHolder.mTvItemTitle.setText(mItemNames[position]);
                    if ("收货人".equals(mItemNames[position])) {
                        viewHolder.mTvItemContent.setText(commodityDistributionBean.getFullName());
                    } else if ("收货电话".equals(mItemNames[position])) {
                        viewHolder.mTvItemContent.setText(commodityDistributionBean.getPhone());
                    } else if ("收货地址".equals(mItemNames[position])) {
                        // The parts are joined in the order province, city, district, street
                        // address with no separator, so "P", "C", "D" and "No. 5" show as "PCDNo.
                        // 5".
                        viewHolder.mTvItemContent.setText(commodityDistributionBean.getAddressProvince() +
                                commodityDistributionBean.getAddressCity()
                                + commodityDistributionBean.getAddressDistrict()
                                + commodityDistributionBean.getAddress());

                    } else if ("备注".equals(mItemNames[position])) {
                        viewHolder.mTvItemContent.setText(commodityDistributionBean.getRemark());

                    }

                }
            }
        }
    }


    /**
     * One row per label; a null label array gives an empty list.
     */
    @Override
    public int getItemCount() {
        return mItemNames != null ? mItemNames.length : 0;
    }


    /**
     * Holder for the single row layout used by both data kinds;
     * UserOrderDetailAdapter$ItemHolder$$ViewBinder assigns its two text views when ButterKnife
     * binds it.
     */
    class ItemHolder extends FatherViewHolder {
        TextView mTvItemTitle;
        TextView mTvItemContent;

        public ItemHolder(View view) {
            super(view);
        }
    }

    /**
     * Holder whose title and content fields UserOrderDetailAdapter$ExtendViewHolder$$ViewBinder
     * fills on a ButterKnife bind.
     */
    class ExtendViewHolder extends FatherViewHolder {
        TextView tvOrderExtendTitle;
        TextView tvOrderExtendContent;

        public ExtendViewHolder(View view) {
            super(view);
        }
    }
}
