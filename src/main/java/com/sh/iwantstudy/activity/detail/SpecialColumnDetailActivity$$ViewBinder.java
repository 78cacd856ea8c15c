/*
 * Binds the navigation bar and the recycler list of SpecialColumnDetailActivity to their views by
 * id, and clears both fields on unbind. The header widgets are not bound here.
 */
package com.sh.iwantstudy.activity.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class SpecialColumnDetailActivity$$ViewBinder<T extends SpecialColumnDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = finder.castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.xrv_column_flipdata, "field 'xrvColumnFlipdata'");
    target.xrvColumnFlipdata = finder.castView(view, R.id.xrv_column_flipdata, "field 'xrvColumnFlipdata'");
  }

  @Override
  public void unbind(T target) {
    target.navbar = null;
    target.xrvColumnFlipdata = null;
  }
}
