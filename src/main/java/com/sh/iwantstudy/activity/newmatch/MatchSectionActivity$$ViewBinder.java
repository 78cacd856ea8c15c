/*
 * Binds the section screen's required navigation bar and Tencent X5 WebView by id, casting each to
 * its field type. It clears both fields on unbind, so the activity stops referring to those views.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.smtt.sdk.WebView;

public class MatchSectionActivity$$ViewBinder<T extends MatchSectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = (NavigationBar) finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.wv_common, "field 'mWvCommon'");
    target.mWvCommon = (WebView) finder.castView(view, R.id.wv_common, "field 'mWvCommon'");
  }

  @Override
  public void unbind(T target) {
    target.mNavbar = null;
    target.mWvCommon = null;
  }
}
