/*
 * Finds the navigation bar by id in `source` and stores it in the target activity's `navbar`
 * field. `unbind` sets that field back to null. A missing id makes `bind` fail with a message
 * naming the field.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MineOrderListActivity$$ViewBinder<T extends MineOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = finder.castView(view, R.id.navbar, "field 'navbar'");
  }

  @Override public void unbind(T target) {
    target.navbar = null;
  }
}
