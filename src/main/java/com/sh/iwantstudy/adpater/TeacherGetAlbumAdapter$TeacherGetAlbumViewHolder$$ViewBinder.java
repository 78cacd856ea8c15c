/*
 * Assigns the album image and play button of an album row holder by id, failing at bind time if
 * the row layout lacks either, and clears both references on unbind.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class TeacherGetAlbumAdapter$TeacherGetAlbumViewHolder$$ViewBinder<T extends TeacherGetAlbumAdapter.TeacherGetAlbumViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_common_album, "field 'ivCommonAlbum'");
    target.ivCommonAlbum = finder.castView(view, R.id.iv_common_album, "field 'ivCommonAlbum'");
    view = finder.findRequiredView(source, R.id.ib_common_play, "field 'ibCommonPlay'");
    target.ibCommonPlay = finder.castView(view, R.id.ib_common_play, "field 'ibCommonPlay'");
  }

  @Override
  public void unbind(T target) {
    // Both fields become null so the holder no longer references the row's views.
    target.ivCommonAlbum = null;
    target.ibCommonPlay = null;
  }
}
