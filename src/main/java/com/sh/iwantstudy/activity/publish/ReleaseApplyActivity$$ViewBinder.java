/*
 * Binds the release-apply screen's views into the fields of ReleaseApplyActivity, wires its apply
 * button, and clears those fields again on unbind. bind looks up each view by resource id in the
 * given source through the ButterKnife Finder, casts it to the field's type and stores it on the
 * target. The fl_ra_apply view also gets a click listener that forwards to target.onViewClicked.
 * unbind nulls the same 22 fields that bind filled, so the activity's code that reads them depends
 * on bind having run first and must not run after unbind.
 */
package com.sh.iwantstudy.activity.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

/**
 * The type bound T extends ReleaseApplyActivity lets this binder fill a subclass as well. The
 * fields have no access modifier and this class is in the same package, so it assigns them
 * directly.
 */
public class ReleaseApplyActivity$$ViewBinder<T extends ReleaseApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each result must be cast and stored before the next
    // lookup overwrites it; the last view found stays in it for the click listener.
    View view;
    // The required lookup fails, with a message built from the description string, when the id is
    // absent from source, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    // castView converts to the field's declared type, so a layout view of another class fails here
    // instead of at first use.
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.et_ra_name, "field 'mEtRaName'");
    target.mEtRaName = finder.castView(view, R.id.et_ra_name, "field 'mEtRaName'");
    view = finder.findRequiredView(source, R.id.et_ra_phone, "field 'mEtRaPhone'");
    target.mEtRaPhone = finder.castView(view, R.id.et_ra_phone, "field 'mEtRaPhone'");
    view = finder.findRequiredView(source, R.id.et_ra_detail, "field 'mEtRaDetail'");
    target.mEtRaDetail = finder.castView(view, R.id.et_ra_detail, "field 'mEtRaDetail'");
    view = finder.findRequiredView(source, R.id.tv_ra_detail_name, "field 'mTvRaDetailName'");
    target.mTvRaDetailName = finder.castView(view, R.id.tv_ra_detail_name, "field 'mTvRaDetailName'");
    view = finder.findRequiredView(source, R.id.tv_ra_title, "field 'mTvRaTitle'");
    target.mTvRaTitle = finder.castView(view, R.id.tv_ra_title, "field 'mTvRaTitle'");
    view = finder.findRequiredView(source, R.id.et_ra_title, "field 'mEtRaTitle'");
    target.mEtRaTitle = finder.castView(view, R.id.et_ra_title, "field 'mEtRaTitle'");
    view = finder.findRequiredView(source, R.id.et_ra_scale, "field 'mEtRaScale'");
    target.mEtRaScale = finder.castView(view, R.id.et_ra_scale, "field 'mEtRaScale'");
    view = finder.findRequiredView(source, R.id.ll_ra_scale, "field 'mLlRaScale'");
    target.mLlRaScale = finder.castView(view, R.id.ll_ra_scale, "field 'mLlRaScale'");
    view = finder.findRequiredView(source, R.id.tv_ra_host, "field 'mTvRaHost'");
    target.mTvRaHost = finder.castView(view, R.id.tv_ra_host, "field 'mTvRaHost'");
    view = finder.findRequiredView(source, R.id.et_ra_host, "field 'mEtRaHost'");
    target.mEtRaHost = finder.castView(view, R.id.et_ra_host, "field 'mEtRaHost'");
    view = finder.findRequiredView(source, R.id.ll_ra_host, "field 'mLlRaHost'");
    target.mLlRaHost = finder.castView(view, R.id.ll_ra_host, "field 'mLlRaHost'");
    view = finder.findRequiredView(source, R.id.tv_ra_area, "field 'mTvRaArea'");
    target.mTvRaArea = finder.castView(view, R.id.tv_ra_area, "field 'mTvRaArea'");
    view = finder.findRequiredView(source, R.id.et_ra_area, "field 'mEtRaArea'");
    target.mEtRaArea = finder.castView(view, R.id.et_ra_area, "field 'mEtRaArea'");
    view = finder.findRequiredView(source, R.id.ll_ra_area, "field 'mLlRaArea'");
    target.mLlRaArea = finder.castView(view, R.id.ll_ra_area, "field 'mLlRaArea'");
    view = finder.findRequiredView(source, R.id.tv_ra_start_time, "field 'mTvRaStartTime'");
    target.mTvRaStartTime = finder.castView(view, R.id.tv_ra_start_time, "field 'mTvRaStartTime'");
    view = finder.findRequiredView(source, R.id.et_ra_start_time, "field 'mEtRaStartTime'");
    target.mEtRaStartTime = finder.castView(view, R.id.et_ra_start_time, "field 'mEtRaStartTime'");
    view = finder.findRequiredView(source, R.id.ll_ra_start_time, "field 'mLlRaStartTime'");
    target.mLlRaStartTime = finder.castView(view, R.id.ll_ra_start_time, "field 'mLlRaStartTime'");
    view = finder.findRequiredView(source, R.id.tv_ra_end_time, "field 'mTvRaEndTime'");
    target.mTvRaEndTime = finder.castView(view, R.id.tv_ra_end_time, "field 'mTvRaEndTime'");
    view = finder.findRequiredView(source, R.id.et_ra_end_time, "field 'mEtRaEndTime'");
    target.mEtRaEndTime = finder.castView(view, R.id.et_ra_end_time, "field 'mEtRaEndTime'");
    view = finder.findRequiredView(source, R.id.ll_ra_end_time, "field 'mLlRaEndTime'");
    target.mLlRaEndTime = finder.castView(view, R.id.ll_ra_end_time, "field 'mLlRaEndTime'");
    // The description names both the field and onViewClicked because this one view backs both
    // bindings, and the error message should say so.
    view = finder.findRequiredView(source, R.id.fl_ra_apply, "field 'mFlRaApply' and method 'onViewClicked'");
    target.mFlRaApply = finder.castView(view, R.id.fl_ra_apply, "field 'mFlRaApply'");
    // The debouncing listener drops clicks that follow one another in quick succession, so a
    // double tap does not submit the application twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured as a final parameter, so the listener calls back into the same
        // activity instance that was bound.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Setting these fields to null drops the activity's references to the old view hierarchy; any
    // later read of them throws NullPointerException.
    target.mNavbar = null;
    target.mEtRaName = null;
    target.mEtRaPhone = null;
    target.mEtRaDetail = null;
    target.mTvRaDetailName = null;
    target.mTvRaTitle = null;
    target.mEtRaTitle = null;
    target.mEtRaScale = null;
    target.mLlRaScale = null;
    target.mTvRaHost = null;
    target.mEtRaHost = null;
    target.mLlRaHost = null;
    target.mTvRaArea = null;
    target.mEtRaArea = null;
    target.mLlRaArea = null;
    target.mTvRaStartTime = null;
    target.mEtRaStartTime = null;
    target.mLlRaStartTime = null;
    target.mTvRaEndTime = null;
    target.mEtRaEndTime = null;
    target.mLlRaEndTime = null;
    target.mFlRaApply = null;
  }
}
