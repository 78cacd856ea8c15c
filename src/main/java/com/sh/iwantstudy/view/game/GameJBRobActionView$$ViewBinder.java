/*
 * Fills the four view fields of a GameJBRobActionView from its inflated layout. bind looks up each
 * id in the source and casts the view into the matching field. unbind sets the same fields back to
 * null, so the target no longer holds those views.
 */
package com.sh.iwantstudy.view.game;

import android.view.View;

import com.sh.iwantstudy.R;

public class GameJBRobActionView$$ViewBinder<T extends com.sh.iwantstudy.view.game.GameJBRobActionView> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent rather than leaving the field null, so every id
    // listed here must exist in the layout. The quoted string names the field in that failure
    // message.
    view = finder.findRequiredView(source, R.id.iv_game_jb_action_no, "field 'ivGameJbActionNo'");
    target.ivGameJbActionNo = finder.castView(view, R.id.iv_game_jb_action_no, "field 'ivGameJbActionNo'");
    view = finder.findRequiredView(source, R.id.iv_game_jb_action_yes, "field 'ivGameJbActionYes'");
    target.ivGameJbActionYes = finder.castView(view, R.id.iv_game_jb_action_yes, "field 'ivGameJbActionYes'");
    view = finder.findRequiredView(source, R.id.rl_game_jb_action_root, "field 'rlGameJbActionRoot'");
    target.rlGameJbActionRoot = finder.castView(view, R.id.rl_game_jb_action_root, "field 'rlGameJbActionRoot'");
    view = finder.findRequiredView(source, R.id.dp_game_jb_progress, "field 'dpGameJbProgress'");
    target.dpGameJbProgress = finder.castView(view, R.id.dp_game_jb_progress, "field 'dpGameJbProgress'");
  }

  @Override public void unbind(T target) {
    target.ivGameJbActionNo = null;
    target.ivGameJbActionYes = null;
    target.rlGameJbActionRoot = null;
    target.dpGameJbProgress = null;
  }
}
