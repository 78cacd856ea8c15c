/*
 * Connects an album grid row to GetAlbumListAdapter.GetAlbumViewHolder. bind finds the album
 * image, selection mark and play button by resource id, each required to exist, and stores them in
 * the holder. unbind nulls the three fields.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.RecyclerImageView;

public class GetAlbumListAdapter$GetAlbumViewHolder$$ViewBinder<T extends GetAlbumListAdapter.GetAlbumViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_personal_album, "field 'ivPersonalAlbum'");
    target.ivPersonalAlbum = finder.castView(view, R.id.iv_personal_album, "field 'ivPersonalAlbum'");
    view = finder.findRequiredView(source, R.id.iv_personal_select, "field 'ivPersonalSelect'");
    target.ivPersonalSelect = finder.castView(view, R.id.iv_personal_select, "field 'ivPersonalSelect'");
    // The play button has to be bound here before the holder's constructor reads its layout params
    // to resize it.
    view = finder.findRequiredView(source, R.id.ib_personal_play, "field 'mIbPersonalPlay'");
    target.mIbPersonalPlay = finder.castView(view, R.id.ib_personal_play, "field 'mIbPersonalPlay'");
  }

  @Override
  public void unbind(T target) {
    target.ivPersonalAlbum = null;
    target.ivPersonalSelect = null;
    target.mIbPersonalPlay = null;
  }
}
