/*
 * Binds the registration fragment's views and click handlers. bind looks up each required view by
 * id on source and stores five of them in the target's fields. It gives four views a debouncing
 * listener, and every one of those listeners forwards to target.onClick. unbind clears only the
 * five fields.
 */
package com.sh.iwantstudy.activity.user;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.RippleButton;

public class UIRegisterFragment$$ViewBinder<T extends UIRegisterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is missing from source, so each
   * of these ids must exist in the inflated layout. The reused view variable means each listener
   * goes on the view just looked up.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_register_phone, "field 'mEtRegisterPhone'");
    target.mEtRegisterPhone = finder.castView(view, R.id.et_register_phone, "field 'mEtRegisterPhone'");
    view = finder.findRequiredView(source, R.id.et_register_verification, "field 'mEtRegisterVerification'");
    target.mEtRegisterVerification = finder.castView(view, R.id.et_register_verification, "field 'mEtRegisterVerification'");
    view = finder.findRequiredView(source, R.id.btn_get_verification, "field 'mBtnGetVerification' and method 'onClick'");
    target.mBtnGetVerification = finder.castView(view, R.id.btn_get_verification, "field 'mBtnGetVerification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_register_pwd, "field 'mEtRegisterPwd'");
    target.mEtRegisterPwd = finder.castView(view, R.id.et_register_pwd, "field 'mEtRegisterPwd'");
    view = finder.findRequiredView(source, R.id.et_yjcode, "field 'mEtYjcode'");
    target.mEtYjcode = finder.castView(view, R.id.et_yjcode, "field 'mEtYjcode'");
    // The register button, agreement container and code-login text are wired for clicks but kept
    // in no field, so onClick can tell them apart only by the id of the View it receives.
    view = finder.findRequiredView(source, R.id.btn_register_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_agreement_container, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the five fields are nulled here; the click listeners stay on the views and keep their
   * reference to target.
   */
  @Override public void unbind(T target) {
    target.mEtRegisterPhone = null;
    target.mEtRegisterVerification = null;
    target.mBtnGetVerification = null;
    target.mEtRegisterPwd = null;
    target.mEtYjcode = null;
  }
}
