/*
 * Binds FindTeacherFragment's mXrvCommonList to the xrv_common_list view when bound and clears the
 * field on unbind, so nothing holds the view after it is torn down.
 */
package com.sh.iwantstudy.activity.find;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class FindTeacherFragment$$ViewBinder<T extends FindTeacherFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_common_list, "field 'mXrvCommonList'");
    target.mXrvCommonList = finder.castView(view, R.id.xrv_common_list, "field 'mXrvCommonList'");
  }

  @Override
  public void unbind(T target) {
    target.mXrvCommonList = null;
  }
}
