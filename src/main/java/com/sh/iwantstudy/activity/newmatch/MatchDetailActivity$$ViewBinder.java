/*
 * Binds the four views of the match detail layout to the activity's fields by resource id, and
 * clears them again. bind finds each id in the source with findRequiredView, which fails with the
 * quoted field description if the view is missing, and then casts it to the field's type. unbind
 * sets the same four fields back to null so the activity no longer holds the views.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.smtt.sdk.WebView;

public class MatchDetailActivity$$ViewBinder<T extends MatchDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = (NavigationBar) finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.wv_new_match, "field 'mWvNewMatch'");
    target.mWvNewMatch = (WebView) finder.castView(view, R.id.wv_new_match, "field 'mWvNewMatch'");
    view = finder.findRequiredView(source, R.id.ll_signup_btn, "field 'mLlSignupBtn'");
    target.mLlSignupBtn = (RelativeLayout) finder.castView(view, R.id.ll_signup_btn, "field 'mLlSignupBtn'");
    view = finder.findRequiredView(source, R.id.tv_signup_state, "field 'mTvSignupState'");
    target.mTvSignupState = (TextView) finder.castView(view, R.id.tv_signup_state, "field 'mTvSignupState'");
  }

  @Override
  public void unbind(T target) {
    target.mNavbar = null;
    target.mWvNewMatch = null;
    target.mLlSignupBtn = null;
    target.mTvSignupState = null;
  }
}
