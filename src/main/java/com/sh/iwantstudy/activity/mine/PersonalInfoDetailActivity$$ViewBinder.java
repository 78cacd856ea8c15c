/*
 * Connects the activity's navigation bar and text field to its fields. bind looks up each view by
 * id, failing if it is absent, and casts it to the field's type; unbind sets both fields back to
 * null.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class PersonalInfoDetailActivity$$ViewBinder<T extends PersonalInfoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.et_infodetail, "field 'mEtInfodetail'");
    target.mEtInfodetail = finder.castView(view, R.id.et_infodetail, "field 'mEtInfodetail'");
  }

  @Override public void unbind(T target) {
    target.mNavbar = null;
    target.mEtInfodetail = null;
  }
}
