/*
 * Wires the detail activity's navigation bar: bind looks up the required navbar view in source and
 * assigns it to the target's mNavbar field, and unbind sets that field back to null.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class MatchActivityDetailActivity$$ViewBinder<T extends MatchActivityDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
  }

  @Override
  public void unbind(T target) {
    target.mNavbar = null;
  }
}
