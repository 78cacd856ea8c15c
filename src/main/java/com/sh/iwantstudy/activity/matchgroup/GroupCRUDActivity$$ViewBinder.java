/*
 * Binds the activity's navigation bar and confirm bar: bind finds each required view by its id in
 * the source and casts it into the matching target field, and unbind clears both fields so the
 * target no longer holds those views.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.ConfirmBar;
import com.sh.iwantstudy.view.NavigationBar;

public class GroupCRUDActivity$$ViewBinder<T extends GroupCRUDActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = finder.castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.confirmbar_crud, "field 'confirmBarCRUD'");
    target.confirmBarCRUD = finder.castView(view, R.id.confirmbar_crud, "field 'confirmBarCRUD'");
  }

  @Override
  public void unbind(T target) {
    target.navbar = null;
    target.confirmBarCRUD = null;
  }
}
