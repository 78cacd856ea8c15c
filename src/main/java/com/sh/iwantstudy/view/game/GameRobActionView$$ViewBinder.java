/*
 * Copies ten views from the inflated rob action layout into the fields of a GameRobActionView. The
 * views form three groups, each a RelativeLayout container with its content. The count-down group
 * holds a background and a title image. The rob-answer group and the reading-over group each hold
 * an image and a CountDownView. A root container is bound as well. GameRobActionView triggers this
 * binder through ButterKnife.bind in its constructors, and unbind nulls all ten fields.
 */
package com.sh.iwantstudy.view.game;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * 抢答的操作区
 */

public class GameRobActionView$$ViewBinder<T extends GameRobActionView>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the quoted field if the id is missing, and
    // castView casts to the field type, so the two CountDownView ids below must refer to
    // CountDownView instances in the layout.
    view = finder.findRequiredView(source, R.id.iv_game_rob_action_count_down_bg, "field 'ivGameRobActionCountDownBg'");
    target.ivGameRobActionCountDownBg = finder.castView(view, R.id.iv_game_rob_action_count_down_bg, "field 'ivGameRobActionCountDownBg'");
    view = finder.findRequiredView(source, R.id.iv_game_rob_action_count_down_title, "field 'ivGameRobActionCountDownTitle'");
    target.ivGameRobActionCountDownTitle = finder.castView(view, R.id.iv_game_rob_action_count_down_title, "field 'ivGameRobActionCountDownTitle'");
    view = finder.findRequiredView(source, R.id.rl_game_rob_action_count_down, "field 'rlGameRobActionCountDown'");
    target.rlGameRobActionCountDown = finder.castView(view, R.id.rl_game_rob_action_count_down, "field 'rlGameRobActionCountDown'");
    // Rob-answer group: the container receives the click listener and is the part that is shown or
    // hidden, while the CountDownView inside runs the answer timer.
    view = finder.findRequiredView(source, R.id.iv_game_rob_action_qb, "field 'ivGameRobActionQb'");
    target.ivGameRobActionQb = finder.castView(view, R.id.iv_game_rob_action_qb, "field 'ivGameRobActionQb'");
    view = finder.findRequiredView(source, R.id.cdv_game_rob_action_qb, "field 'cdvGameRobActionQb'");
    target.cdvGameRobActionQb = finder.castView(view, R.id.cdv_game_rob_action_qb, "field 'cdvGameRobActionQb'");
    view = finder.findRequiredView(source, R.id.rl_game_rob_action_qb, "field 'rlGameRobActionQb'");
    target.rlGameRobActionQb = finder.castView(view, R.id.rl_game_rob_action_qb, "field 'rlGameRobActionQb'");
    // Reading-over group, built like the rob-answer group with its own CountDownView.
    view = finder.findRequiredView(source, R.id.iv_game_rob_action_reading_over, "field 'ivGameRobActionReadingOver'");
    target.ivGameRobActionReadingOver = finder.castView(view, R.id.iv_game_rob_action_reading_over, "field 'ivGameRobActionReadingOver'");
    view = finder.findRequiredView(source, R.id.cdv_game_rob_action_reading_over, "field 'cdvGameRobActionReadingOver'");
    target.cdvGameRobActionReadingOver = finder.castView(view, R.id.cdv_game_rob_action_reading_over, "field 'cdvGameRobActionReadingOver'");
    view = finder.findRequiredView(source, R.id.rl_game_rob_action_reading_over, "field 'rlGameRobActionReadingOver'");
    target.rlGameRobActionReadingOver = finder.castView(view, R.id.rl_game_rob_action_reading_over, "field 'rlGameRobActionReadingOver'");
    view = finder.findRequiredView(source, R.id.rl_game_rob_action_root, "field 'rlGameRobActionRoot'");
    target.rlGameRobActionRoot = finder.castView(view, R.id.rl_game_rob_action_root, "field 'rlGameRobActionRoot'");
  }

  @Override
  public void unbind(T target) {
    // Once these fields are cleared, any later state or listener call on the target would throw.
    target.ivGameRobActionCountDownBg = null;
    target.ivGameRobActionCountDownTitle = null;
    target.rlGameRobActionCountDown = null;
    target.ivGameRobActionQb = null;
    target.cdvGameRobActionQb = null;
    target.rlGameRobActionQb = null;
    target.ivGameRobActionReadingOver = null;
    target.cdvGameRobActionReadingOver = null;
    target.rlGameRobActionReadingOver = null;
    target.rlGameRobActionRoot = null;
  }
}
