/*
 * Binds the quick-reply sheet's views onto a GameQuickReplyActivity. bind finds five views by id
 * and casts each into its field on the target. It also hooks the close view and the down arrow to
 * onViewClicked through debouncing listeners. unbind clears the same five fields and leaves the
 * listeners on the views.
 */
package com.sh.iwantstudy.activity.game;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class GameQuickReplyActivity$$ViewBinder<T extends GameQuickReplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both the field and the click handler depend on this id, so a missing view stops binding with
    // an error message that names both.
    view = (View) finder.findRequiredView(source, R.id.iv_game_quick_reply_blank, "field 'ivGameQuickReplyBlank' and method 'onViewClicked'");
    target.ivGameQuickReplyBlank = (ImageView) finder.castView(view, R.id.iv_game_quick_reply_blank, "field 'ivGameQuickReplyBlank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rv_game_quick_reply_info, "field 'rvGameQuickReplyInfo'");
    target.rvGameQuickReplyInfo = (RecyclerView) finder.castView(view, R.id.rv_game_quick_reply_info, "field 'rvGameQuickReplyInfo'");
    view = (View) finder.findRequiredView(source, R.id.rl_game_quick_reply_info, "field 'rlGameQuickReplyInfo'");
    target.rlGameQuickReplyInfo = (RelativeLayout) finder.castView(view, R.id.rl_game_quick_reply_info, "field 'rlGameQuickReplyInfo'");
    // The down arrow also calls onViewClicked, and the activity finishes for this id as well as
    // for the close view.
    view = (View) finder.findRequiredView(source, R.id.iv_game_quick_reply_down, "field 'ivGameQuickReplyDown' and method 'onViewClicked'");
    target.ivGameQuickReplyDown = (ImageView) finder.castView(view, R.id.iv_game_quick_reply_down, "field 'ivGameQuickReplyDown'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_game_quick_reply_bottom, "field 'rlGameQuickReplyBottom'");
    target.rlGameQuickReplyBottom = (RelativeLayout) finder.castView(view, R.id.rl_game_quick_reply_bottom, "field 'rlGameQuickReplyBottom'");
  }

  @Override
  public void unbind(T target) {
    // After this the activity's view fields stay null until bind runs again.
    target.ivGameQuickReplyBlank = null;
    target.rvGameQuickReplyInfo = null;
    target.rlGameQuickReplyInfo = null;
    target.ivGameQuickReplyDown = null;
    target.rlGameQuickReplyBottom = null;
  }
}
