/*
 * Connects MatchDetailTabDetailFragment to its layout: bind looks up the required WebView by id
 * and stores it in wvTabDetail, and unbind clears that field so the fragment no longer holds the
 * view.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.tencent.smtt.sdk.WebView;

public class MatchDetailTabDetailFragment$$ViewBinder<T extends MatchDetailTabDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_tab_detail, "field 'wvTabDetail'");
    target.wvTabDetail = finder.castView(view, R.id.wv_tab_detail, "field 'wvTabDetail'");
  }

  @Override
  public void unbind(T target) {
    target.wvTabDetail = null;
  }
}
