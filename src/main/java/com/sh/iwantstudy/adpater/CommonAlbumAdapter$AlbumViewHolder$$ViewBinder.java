/*
 * Finds the square thumbnail and the play button of an album cell by resource ID and assigns them
 * to the holder. unbind sets both fields back to null. Both lookups are required, so the cell
 * layout must contain both IDs with the matching view types.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.SquareImageView;

public class CommonAlbumAdapter$AlbumViewHolder$$ViewBinder<T extends CommonAlbumAdapter.AlbumViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_common_album, "field 'mIvCommonAlbum'");
    target.mIvCommonAlbum = finder.castView(view, R.id.iv_common_album, "field 'mIvCommonAlbum'");
    view = finder.findRequiredView(source, R.id.ib_common_play, "field 'mIbCommonPlay'");
    target.mIbCommonPlay = finder.castView(view, R.id.ib_common_play, "field 'mIbCommonPlay'");
  }

  @Override
  public void unbind(T target) {
    target.mIvCommonAlbum = null;
    target.mIbCommonPlay = null;
  }
}
