/*
 * Fills each @Bind field of MineActivityRecyclerAdapter.ActivityViewHolder from the row view it is
 * given, and clears every one of them again on unbind. ButterKnife.bind in the holder's
 * constructor passes the inflated item_ma_special row as source. So bind runs once for each
 * created holder, before onBindViewHolder reads any field. All eleven ids looked up here must
 * exist in that layout.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * ButterKnife finds this binder by its name, which is the holder's class name followed by
 * "$$ViewBinder", so renaming either class breaks binding.
 */
public class MineActivityRecyclerAdapter$ActivityViewHolder$$ViewBinder<T extends MineActivityRecyclerAdapter.ActivityViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent under source; the quoted field name only
    // appears in that error message.
    view = finder.findRequiredView(source, R.id.iv_special_type, "field 'mIvSpecialType'");
    // castView converts the view to the field's declared type, here RecyclerImageView, and fails
    // if the layout holds a view of another class under that id.
    target.mIvSpecialType = finder.castView(view, R.id.iv_special_type, "field 'mIvSpecialType'");
    view = finder.findRequiredView(source, R.id.iv_special_zhuantiicon, "field 'mIvSpecialZhuantiicon'");
    target.mIvSpecialZhuantiicon = finder.castView(view, R.id.iv_special_zhuantiicon, "field 'mIvSpecialZhuantiicon'");
    view = finder.findRequiredView(source, R.id.tv_special_title, "field 'mTvSpecialTitle'");
    target.mTvSpecialTitle = finder.castView(view, R.id.tv_special_title, "field 'mTvSpecialTitle'");
    view = finder.findRequiredView(source, R.id.iv_special_titleimg, "field 'mIvSpecialTitleimg'");
    target.mIvSpecialTitleimg = finder.castView(view, R.id.iv_special_titleimg, "field 'mIvSpecialTitleimg'");
    view = finder.findRequiredView(source, R.id.tv_special_location, "field 'mTvSpecialLocation'");
    target.mTvSpecialLocation = finder.castView(view, R.id.tv_special_location, "field 'mTvSpecialLocation'");
    view = finder.findRequiredView(source, R.id.rl_special_flag, "field 'mRlSpecialFlag'");
    target.mRlSpecialFlag = finder.castView(view, R.id.rl_special_flag, "field 'mRlSpecialFlag'");
    view = finder.findRequiredView(source, R.id.fl_special_titleimg, "field 'mFlSpecialTitleimg'");
    target.mFlSpecialTitleimg = finder.castView(view, R.id.fl_special_titleimg, "field 'mFlSpecialTitleimg'");
    // Each find-and-cast pair stands alone, so their order does not matter; adding a field means
    // adding one pair here and one null assignment in unbind.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.iv_special_ma, "field 'mIvSpecialMa'");
    target.mIvSpecialMa = finder.castView(view, R.id.iv_special_ma, "field 'mIvSpecialMa'");
    view = finder.findRequiredView(source, R.id.ll_maz_container, "field 'mLlMazContainer'");
    target.mLlMazContainer = finder.castView(view, R.id.ll_maz_container, "field 'mLlMazContainer'");
    view = finder.findRequiredView(source, R.id.tv_special_dots, "field 'mTvSpecialDots'");
    target.mTvSpecialDots = finder.castView(view, R.id.tv_special_dots, "field 'mTvSpecialDots'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the row's views; every field assigned in
    // bind needs its counterpart here.
    target.mIvSpecialType = null;
    target.mIvSpecialZhuantiicon = null;
    target.mTvSpecialTitle = null;
    target.mIvSpecialTitleimg = null;
    target.mTvSpecialLocation = null;
    target.mRlSpecialFlag = null;
    target.mFlSpecialTitleimg = null;
    target.mLlContainer = null;
    target.mIvSpecialMa = null;
    target.mLlMazContainer = null;
    target.mTvSpecialDots = null;
  }
}
