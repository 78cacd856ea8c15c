/*
 * Connects the seven views of an order row to the fields of its holder by resource id and releases
 * them. bind finds each required view in the source through the finder and casts it to the field's
 * type, in the same order the fields are declared. unbind nulls exactly those seven fields, so the
 * two lists have to change together.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class UserOrderAdapter$OrderHolder$$ViewBinder<T extends UserOrderAdapter.OrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The container looked up first is the view that receives the row's click listener in the
    // adapter.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.iv_order_icon, "field 'mIvOrderIcon'");
    target.mIvOrderIcon = finder.castView(view, R.id.iv_order_icon, "field 'mIvOrderIcon'");
    view = finder.findRequiredView(source, R.id.tv_order_title, "field 'mTvOrderTitle'");
    target.mTvOrderTitle = finder.castView(view, R.id.tv_order_title, "field 'mTvOrderTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'mTvOrderType'");
    target.mTvOrderType = finder.castView(view, R.id.tv_order_type, "field 'mTvOrderType'");
    view = finder.findRequiredView(source, R.id.tv_order_time, "field 'mTvOrderTime'");
    target.mTvOrderTime = finder.castView(view, R.id.tv_order_time, "field 'mTvOrderTime'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'mTvOrderPrice'");
    target.mTvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'mTvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'mTvOrderState'");
    target.mTvOrderState = finder.castView(view, R.id.tv_order_state, "field 'mTvOrderState'");
  }

  /**
   * After unbind the holder keeps no references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.mLlContainer = null;
    target.mIvOrderIcon = null;
    target.mTvOrderTitle = null;
    target.mTvOrderType = null;
    target.mTvOrderTime = null;
    target.mTvOrderPrice = null;
    target.mTvOrderState = null;
  }
}
