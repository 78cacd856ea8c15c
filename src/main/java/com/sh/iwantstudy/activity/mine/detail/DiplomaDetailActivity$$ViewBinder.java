/*
 * ButterKnife binder for DiplomaDetailActivity. bind looks up each required id in source and
 * assigns the view to the activity's package-visible field, casting it to the field's type. unbind
 * clears the same six fields so the activity stops holding the views. findRequiredView fails when
 * an id is missing, so the layout must contain all six ids.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class DiplomaDetailActivity$$ViewBinder<T extends DiplomaDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.v_deliver, "field 'mVDeliver'");
    // mVDeliver is declared as a plain View, so no cast is needed.
    target.mVDeliver = view;
    view = finder.findRequiredView(source, R.id.tv_go_buy, "field 'mTvGoBuy'");
    target.mTvGoBuy = finder.castView(view, R.id.tv_go_buy, "field 'mTvGoBuy'");
    view = finder.findRequiredView(source, R.id.iv_buy_diploma_close, "field 'mIvBuyDiplomaClose'");
    target.mIvBuyDiplomaClose = finder.castView(view, R.id.iv_buy_diploma_close, "field 'mIvBuyDiplomaClose'");
    view = finder.findRequiredView(source, R.id.ll_go_buy, "field 'mLlGoBuy'");
    target.mLlGoBuy = finder.castView(view, R.id.ll_go_buy, "field 'mLlGoBuy'");
    view = finder.findRequiredView(source, R.id.wv_diploma_detail, "field 'mWvDiplomaDetail'");
    target.mWvDiplomaDetail = finder.castView(view, R.id.wv_diploma_detail, "field 'mWvDiplomaDetail'");
  }

  @Override
  public void unbind(T target) {
    target.mNavbar = null;
    target.mVDeliver = null;
    target.mTvGoBuy = null;
    target.mIvBuyDiplomaClose = null;
    target.mLlGoBuy = null;
    target.mWvDiplomaDetail = null;
  }
}
