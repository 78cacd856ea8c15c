/*
 * Binds FindFragment's navigation bar and recycler view fields to views found by id in the source,
 * and clears both fields on unbind.
 */
package com.sh.iwantstudy.activity.find;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class FindFragment$$ViewBinder<T extends com.sh.iwantstudy.activity.find.FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // failure.
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.xrv_new_find, "field 'mXrvNewFind'");
    target.mXrvNewFind = finder.castView(view, R.id.xrv_new_find, "field 'mXrvNewFind'");
  }

  @Override
  public void unbind(T target) {
    target.mNavbar = null;
    target.mXrvNewFind = null;
  }
}
