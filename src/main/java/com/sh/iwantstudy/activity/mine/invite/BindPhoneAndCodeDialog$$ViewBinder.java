/*
 * Connects BindPhoneAndCodeDialog's view fields to the views in its layout and sends clicks on its
 * two buttons to the dialog's onClick. bind looks up each id with findRequiredView, casts the view
 * to the field's type and stores it on the target. unbind sets all five fields back to null.
 */
package com.sh.iwantstudy.activity.mine.invite;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class BindPhoneAndCodeDialog$$ViewBinder<T extends BindPhoneAndCodeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_register_phone, "field 'mEtRegisterPhone'");
    target.mEtRegisterPhone = finder.castView(view, R.id.et_register_phone, "field 'mEtRegisterPhone'");
    view = finder.findRequiredView(source, R.id.et_register_verification, "field 'mEtRegisterVerification'");
    target.mEtRegisterVerification = finder.castView(view, R.id.et_register_verification, "field 'mEtRegisterVerification'");
    // The description names both the field and the method, because this view gets a field and a
    // click listener; ButterKnife uses it in the exception when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.btn_get_verification, "field 'mBtnGetVerification' and method 'onClick'");
    target.mBtnGetVerification = finder.castView(view, R.id.btn_get_verification, "field 'mBtnGetVerification'");
    // DebouncingOnClickListener ignores clicks that arrive right after an earlier one, so a quick
    // double tap on the verification button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_yj_code, "field 'mEtYjCode'");
    target.mEtYjCode = finder.castView(view, R.id.et_yj_code, "field 'mEtYjCode'");
    // As with the verification button, the register button is stored in a field and also forwards
    // its clicks to onClick.
    view = finder.findRequiredView(source, R.id.btn_register_register, "field 'mBtnRegisterRegister' and method 'onClick'");
    target.mBtnRegisterRegister = finder.castView(view, R.id.btn_register_register, "field 'mBtnRegisterRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mEtRegisterPhone = null;
    target.mEtRegisterVerification = null;
    target.mBtnGetVerification = null;
    target.mEtYjCode = null;
    target.mBtnRegisterRegister = null;
  }
}
