/*
 * Binds GameMemberFragment's member grid and title text from the layout; unbind clears both
 * fields.
 */
package com.sh.iwantstudy.activity.game;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GameMemberFragment$$ViewBinder<T extends com.sh.iwantstudy.activity.game.GameMemberFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.rv_game_member_recycler, "field 'rvGameMemberRecycler'");
    target.rvGameMemberRecycler = finder.castView(view, R.id.rv_game_member_recycler, "field 'rvGameMemberRecycler'");
    view = finder.findRequiredView(source, R.id.tv_game_title, "field 'tvGameTitle'");
    target.tvGameTitle = finder.castView(view, R.id.tv_game_title, "field 'tvGameTitle'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, the fragment must be bound again before setData or setGameTitle touch
    // them.
    target.rvGameMemberRecycler = null;
    target.tvGameTitle = null;
  }
}
