/*
 * Connects MatchSectionListActivity to its layout: bind finds the navigation bar, colour bar and
 * list by id, casts each to its field type and stores it on the target, and unbind sets the same
 * three fields back to null. Every id goes through findRequiredView, so each of these views must
 * exist in the inflated layout.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.ColorBar;
import com.sh.iwantstudy.view.NavigationBar;

public class MatchSectionListActivity$$ViewBinder<T extends MatchSectionListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = (NavigationBar) finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.color_common, "field 'mColorCommon'");
    target.mColorCommon = (ColorBar) finder.castView(view, R.id.color_common, "field 'mColorCommon'");
    view = finder.findRequiredView(source, R.id.xrv_common_list, "field 'mXrvCommonList'");
    target.mXrvCommonList = (XRecyclerView) finder.castView(view, R.id.xrv_common_list, "field 'mXrvCommonList'");
  }

  @Override
  public void unbind(T target) {
    target.mNavbar = null;
    target.mColorCommon = null;
    target.mXrvCommonList = null;
  }
}
