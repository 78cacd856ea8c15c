/*
 * Binds GameRuleActivity's three views from the inflated layout and wires up the close icon, for
 * ButterKnife to call with the activity as target. bind looks up each view by id, casts it and
 * stores it in the target's field. A missing view or a wrong type stops binding with an exception
 * that names the field. unbind clears the three fields so the activity drops its references to the
 * views.
 */
package com.sh.iwantstudy.activity.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ruffian.library.widget.RRelativeLayout;
import com.sh.iwantstudy.R;

public class GameRuleActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.game.GameRuleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_game_rule_info, "field 'tvGameRuleInfo'");
    target.tvGameRuleInfo = (TextView) finder.castView(view, R.id.tv_game_rule_info, "field 'tvGameRuleInfo'");
    view = finder.findRequiredView(source, R.id.rl_game_rule_container, "field 'rlGameRuleContainer'");
    target.rlGameRuleContainer = (RRelativeLayout) finder.castView(view, R.id.rl_game_rule_container, "field 'rlGameRuleContainer'");
    view = finder.findRequiredView(source, R.id.iv_game_rule_close, "field 'ivGameRuleClose' and method 'onViewClicked'");
    target.ivGameRuleClose = (ImageView) finder.castView(view, R.id.iv_game_rule_close, "field 'ivGameRuleClose'");
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvGameRuleInfo = null;
    target.rlGameRuleContainer = null;
    target.ivGameRuleClose = null;
  }
}
