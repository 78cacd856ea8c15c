/*
 * Binds TeamUserDetailActivity's navigation bar and XRecyclerView fields to the views with the ids
 * navbar and xrv_common_list in source. Both ids are required. unbind clears both fields to null.
 */
package com.sh.iwantstudy.activity.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class TeamUserDetailActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.homepage.TeamUserDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.<NavigationBar>castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.xrv_common_list, "field 'mXrvCommonList'");
    target.mXrvCommonList = finder.<XRecyclerView>castView(view, R.id.xrv_common_list, "field 'mXrvCommonList'");
  }

  @Override public void unbind(T target) {
    target.mNavbar = null;
    target.mXrvCommonList = null;
  }
}
