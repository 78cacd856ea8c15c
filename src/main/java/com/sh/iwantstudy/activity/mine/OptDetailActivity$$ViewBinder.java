/*
 * Binds and releases the two views of the likes screen. bind looks up the navigation bar and the
 * pull-to-load list in the source by id, casts each one and stores it on the target's field, and
 * fails when either view is absent. unbind sets both fields back to null.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class OptDetailActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.mine.OptDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = (NavigationBar) finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = (View) finder.findRequiredView(source, R.id.plv_opt_detail, "field 'mPlvOptDetail'");
    target.mPlvOptDetail = (PullLoadMoreRecyclerView) finder.castView(view, R.id.plv_opt_detail, "field 'mPlvOptDetail'");
  }

  @Override
  public void unbind(T target) {
    target.mNavbar = null;
    target.mPlvOptDetail = null;
  }
}
