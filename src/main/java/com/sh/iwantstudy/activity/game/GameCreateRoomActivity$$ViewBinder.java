/*
 * Binds and releases the five view fields of GameCreateRoomActivity for the ButterKnife library.
 * bind looks up each view by its layout id in the given source and casts it to the field's type.
 * unbind clears the same fields, so the activity must not use them after unbinding.
 */
package com.sh.iwantstudy.activity.game;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.GameNavigationBar;
import com.sh.iwantstudy.view.GameReflectActionBar;
import com.sh.iwantstudy.view.game.GamePraiseActionView;

public class GameCreateRoomActivity$$ViewBinder<T extends GameCreateRoomActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so findRequiredView fails when the id is missing from the layout. The
   * quoted field name is the text used in that failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grab_game_action, "field 'grabGameAction'");
    target.grabGameAction = finder.castView(view, R.id.grab_game_action, "field 'grabGameAction'");
    view = finder.findRequiredView(source, R.id.gnv_game_room_title, "field 'gnvGameRoomTitle'");
    target.gnvGameRoomTitle = finder.castView(view, R.id.gnv_game_room_title, "field 'gnvGameRoomTitle'");
    view = finder.findRequiredView(source, R.id.gpav_game_room_action1, "field 'gpavGameRoomAction1'");
    target.gpavGameRoomAction1 = finder.castView(view, R.id.gpav_game_room_action1, "field 'gpavGameRoomAction1'");
    view = finder.findRequiredView(source, R.id.gpav_game_room_action2, "field 'gpavGameRoomAction2'");
    target.gpavGameRoomAction2 = finder.castView(view, R.id.gpav_game_room_action2, "field 'gpavGameRoomAction2'");
    view = finder.findRequiredView(source, R.id.gpav_game_room_action3, "field 'gpavGameRoomAction3'");
    target.gpavGameRoomAction3 = finder.castView(view, R.id.gpav_game_room_action3, "field 'gpavGameRoomAction3'");
  }

  /**
   * Sets every bound field to null so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.grabGameAction = null;
    target.gnvGameRoomTitle = null;
    target.gpavGameRoomAction1 = null;
    target.gpavGameRoomAction2 = null;
    target.gpavGameRoomAction3 = null;
  }
}
