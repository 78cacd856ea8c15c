/*
 * Connects the password-login screen's views to a UILoginFragment. bind stores the phone and
 * password fields, then routes clicks on the login button, the forget-password link and the
 * code-login link to the target's onClick. unbind clears only the two stored fields.
 */
package com.sh.iwantstudy.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class UILoginFragment$$ViewBinder<T extends UILoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_login_phone, "field 'mEtLoginPhone'");
    target.mEtLoginPhone = finder.castView(view, R.id.et_login_phone, "field 'mEtLoginPhone'");
    view = finder.findRequiredView(source, R.id.et_login_pwd, "field 'mEtLoginPwd'");
    target.mEtLoginPwd = finder.castView(view, R.id.et_login_pwd, "field 'mEtLoginPwd'");
    // These three views only get listeners and are not stored on the target.
    view = finder.findRequiredView(source, R.id.btn_login_login, "method 'onClick'");
    // Debouncing drops a second click that arrives before the first has been handled, so one tap
    // starts one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_forget, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_code_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners stay on the views; only the field references are dropped.
   */
  @Override
  public void unbind(T target) {
    target.mEtLoginPhone = null;
    target.mEtLoginPwd = null;
  }
}
