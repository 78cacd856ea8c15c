/*
 * Binds the experience-list screen's navigation bar and list to the activity's fields, and wires
 * the add-experience row to the activity's no-argument onClick.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class CertificationThirdActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.mine.certification.CertificationThirdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.recycler_experience, "field 'mRecyclerExperience'");
    target.mRecyclerExperience = finder.castView(view, R.id.recycler_experience, "field 'mRecyclerExperience'");
    view = finder.findRequiredView(source, R.id.ll_certification, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the target's onClick takes no arguments and
        // only one view is bound to it.
        target.onClick();
      }
    });
  }

  /**
   * Only the two fields are cleared; the listener stays on the row view.
   */
  @Override public void unbind(T target) {
    target.mNavbar = null;
    target.mRecyclerExperience = null;
  }
}
