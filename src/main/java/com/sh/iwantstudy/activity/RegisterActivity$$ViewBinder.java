/*
 * Connects each view in the registration layout to the matching field of a RegisterActivity and
 * sends clicks on three of those views to its single onClick method. bind must run after the
 * activity's content view is set, because each id is looked up in source. unbind later clears the
 * same ten fields, so the activity no longer holds references to the views.
 */
package com.sh.iwantstudy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds the view by id and then casts it to the field's type. The quoted text
   * names the field, and the finder uses it in the error it raises when the id is missing or the
   * cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.et_register_phone, "field 'mEtRegisterPhone'");
    target.mEtRegisterPhone = finder.castView(view, R.id.et_register_phone, "field 'mEtRegisterPhone'");
    view = finder.findRequiredView(source, R.id.et_register_verification, "field 'mEtRegisterVerification'");
    target.mEtRegisterVerification = finder.castView(view, R.id.et_register_verification, "field 'mEtRegisterVerification'");
    // This view gets both a field and a click listener. DebouncingOnClickListener ignores a second
    // click that arrives too soon after the first, so a fast double tap reaches onClick only once.
    view = finder.findRequiredView(source, R.id.btn_get_verification, "field 'mBtnGetVerification' and method 'onClick'");
    target.mBtnGetVerification = finder.castView(view, R.id.btn_get_verification, "field 'mBtnGetVerification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.et_register_pwd, "field 'mEtRegisterPwd'");
    target.mEtRegisterPwd = finder.castView(view, R.id.et_register_pwd, "field 'mEtRegisterPwd'");
    view = finder.findRequiredView(source, R.id.et_login_confirm, "field 'mEtLoginConfirm'");
    target.mEtLoginConfirm = finder.castView(view, R.id.et_login_confirm, "field 'mEtLoginConfirm'");
    // The register button sends its clicks to the same onClick as the code button, and onClick
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_register_register, "field 'mBtnRegisterRegister' and method 'onClick'");
    target.mBtnRegisterRegister = finder.castView(view, R.id.btn_register_register, "field 'mBtnRegisterRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The agreement row is a layout rather than a button, but it is clickable and is handled in
    // the same switch in onClick.
    view = finder.findRequiredView(source, R.id.ll_agreement_container, "field 'mLlAgreementContainer' and method 'onClick'");
    target.mLlAgreementContainer = finder.castView(view, R.id.ll_agreement_container, "field 'mLlAgreementContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The yjCode container is bound only as a field, with no listener, because the activity only
    // changes its visibility.
    view = finder.findRequiredView(source, R.id.ll_yjcode_container, "field 'mLlYjcodeContainer'");
    target.mLlYjcodeContainer = finder.castView(view, R.id.ll_yjcode_container, "field 'mLlYjcodeContainer'");
    view = finder.findRequiredView(source, R.id.et_yjcode, "field 'mEtYjcode'");
    target.mEtYjcode = finder.castView(view, R.id.et_yjcode, "field 'mEtYjcode'");
  }

  /**
   * unbind clears only the fields. The listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mNavbar = null;
    target.mEtRegisterPhone = null;
    target.mEtRegisterVerification = null;
    target.mBtnGetVerification = null;
    target.mEtRegisterPwd = null;
    target.mEtLoginConfirm = null;
    target.mBtnRegisterRegister = null;
    target.mLlAgreementContainer = null;
    target.mLlYjcodeContainer = null;
    target.mEtYjcode = null;
  }
}
