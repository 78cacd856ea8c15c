/*
 * Fills the four view fields of a GamePraiseActionView from its inflated layout. bind finds each
 * id in the source and casts it to the field's declared type. unbind clears the same four fields
 * to null.
 */
package com.sh.iwantstudy.view.game;

import android.view.View;

import com.sh.iwantstudy.R;

public class GamePraiseActionView$$ViewBinder<T extends com.sh.iwantstudy.view.game.GamePraiseActionView> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair finds the view, failing if it is missing, then casts it to the field type. A view
    // of another type under that id, such as a plain ImageView where a CircleImageView is
    // declared, fails at the cast.
    view = finder.findRequiredView(source, R.id.civ_game_praise_send, "field 'civGamePraiseSend'");
    target.civGamePraiseSend = finder.castView(view, R.id.civ_game_praise_send, "field 'civGamePraiseSend'");
    view = finder.findRequiredView(source, R.id.civ_game_praise_receive, "field 'civGamePraiseReceive'");
    target.civGamePraiseReceive = finder.castView(view, R.id.civ_game_praise_receive, "field 'civGamePraiseReceive'");
    view = finder.findRequiredView(source, R.id.iv_game_praise_flag, "field 'ivGamePraiseFlag'");
    target.ivGamePraiseFlag = finder.castView(view, R.id.iv_game_praise_flag, "field 'ivGamePraiseFlag'");
    view = finder.findRequiredView(source, R.id.ll_game_praise_action, "field 'llGamePraiseAction'");
    target.llGamePraiseAction = finder.castView(view, R.id.ll_game_praise_action, "field 'llGamePraiseAction'");
  }

  @Override public void unbind(T target) {
    target.civGamePraiseSend = null;
    target.civGamePraiseReceive = null;
    target.ivGamePraiseFlag = null;
    target.llGamePraiseAction = null;
  }
}
