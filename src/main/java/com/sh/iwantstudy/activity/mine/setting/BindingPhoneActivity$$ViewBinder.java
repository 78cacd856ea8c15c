/*
 * Wires BindingPhoneActivity to its views. bind looks up each required view by id in the given
 * source, casts it into the activity's field, and attaches click listeners that forward to the
 * activity's single onClick handler. unbind clears those fields again. It relies on the layout
 * already being present in source.
 */
package com.sh.iwantstudy.activity.mine.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class BindingPhoneActivity$$ViewBinder<T extends BindingPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.et_register_phone, "field 'mEtRegisterPhone'");
    target.mEtRegisterPhone = finder.castView(view, R.id.et_register_phone, "field 'mEtRegisterPhone'");
    view = finder.findRequiredView(source, R.id.et_register_verification, "field 'mEtRegisterVerification'");
    target.mEtRegisterVerification = finder.castView(view, R.id.et_register_verification, "field 'mEtRegisterVerification'");
    view = finder.findRequiredView(source, R.id.et_register_pwd, "field 'mEtRegisterPwd'");
    target.mEtRegisterPwd = finder.castView(view, R.id.et_register_pwd, "field 'mEtRegisterPwd'");
    // The verification button is both stored in a field and given a listener, so its description
    // names both bindings.
    view = finder.findRequiredView(source, R.id.btn_get_verification, "field 'mBtnGetVerification' and method 'onClick'");
    target.mBtnGetVerification = finder.castView(view, R.id.btn_get_verification, "field 'mBtnGetVerification'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap leads to one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The bind button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_bind_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners stay attached to the views.
    target.mNavbar = null;
    target.mEtRegisterPhone = null;
    target.mEtRegisterVerification = null;
    target.mEtRegisterPwd = null;
    target.mBtnGetVerification = null;
  }
}
