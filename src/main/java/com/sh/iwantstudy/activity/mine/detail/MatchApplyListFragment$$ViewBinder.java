/*
 * Binds the fragment's list field to the view with id xrv_common_list found in the given source,
 * which must exist, and sets the field back to null on unbind.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MatchApplyListFragment$$ViewBinder<T extends MatchApplyListFragment> implements ButterKnife.ViewBinder<T> {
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
