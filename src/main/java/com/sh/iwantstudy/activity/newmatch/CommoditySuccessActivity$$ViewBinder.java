/*
 * Connects the order-detail activity's view fields to the views in its layout. bind looks up
 * sixteen ids in the source through the Finder, casts each view to its field's type and assigns it
 * straight onto the target. unbind sets the same sixteen fields back to null. The fields are only
 * usable between a bind call and the next unbind call, so bind must run after the layout exists
 * and before any code reads them.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

/**
 * T is bounded by CommoditySuccessActivity so the fields can be written directly, which works only
 * while those fields stay non-private and the binder stays in the activity's package.
 */
public class CommoditySuccessActivity$$ViewBinder<T extends CommoditySuccessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error naming the given description when the id is absent,
        // instead of leaving the field null. castView then reports a view of the wrong class with
        // the same description, so each field type must match its layout element.
        target.mNavbar = (NavigationBar) finder.castView((View) finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'"), R.id.navbar, "field 'mNavbar'");
        target.mTvOrderName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_name, "field 'mTvOrderName'"), R.id.tv_order_name, "field 'mTvOrderName'");
        target.mTvOrderPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_phone, "field 'mTvOrderPhone'"), R.id.tv_order_phone, "field 'mTvOrderPhone'");
        target.mTvOrderAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_address, "field 'mTvOrderAddress'"), R.id.tv_order_address, "field 'mTvOrderAddress'");
        target.mTvOrderRemark = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_remark, "field 'mTvOrderRemark'"), R.id.tv_order_remark, "field 'mTvOrderRemark'");
        target.mTvCommodityShop = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_commodity_shop, "field 'mTvCommodityShop'"), R.id.tv_commodity_shop, "field 'mTvCommodityShop'");
        target.mIvCommodityCover = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_commodity_cover, "field 'mIvCommodityCover'"), R.id.iv_commodity_cover, "field 'mIvCommodityCover'");
        target.mTvCommodityTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_commodity_title, "field 'mTvCommodityTitle'"), R.id.tv_commodity_title, "field 'mTvCommodityTitle'");
        target.mTvCommodityPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_commodity_price, "field 'mTvCommodityPrice'"), R.id.tv_commodity_price, "field 'mTvCommodityPrice'");
        target.mTvCommodityCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_commodity_count, "field 'mTvCommodityCount'"), R.id.tv_commodity_count, "field 'mTvCommodityCount'");
        target.mTvOrderTotal = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_total, "field 'mTvOrderTotal'"), R.id.tv_order_total, "field 'mTvOrderTotal'");
        target.mTvOrderNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_number, "field 'mTvOrderNumber'"), R.id.tv_order_number, "field 'mTvOrderNumber'");
        target.mTvOrderTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'"), R.id.tv_order_time, "field 'mTvOrderTime'");
        // Apart from the navigation bar, this LinearLayout, the RecyclerView below and the single
        // ImageView, every view is a TextView, and the layout must declare each one with a
        // compatible class.
        target.mLlCommodityContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_commodity_container, "field 'mLlCommodityContainer'"), R.id.ll_commodity_container, "field 'mLlCommodityContainer'");
        target.mRvOrderExt = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_order_ext, "field 'mRvOrderExt'"), R.id.rv_order_ext, "field 'mRvOrderExt'");
        target.mTvOrderUserNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_user_number, "field 'mTvOrderUserNumber'"), R.id.tv_order_user_number, "field 'mTvOrderUserNumber'");
    }

    /**
     * Runs once the views are no longer needed. After it returns, any read of these fields gets
     * null, so callbacks arriving later must not touch them.
     */
    @Override
    public void unbind(T target) {
        // Clearing every reference lets the detached views be garbage collected even while the
        // activity object itself is still referenced elsewhere.
        target.mNavbar = null;
        target.mTvOrderName = null;
        target.mTvOrderPhone = null;
        target.mTvOrderAddress = null;
        target.mTvOrderRemark = null;
        target.mTvCommodityShop = null;
        target.mIvCommodityCover = null;
        target.mTvCommodityTitle = null;
        target.mTvCommodityPrice = null;
        target.mTvCommodityCount = null;
        target.mTvOrderTotal = null;
        target.mTvOrderNumber = null;
        target.mTvOrderTime = null;
        target.mLlCommodityContainer = null;
        target.mRvOrderExt = null;
        target.mTvOrderUserNumber = null;
    }
}
