/*
 * Attaches the navigation bar and the non-scrolling tag grid to the tag activity. bind finds each
 * view by id, failing when it is absent, casts it to the field type and stores it; unbind sets
 * both fields back to null.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.NoScrollingGridView;

public class TeseTagActivity$$ViewBinder<T extends TeseTagActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.ngv_editcolumn_choose, "field 'mNgvEditcolumnChoose'");
    target.mNgvEditcolumnChoose = finder.castView(view, R.id.ngv_editcolumn_choose, "field 'mNgvEditcolumnChoose'");
  }

  @Override public void unbind(T target) {
    target.mNavbar = null;
    target.mNgvEditcolumnChoose = null;
  }
}
