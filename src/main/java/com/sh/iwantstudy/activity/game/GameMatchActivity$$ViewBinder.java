/*
 * Binds GameMatchActivity's navigation bar, quit button, hint image and match animation from the
 * layout into its package-visible fields, and routes quit-button clicks to onViewClicked; unbind
 * clears the same four fields.
 */
package com.sh.iwantstudy.activity.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class GameMatchActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.game.GameMatchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.game_navbar, "field 'gameNavigationBar'");
    target.gameNavigationBar = finder.castView(view, R.id.game_navbar, "field 'gameNavigationBar'");
    // One lookup serves both the field and the click handler, so the description names both;
    // findRequiredView fails with that text if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.btn_game_quit_match, "field 'btnGameQuitMatch' and method 'onViewClicked'");
    target.btnGameQuitMatch = finder.castView(view, R.id.btn_game_quit_match, "field 'btnGameQuitMatch'");
    // DebouncingOnClickListener drops rapid repeat taps, so one press sends one cancel request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_game_match_hint, "field 'ivGameMatchHint'");
    target.ivGameMatchHint = finder.castView(view, R.id.iv_game_match_hint, "field 'ivGameMatchHint'");
    view = finder.findRequiredView(source, R.id.game_match_gif, "field 'gameMatchGif'");
    target.gameMatchGif = finder.castView(view, R.id.game_match_gif, "field 'gameMatchGif'");
  }

  @Override
  public void unbind(T target) {
    target.gameNavigationBar = null;
    target.btnGameQuitMatch = null;
    target.ivGameMatchHint = null;
    target.gameMatchGif = null;
  }
}
