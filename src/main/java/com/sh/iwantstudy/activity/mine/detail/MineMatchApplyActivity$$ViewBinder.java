/*
 * Binds the activity's navigation bar and list fields to the required navbar and xrv_common_list
 * views found in the source. On unbind it sets both fields back to null, so code guarded by null
 * checks stops touching released views.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MineMatchApplyActivity$$ViewBinder<T extends MineMatchApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.xrv_common_list, "field 'mXrvCommonList'");
    target.mXrvCommonList = finder.castView(view, R.id.xrv_common_list, "field 'mXrvCommonList'");
  }

  @Override
  public void unbind(T target) {
    target.mNavbar = null;
    target.mXrvCommonList = null;
  }
}
