/*
 * Connects MatchSignUpStateActivity to its layout: bind fills the state label, sign-up button,
 * navigation bar and web view fields from their ids, and unbind sets all four back to null.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class MatchSignUpStateActivity$$ViewBinder<T extends MatchSignUpStateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_signup_state, "field 'mTvSignupState'");
    target.mTvSignupState = (TextView) finder.castView(view, R.id.tv_signup_state, "field 'mTvSignupState'");
    // The sign-up button is also wired here, so its clicks reach the activity's onClick.
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a quick double tap does not start the sign-up flow twice.
    view = finder.findRequiredView(source, R.id.ll_signup_btn, "field 'mLlSignupBtn' and method 'onClick'");
    target.mLlSignupBtn = (RelativeLayout) finder.castView(view, R.id.ll_signup_btn, "field 'mLlSignupBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = (NavigationBar) finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.wv_match_signup, "field 'mWvMatchSignup'");
    target.mWvMatchSignup = (WebView) finder.castView(view, R.id.wv_match_signup, "field 'mWvMatchSignup'");
  }

  @Override
  public void unbind(T target) {
    target.mTvSignupState = null;
    target.mLlSignupBtn = null;
    target.mNavbar = null;
    target.mWvMatchSignup = null;
  }
}
