/*
 * Looks up the navigation bar, result text and confirm button by ID in the source and casts each
 * into the activity's matching field. Each view is required, so a layout missing one fails during
 * binding. Unbind clears the same three fields.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class CertificationVerifyStateActivity$$ViewBinder<T extends CertificationVerifyStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.tv_cov_result, "field 'mTvCovResult'");
    target.mTvCovResult = finder.castView(view, R.id.tv_cov_result, "field 'mTvCovResult'");
    view = finder.findRequiredView(source, R.id.tv_cov_confirm, "field 'mTvCovConfirm'");
    target.mTvCovConfirm = finder.castView(view, R.id.tv_cov_confirm, "field 'mTvCovConfirm'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these drops the activity's references to its views once the view tree is released.
    target.mNavbar = null;
    target.mTvCovResult = null;
    target.mTvCovConfirm = null;
  }
}
