/*
 * Binds and releases the two views of the album screen. bind finds the navigation bar and the
 * pull-to-load grid in the source by id, casts each one and stores it on the target, and fails
 * when either is missing. unbind nulls both fields.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class PersonalAlbumActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.mine.PersonalAlbumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = (NavigationBar) finder.castView(view, R.id.navbar, "field 'navbar'");
    view = (View) finder.findRequiredView(source, R.id.plv_personal_album, "field 'plvPersonalAlbum'");
    target.plvPersonalAlbum = (PullLoadMoreRecyclerView) finder.castView(view, R.id.plv_personal_album, "field 'plvPersonalAlbum'");
  }

  @Override
  public void unbind(T target) {
    target.navbar = null;
    target.plvPersonalAlbum = null;
  }
}
