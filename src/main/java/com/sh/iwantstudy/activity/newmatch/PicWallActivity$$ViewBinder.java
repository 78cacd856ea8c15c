/*
 * Binds four views of PicWallActivity by resource id and later releases them. bind looks up each
 * required view in the source and casts it into the matching target field. unbind sets the same
 * four fields to null so the activity no longer holds them.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.support.v4.widget.NestedScrollView;
import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.smtt.sdk.WebView;

public class PicWallActivity$$ViewBinder<T extends PicWallActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the description findRequiredView reports if the id is absent from
    // the source. The single local view variable is reused for each of the four lookups.
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.xrv_common_list, "field 'mXrvCommonList'");
    target.mXrvCommonList = finder.castView(view, R.id.xrv_common_list, "field 'mXrvCommonList'");
    view = finder.findRequiredView(source, R.id.wv_content, "field 'wvContent'");
    target.wvContent = finder.castView(view, R.id.wv_content, "field 'wvContent'");
    view = finder.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'");
    target.mScrollContainer = finder.castView(view, R.id.scroll_container, "field 'mScrollContainer'");
  }

  @Override
  public void unbind(T target) {
    // These are the same four fields that bind fills, cleared in the same order.
    target.mNavbar = null;
    target.mXrvCommonList = null;
    target.wvContent = null;
    target.mScrollContainer = null;
  }
}
