/*
 * Looks up the four views of the sign-up screen by id, stores each in the matching field of
 * SignUpActivity, and sends taps on the submit button to the activity's onClick. unbind clears
 * those fields again. findRequiredView fails with the given field description when the layout
 * lacks an id, so the layout must contain all four.
 */
package com.sh.iwantstudy.activity.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class SignUpActivity$$ViewBinder<T extends SignUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = finder.castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.tv_postdetail_info, "field 'tvPostdetailInfo'");
    target.tvPostdetailInfo = finder.castView(view, R.id.tv_postdetail_info, "field 'tvPostdetailInfo'");
    view = finder.findRequiredView(source, R.id.rv_signup_content, "field 'rvSignupContent'");
    target.rvSignupContent = finder.castView(view, R.id.rv_signup_content, "field 'rvSignupContent'");
    // The description names both the field and onClick because this one view serves both; the same
    // lookup result feeds the cast and the listener below.
    view = finder.findRequiredView(source, R.id.btn_postdetail_signup, "field 'btnPostdetailSignup' and method 'onClick'");
    target.btnPostdetailSignup = finder.castView(view, R.id.btn_postdetail_signup, "field 'btnPostdetailSignup'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so rapid taps produce one onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Dropping the references lets the views be collected after the activity is destroyed; any later
   * use of these fields sees null.
   */
  @Override public void unbind(T target) {
    target.navbar = null;
    target.tvPostdetailInfo = null;
    target.rvSignupContent = null;
    target.btnPostdetailSignup = null;
  }
}
