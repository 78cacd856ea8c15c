/*
 * ButterKnife binder for DiplomaListFragment. It assigns the list and play bar views from their
 * required ids, and unbind sets both fields back to null.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class DiplomaListFragment$$ViewBinder<T extends DiplomaListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_common_list, "field 'mXrvCommonList'");
    target.mXrvCommonList = finder.castView(view, R.id.xrv_common_list, "field 'mXrvCommonList'");
    view = finder.findRequiredView(source, R.id.vpb_playbar, "field 'mVpbPlaybar'");
    target.mVpbPlaybar = finder.castView(view, R.id.vpb_playbar, "field 'mVpbPlaybar'");
  }

  @Override
  public void unbind(T target) {
    target.mXrvCommonList = null;
    target.mVpbPlaybar = null;
  }
}
