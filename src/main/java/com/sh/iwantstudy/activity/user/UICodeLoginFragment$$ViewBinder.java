/*
 * Connects the code-login screen's views to a UICodeLoginFragment. bind looks up the phone field,
 * the code field and the get-code button by id and stores them in the target's fields, then routes
 * clicks on four views to the target's single onClick. unbind clears the three stored fields. Each
 * lookup passes a description string that findRequiredView uses in its error when the id is absent
 * from the layout.
 */
package com.sh.iwantstudy.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class UICodeLoginFragment$$ViewBinder<T extends UICodeLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_register_phone, "field 'mEtRegisterPhone'");
    target.mEtRegisterPhone = finder.castView(view, R.id.et_register_phone, "field 'mEtRegisterPhone'");
    view = finder.findRequiredView(source, R.id.et_register_verification, "field 'mEtRegisterVerification'");
    target.mEtRegisterVerification = finder.castView(view, R.id.et_register_verification, "field 'mEtRegisterVerification'");
    // The get-code button both fills a field and gets a click listener, so its lookup description
    // names both uses.
    view = finder.findRequiredView(source, R.id.btn_get_verification, "field 'mBtnGetVerification' and method 'onClick'");
    target.mBtnGetVerification = finder.castView(view, R.id.btn_get_verification, "field 'mBtnGetVerification'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only get a listener are not stored on the target, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.btn_register_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_password_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the stored fields are nulled; the listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mEtRegisterPhone = null;
    target.mEtRegisterVerification = null;
    target.mBtnGetVerification = null;
  }
}
