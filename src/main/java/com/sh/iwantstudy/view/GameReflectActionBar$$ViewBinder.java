/*
 * Connects a GameReflectActionBar to its child views: bind looks up each of the six ids in the
 * given source and casts the found view to the type of the matching field, and unbind clears those
 * fields again. The bar's visibility and listener methods work on these fields, so they can only
 * be used between a bind and an unbind.
 */
package com.sh.iwantstudy.view;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GameReflectActionBar$$ViewBinder<T extends GameReflectActionBar>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required. If one is missing from the source, or its view can't be cast, ButterKnife
   * raises an error naming the quoted field, and fields assigned earlier in this method stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_game_action_up, "field 'tvGameActionUp'");
    target.tvGameActionUp = finder.castView(view, R.id.tv_game_action_up, "field 'tvGameActionUp'");
    view = finder.findRequiredView(source, R.id.rl_game_action_invite, "field 'rlGameActionInvite'");
    target.rlGameActionInvite = finder.castView(view, R.id.rl_game_action_invite, "field 'rlGameActionInvite'");
    view = finder.findRequiredView(source, R.id.tv_game_action_down, "field 'tvGameActionDown'");
    target.tvGameActionDown = finder.castView(view, R.id.tv_game_action_down, "field 'tvGameActionDown'");
    view = finder.findRequiredView(source, R.id.rl_game_action_quick_start, "field 'rlGameActionQuickStart'");
    target.rlGameActionQuickStart = finder.castView(view, R.id.rl_game_action_quick_start, "field 'rlGameActionQuickStart'");
    view = finder.findRequiredView(source, R.id.rl_game_action_ready, "field 'rlGameActionReady'");
    target.rlGameActionReady = finder.castView(view, R.id.rl_game_action_ready, "field 'rlGameActionReady'");
    view = finder.findRequiredView(source, R.id.rl_game_action_ready_cancel, "field 'rlGameActionReadyCancel'");
    target.rlGameActionReadyCancel = finder.castView(view, R.id.rl_game_action_ready_cancel, "field 'rlGameActionReadyCancel'");
  }

  /**
   * Dropping the references lets the views go with their layout; calling onShow, setReady or a
   * listener setter afterwards would throw a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.tvGameActionUp = null;
    target.rlGameActionInvite = null;
    target.tvGameActionDown = null;
    target.rlGameActionQuickStart = null;
    target.rlGameActionReady = null;
    target.rlGameActionReadyCancel = null;
  }
}
