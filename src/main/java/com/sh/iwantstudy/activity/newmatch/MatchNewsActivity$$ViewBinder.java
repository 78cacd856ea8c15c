/*
 * Connects MatchNewsActivity to its layout: bind looks up the navigation bar and the news WebView
 * by id, casts them and assigns mNavbar and mWvMatchNews, failing if either is missing. unbind
 * clears both fields so the activity no longer holds them.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.smtt.sdk.WebView;

public class MatchNewsActivity$$ViewBinder<T extends MatchNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.<NavigationBar>castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.wv_match_news, "field 'mWvMatchNews'");
    target.mWvMatchNews = finder.<WebView>castView(view, R.id.wv_match_news, "field 'mWvMatchNews'");
  }

  @Override
  public void unbind(T target) {
    target.mNavbar = null;
    target.mWvMatchNews = null;
  }
}
