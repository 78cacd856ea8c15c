/*
 * Binds the album screen's navigation bar and grid into a CommonAlbumActivity. bind looks each
 * view up by id, fails if it is missing and casts it; unbind clears both fields.
 */
package com.sh.iwantstudy.activity.common;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class CommonAlbumActivity$$ViewBinder<T extends CommonAlbumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    target.navbar = (NavigationBar) finder.castView((View) finder.findRequiredView(source, R.id.navbar, "field 'navbar'"), R.id.navbar, "field 'navbar'");
    target.xrvCommonAlbum = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.xrv_common_album, "field 'xrvCommonAlbum'"), R.id.xrv_common_album, "field 'xrvCommonAlbum'");
  }

  /**
   * Only clears the two fields, so code that runs after unbind must check the views for null.
   */
  @Override
  public void unbind(T target) {
    target.navbar = null;
    target.xrvCommonAlbum = null;
  }
}
