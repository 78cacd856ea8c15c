/*
 * Binds RxLoginActivity's seven annotated fields to the views with matching ids and sends clicks
 * on the login button and three text views to the activity's onClick. bind has to run before the
 * activity reads those fields. findRequiredView fails when an id is missing from the layout, and
 * castView fails when the view has the wrong type. unbind nulls all seven fields but leaves the
 * click listeners on the views.
 */
package com.sh.iwantstudy.rxmvp.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class RxLoginActivity$$ViewBinder<T extends com.sh.iwantstudy.rxmvp.login.RxLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local variable is reused for each lookup, because every cast result goes straight into a
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = finder.castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.et_login_phone, "field 'etLoginPhone'");
    target.etLoginPhone = finder.castView(view, R.id.et_login_phone, "field 'etLoginPhone'");
    view = finder.findRequiredView(source, R.id.et_login_pwd, "field 'etLoginPwd'");
    target.etLoginPwd = finder.castView(view, R.id.et_login_pwd, "field 'etLoginPwd'");
    // The description names both the field and the method, so a failed lookup reports both
    // bindings.
    view = finder.findRequiredView(source, R.id.btn_login_login, "field 'btnLoginLogin' and method 'onClick'");
    target.btnLoginLogin = finder.castView(view, R.id.btn_login_login, "field 'btnLoginLogin'");
    // DebouncingOnClickListener ignores a repeated click until the first has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which tells the sources apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onClick'");
    target.tvLoginRegister = finder.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_forget, "field 'tvLoginForget' and method 'onClick'");
    target.tvLoginForget = finder.castView(view, R.id.tv_login_forget, "field 'tvLoginForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_visitor, "field 'tvLoginVisitor' and method 'onClick'");
    target.tvLoginVisitor = finder.castView(view, R.id.tv_login_visitor, "field 'tvLoginVisitor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the activity stop holding its views after unbinding.
    target.navbar = null;
    target.etLoginPhone = null;
    target.etLoginPwd = null;
    target.btnLoginLogin = null;
    target.tvLoginRegister = null;
    target.tvLoginForget = null;
    target.tvLoginVisitor = null;
  }
}
