/*
 * Binds the nine view fields of a MineCommodityAdapter.CommodityHolder to the views with matching
 * resource ids inside one order row, and clears them again. ButterKnife runs bind when the holder
 * constructor calls ButterKnife.bind(this, itemView), so every field is set before
 * MineCommodityAdapter.onBindViewHolder reads it. Each field is found with findRequiredView and
 * then cast to the field's declared type with castView. The quoted field name is the label
 * ButterKnife uses in its error if a required view is absent or has the wrong type.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MineCommodityAdapter$CommodityHolder$$ViewBinder<T extends MineCommodityAdapter.CommodityHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ll_container must be a LinearLayout in item_mine_commodity, since castView converts it
        // to the holder's declared field type.
        view = (View) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
        target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
        view = (View) finder.findRequiredView(source, R.id.tv_commodity_shop, "field 'mTvCommodityShop'");
        target.mTvCommodityShop = finder.castView(view, R.id.tv_commodity_shop, "field 'mTvCommodityShop'");
        view = (View) finder.findRequiredView(source, R.id.iv_commodity_cover, "field 'mIvCommodityCover'");
        target.mIvCommodityCover = finder.castView(view, R.id.iv_commodity_cover, "field 'mIvCommodityCover'");
        view = (View) finder.findRequiredView(source, R.id.tv_commodity_title, "field 'mTvCommodityTitle'");
        target.mTvCommodityTitle = finder.castView(view, R.id.tv_commodity_title, "field 'mTvCommodityTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_commodity_price, "field 'mTvCommodityPrice'");
        target.mTvCommodityPrice = finder.castView(view, R.id.tv_commodity_price, "field 'mTvCommodityPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_commodity_count, "field 'mTvCommodityCount'");
        target.mTvCommodityCount = finder.castView(view, R.id.tv_commodity_count, "field 'mTvCommodityCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
        target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber'");
        target.mTvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'mTvOrderNumber'");
        view = (View) finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'");
        target.mTvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'mTvOrderTime'");
    }

    @Override
    public void unbind(T target) {
        target.mLlContainer = null;
        target.mTvCommodityShop = null;
        target.mIvCommodityCover = null;
        target.mTvCommodityTitle = null;
        target.mTvCommodityPrice = null;
        target.mTvCommodityCount = null;
        target.mTvTotalPrice = null;
        target.mTvOrderNumber = null;
        target.mTvOrderTime = null;
    }
}
