/*
 * Binds the views of the profile-completion layout into CompleteInformationActivity's fields and
 * wires its clickable views. Five views (iv_upload_head, tv_interest, tv_edit, btn_complete,
 * btn_cancel) get debounced listeners that all call the activity's single onClick. unbind clears
 * the seven view fields again.
 */
package com.sh.iwantstudy.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class CompleteInformationActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.CompleteInformationActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup passes a description that ButterKnife puts into its error when the id
    // is absent from the layout. castView then casts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_upload_head, "field 'mIvUploadHead' and method 'onClick'");
    target.mIvUploadHead = finder.castView(view, R.id.iv_upload_head, "field 'mIvUploadHead'");
    // DebouncingOnClickListener drops a click that comes right after one it just handled, so a
    // double tap reaches onClick once. onClick then tells the views apart by id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.mRgSexChoose = finder.castView(finder.findRequiredView(source, R.id.rg_sex_choose, "field 'mRgSexChoose'"), R.id.rg_sex_choose, "field 'mRgSexChoose'");
    target.mDypPicker = finder.castView(finder.findRequiredView(source, R.id.dyp_picker, "field 'mDypPicker'"), R.id.dyp_picker, "field 'mDypPicker'");
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mScrollContainer = finder.castView(finder.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'"), R.id.scroll_container, "field 'mScrollContainer'");
    view = finder.findRequiredView(source, R.id.tv_interest, "field 'mTvInterest' and method 'onClick'");
    target.mTvInterest = finder.castView(view, R.id.tv_interest, "field 'mTvInterest'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    target.mHlInterest = finder.castView(finder.findRequiredView(source, R.id.hl_interest, "field 'mHlInterest'"), R.id.hl_interest, "field 'mHlInterest'");
    // tv_edit, btn_complete and btn_cancel get only a listener and no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the seven view fields; the listeners set in bind are not removed from the views.
   */
  @Override public void unbind(T target) {
    target.mIvUploadHead = null;
    target.mRgSexChoose = null;
    target.mDypPicker = null;
    target.mTvName = null;
    target.mScrollContainer = null;
    target.mTvInterest = null;
    target.mHlInterest = null;
  }
}
