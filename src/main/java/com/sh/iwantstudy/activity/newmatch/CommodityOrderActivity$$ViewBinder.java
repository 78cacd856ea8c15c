/*
 * Binds each view field of a CommodityOrderActivity to its view in the inflated layout, and hooks
 * the confirm button's clicks to the activity's onViewClicked. bind looks up every required id in
 * source and casts it to the field's type. unbind later clears those same fields, so bind has to
 * run before the activity touches any of them.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

/**
 * Implements ButterKnife's binder contract for T. The type bound lets any subclass of the activity
 * reuse this binder, because it only writes fields declared on CommodityOrderActivity.
 */
public class CommodityOrderActivity$$ViewBinder<T extends CommodityOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is written to its field before the next
    // findRequiredView call overwrites the local.
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so a missing view fails at bind time rather than as a later null access. The same
    // text is passed to castView for wrong-type errors.
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.tv_commodity_shop, "field 'mTvCommodityShop'");
    target.mTvCommodityShop = finder.castView(view, R.id.tv_commodity_shop, "field 'mTvCommodityShop'");
    view = finder.findRequiredView(source, R.id.iv_commodity_cover, "field 'mIvCommodityCover'");
    target.mIvCommodityCover = finder.castView(view, R.id.iv_commodity_cover, "field 'mIvCommodityCover'");
    view = finder.findRequiredView(source, R.id.tv_commodity_title, "field 'mTvCommodityTitle'");
    target.mTvCommodityTitle = finder.castView(view, R.id.tv_commodity_title, "field 'mTvCommodityTitle'");
    view = finder.findRequiredView(source, R.id.tv_commodity_stock, "field 'mTvCommodityStock'");
    target.mTvCommodityStock = finder.castView(view, R.id.tv_commodity_stock, "field 'mTvCommodityStock'");
    view = finder.findRequiredView(source, R.id.tv_commodity_price, "field 'mTvCommodityPrice'");
    target.mTvCommodityPrice = finder.castView(view, R.id.tv_commodity_price, "field 'mTvCommodityPrice'");
    view = finder.findRequiredView(source, R.id.spv_commodity_count, "field 'mSpvCommodityCount'");
    target.mSpvCommodityCount = finder.castView(view, R.id.spv_commodity_count, "field 'mSpvCommodityCount'");
    // The description also names onViewClicked, because this one view carries both a field and a
    // click binding.
    view = finder.findRequiredView(source, R.id.tv_commodity_confirm, "field 'mTvCommodityConfirm' and method 'onViewClicked'");
    target.mTvCommodityConfirm = finder.castView(view, R.id.tv_commodity_confirm, "field 'mTvCommodityConfirm'");
    // The debouncing listener drops taps that arrive in a burst, so one quick double tap does not
    // run onViewClicked twice and submit two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_commodity_total, "field 'mTvCommodityTotal'");
    target.mTvCommodityTotal = finder.castView(view, R.id.tv_commodity_total, "field 'mTvCommodityTotal'");
    view = finder.findRequiredView(source, R.id.et_commodity_order_name, "field 'mEtCommodityOrderName'");
    target.mEtCommodityOrderName = finder.castView(view, R.id.et_commodity_order_name, "field 'mEtCommodityOrderName'");
    view = finder.findRequiredView(source, R.id.et_commodity_order_phone, "field 'mEtCommodityOrderPhone'");
    target.mEtCommodityOrderPhone = finder.castView(view, R.id.et_commodity_order_phone, "field 'mEtCommodityOrderPhone'");
    view = finder.findRequiredView(source, R.id.et_commodity_order_address, "field 'mEtCommodityOrderAddress'");
    target.mEtCommodityOrderAddress = finder.castView(view, R.id.et_commodity_order_address, "field 'mEtCommodityOrderAddress'");
    view = finder.findRequiredView(source, R.id.et_commodity_order_remark, "field 'mEtCommodityOrderRemark'");
    target.mEtCommodityOrderRemark = finder.castView(view, R.id.et_commodity_order_remark, "field 'mEtCommodityOrderRemark'");
    view = finder.findRequiredView(source, R.id.rv_commodity_ext, "field 'mRvCommodityExt'");
    target.mRvCommodityExt = finder.castView(view, R.id.rv_commodity_ext, "field 'mRvCommodityExt'");
    view = finder.findRequiredView(source, R.id.v_addition_line, "field 'mVAdditionLine'");
    // No cast is needed because the field is declared as a plain View.
    target.mVAdditionLine = view;
    view = finder.findRequiredView(source, R.id.tv_commodity_order_address, "field 'mTvCommodityOrderAddress'");
    target.mTvCommodityOrderAddress = finder.castView(view, R.id.tv_commodity_order_address, "field 'mTvCommodityOrderAddress'");
    view = finder.findRequiredView(source, R.id.rl_commodity_order_container, "field 'mRlCommodityOrderContainer'");
    target.mRlCommodityOrderContainer = finder.castView(view, R.id.rl_commodity_order_container, "field 'mRlCommodityOrderContainer'");
  }

  /**
   * Nulls every field set in bind so the activity stops holding view references after unbinding.
   * The click listener stays attached to the confirm view itself.
   */
  @Override
  public void unbind(T target) {
    target.mNavbar = null;
    target.mTvCommodityShop = null;
    target.mIvCommodityCover = null;
    target.mTvCommodityTitle = null;
    target.mTvCommodityStock = null;
    target.mTvCommodityPrice = null;
    target.mSpvCommodityCount = null;
    target.mTvCommodityConfirm = null;
    target.mTvCommodityTotal = null;
    target.mEtCommodityOrderName = null;
    target.mEtCommodityOrderPhone = null;
    target.mEtCommodityOrderAddress = null;
    target.mEtCommodityOrderRemark = null;
    target.mRvCommodityExt = null;
    target.mVAdditionLine = null;
    target.mTvCommodityOrderAddress = null;
    target.mRlCommodityOrderContainer = null;
  }
}
