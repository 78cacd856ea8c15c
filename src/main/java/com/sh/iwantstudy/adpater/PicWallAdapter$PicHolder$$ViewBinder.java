/*
 * Binds the two views of a picture-wall row into PicWallAdapter.PicHolder when ButterKnife.bind
 * runs on that holder, and clears them on unbind. Each lookup fails if the row layout lacks the id
 * or the view has another type, so the layout must contain both.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.SquareImageView;

public class PicWallAdapter$PicHolder$$ViewBinder<T extends PicWallAdapter.PicHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.siv_pic_wall, "field 'mSivPicWall'");
    target.mSivPicWall = (SquareImageView) finder.castView(view, R.id.siv_pic_wall, "field 'mSivPicWall'");
    view = finder.findRequiredView(source, R.id.ib_pic_wall_play, "field 'mIbPicWallPlay'");
    target.mIbPicWallPlay = (ImageButton) finder.castView(view, R.id.ib_pic_wall_play, "field 'mIbPicWallPlay'");
  }

  @Override public void unbind(T target) {
    // Nulling both fields drops the holder's references to the row's views.
    target.mSivPicWall = null;
    target.mIbPicWallPlay = null;
  }
}
