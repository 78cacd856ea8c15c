/*
 * Looks up each view the order detail screen uses by its id in `source` and stores it, cast to the
 * field's type, in the matching field of the target activity. `unbind` clears the same eleven
 * fields. Because every lookup is required, a layout that lacks one of these ids makes `bind` fail
 * with a message naming that field. The activity's code can use these fields only between `bind`
 * and `unbind`.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MineOrderDetailActivity$$ViewBinder<T extends MineOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs each lookup followed by its cast, one field at a time. The quoted description is used
   * only in the failure message when the id is absent or the view has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'mTvOrderType'");
    target.mTvOrderType = finder.castView(view, R.id.tv_order_type, "field 'mTvOrderType'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'mTvOrderPrice'");
    target.mTvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'mTvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'mTvOrderState'");
    target.mTvOrderState = finder.castView(view, R.id.tv_order_state, "field 'mTvOrderState'");
    view = finder.findRequiredView(source, R.id.rv_order_detail, "field 'mRvOrderDetail'");
    target.mRvOrderDetail = finder.castView(view, R.id.rv_order_detail, "field 'mRvOrderDetail'");
    view = finder.findRequiredView(source, R.id.tv_order_go_detail, "field 'mTvOrderGoDetail'");
    target.mTvOrderGoDetail = finder.castView(view, R.id.tv_order_go_detail, "field 'mTvOrderGoDetail'");
    view = finder.findRequiredView(source, R.id.space, "field 'mSpace'");
    target.mSpace = finder.castView(view, R.id.space, "field 'mSpace'");
    view = finder.findRequiredView(source, R.id.tv_order_go_pay, "field 'mTvOrderGoPay'");
    target.mTvOrderGoPay = finder.castView(view, R.id.tv_order_go_pay, "field 'mTvOrderGoPay'");
    view = finder.findRequiredView(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'");
    target.mLlBottomContainer = finder.castView(view, R.id.ll_bottom_container, "field 'mLlBottomContainer'");
    view = finder.findRequiredView(source, R.id.rv_order_sp_extend, "field 'rvOrderSpExtend'");
    target.rvOrderSpExtend = finder.castView(view, R.id.rv_order_sp_extend, "field 'rvOrderSpExtend'");
    view = finder.findRequiredView(source, R.id.ll_order_sp_extend, "field 'llOrderSpExtend'");
    target.llOrderSpExtend = finder.castView(view, R.id.ll_order_sp_extend, "field 'llOrderSpExtend'");
  }

  /**
   * Sets every field that `bind` filled back to null, so the activity stops holding references to
   * these views.
   */
  @Override public void unbind(T target) {
    target.mNavbar = null;
    target.mTvOrderType = null;
    target.mTvOrderPrice = null;
    target.mTvOrderState = null;
    target.mRvOrderDetail = null;
    target.mTvOrderGoDetail = null;
    target.mSpace = null;
    target.mTvOrderGoPay = null;
    target.mLlBottomContainer = null;
    target.rvOrderSpExtend = null;
    target.llOrderSpExtend = null;
  }
}
