/*
 * Binds the certification-upload screen's views to the activity's fields and sends two clicks to
 * its onClick handler. bind must run after the layout is inflated, because each lookup is required
 * and fails if the id is absent from source. unbind later drops the field references.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.RecyclerImageView;

public class CertificationOtherActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.mine.certification.CertificationOtherActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message raised when a view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.tv_co_title, "field 'mTvCoTitle'");
    target.mTvCoTitle = finder.castView(view, R.id.tv_co_title, "field 'mTvCoTitle'");
    view = finder.findRequiredView(source, R.id.tv_co_condition, "field 'mTvCoCondition'");
    target.mTvCoCondition = finder.castView(view, R.id.tv_co_condition, "field 'mTvCoCondition'");
    // The icon view is both stored in a field and given a click listener, so one lookup serves
    // both.
    view = finder.findRequiredView(source, R.id.iv_co_icon, "field 'mIvCoIcon' and method 'onClick'");
    target.mIvCoIcon = finder.castView(view, R.id.iv_co_icon, "field 'mIvCoIcon'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a double tap does not open the photo menu twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_co_addition, "field 'mTvCoAddition'");
    target.mTvCoAddition = finder.castView(view, R.id.tv_co_addition, "field 'mTvCoAddition'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    // The confirm button gets only a listener and no field, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.btn_co_conirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mNavbar = null;
    target.mTvCoTitle = null;
    target.mTvCoCondition = null;
    target.mIvCoIcon = null;
    target.mTvCoAddition = null;
    target.mLlContainer = null;
  }
}
