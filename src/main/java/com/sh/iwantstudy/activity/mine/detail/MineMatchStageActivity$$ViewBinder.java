/*
 * Binds the activity's two views: bind finds the required views navbar and xrv_common_list in the
 * source and casts them into mNavbar and mXrvCommonList, and unbind sets both fields back to null.
 * Both lookups must succeed for bind to finish.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class MineMatchStageActivity$$ViewBinder<T extends MineMatchStageActivity> implements ButterKnife.ViewBinder<T> {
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
