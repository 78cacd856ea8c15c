/*
 * Looks up the avatar and label of a room-info row by resource id and stores them on the holder's
 * two fields. unbind clears both fields so the holder no longer refers to the row's views.
 */
package com.sh.iwantstudy.adpater.game;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GameRoomInfoViewHolder$$ViewBinder<T extends com.sh.iwantstudy.adpater.game.GameRoomInfoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // row, and castView fails the same way when the view has another type.
    view = finder.findRequiredView(source, R.id.iv_game_room_info, "field 'ivGameRoomInfo'");
    target.ivGameRoomInfo = finder.castView(view, R.id.iv_game_room_info, "field 'ivGameRoomInfo'");
    view = finder.findRequiredView(source, R.id.tv_game_room_info, "field 'tvGameRoomInfo'");
    target.tvGameRoomInfo = finder.castView(view, R.id.tv_game_room_info, "field 'tvGameRoomInfo'");
  }

  @Override public void unbind(T target) {
    target.ivGameRoomInfo = null;
    target.tvGameRoomInfo = null;
  }
}
