/*
 * Looks up the navigation bar by id when binding the activity and fails with the field's
 * description if the layout lacks it. On unbind it sets the field back to null.
 */
package com.sh.iwantstudy.activity.mine.org;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class HomepageCommonDetailActivity$$ViewBinder<T extends HomepageCommonDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
  }

  @Override public void unbind(T target) {
    target.mNavbar = null;
  }
}
