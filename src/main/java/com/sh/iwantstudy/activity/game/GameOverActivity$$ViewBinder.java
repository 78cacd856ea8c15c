/*
 * Binds GameOverActivity's header views, the result list and three buttons from the layout. All
 * three buttons call the same onViewClicked(View), which tells them apart by the clicked view's
 * id. unbind clears the ten fields.
 */
package com.sh.iwantstudy.activity.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class GameOverActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.game.GameOverActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description if its id is missing, so the layout
    // must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.civ_game_over1_icon, "field 'civGameOver1Icon'");
    target.civGameOver1Icon = finder.castView(view, R.id.civ_game_over1_icon, "field 'civGameOver1Icon'");
    view = finder.findRequiredView(source, R.id.tv_game_over1_name, "field 'tvGameOver1Name'");
    target.tvGameOver1Name = finder.castView(view, R.id.tv_game_over1_name, "field 'tvGameOver1Name'");
    view = finder.findRequiredView(source, R.id.tv_game_over_ming, "field 'tvGameOverMing'");
    target.tvGameOverMing = finder.castView(view, R.id.tv_game_over_ming, "field 'tvGameOverMing'");
    view = finder.findRequiredView(source, R.id.tv_game_over_rob_subject, "field 'tvGameOverRobSubject'");
    target.tvGameOverRobSubject = finder.castView(view, R.id.tv_game_over_rob_subject, "field 'tvGameOverRobSubject'");
    view = finder.findRequiredView(source, R.id.tv_game_over_percent, "field 'tvGameOverPercent'");
    target.tvGameOverPercent = finder.castView(view, R.id.tv_game_over_percent, "field 'tvGameOverPercent'");
    view = finder.findRequiredView(source, R.id.rv_game_over_list, "field 'rvGameOverList'");
    target.rvGameOverList = finder.castView(view, R.id.rv_game_over_list, "field 'rvGameOverList'");
    // The clicked view is passed on so the activity's switch can branch on
    // R.id.btn_game_over_return.
    view = finder.findRequiredView(source, R.id.btn_game_over_return, "field 'btnGameOverReturn' and method 'onViewClicked'");
    target.btnGameOverReturn = finder.castView(view, R.id.btn_game_over_return, "field 'btnGameOverReturn'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not start two
    // navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same handler as the return button; the activity's switch matches
    // R.id.btn_game_over_try_again.
    view = finder.findRequiredView(source, R.id.btn_game_over_try_again, "field 'btnGameOverTryAgain' and method 'onViewClicked'");
    target.btnGameOverTryAgain = finder.castView(view, R.id.btn_game_over_try_again, "field 'btnGameOverTryAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same handler again; matched by R.id.btn_game_over_share, which starts the share screen each
    // time it fires.
    view = finder.findRequiredView(source, R.id.btn_game_over_share, "field 'btnGameOverShare' and method 'onViewClicked'");
    target.btnGameOverShare = finder.castView(view, R.id.btn_game_over_share, "field 'btnGameOverShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field; the activity sets its background according to game type.
    view = finder.findRequiredView(source, R.id.iv_game_score, "field 'ivGameScore'");
    target.ivGameScore = finder.castView(view, R.id.iv_game_score, "field 'ivGameScore'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these are null, so onViewClicked or the header code must not run on an unbound
    // target.
    target.civGameOver1Icon = null;
    target.tvGameOver1Name = null;
    target.tvGameOverMing = null;
    target.tvGameOverRobSubject = null;
    target.tvGameOverPercent = null;
    target.rvGameOverList = null;
    target.btnGameOverReturn = null;
    target.btnGameOverTryAgain = null;
    target.btnGameOverShare = null;
    target.ivGameScore = null;
  }
}
