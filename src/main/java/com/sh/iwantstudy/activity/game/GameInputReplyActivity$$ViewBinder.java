package com.sh.iwantstudy.activity.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class GameInputReplyActivity$$ViewBinder<T extends GameInputReplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.etGameInputReply = finder.castView(finder.findRequiredView(source, R.id.et_game_input_reply, "field 'etGameInputReply'"), R.id.et_game_input_reply, "field 'etGameInputReply'");
    // One lookup serves both the field and the click listener.
    View view = finder.findRequiredView(source, R.id.btn_game_input_reply_send, "field 'btnGameInputReplySend' and method 'onViewClicked'");
    target.btnGameInputReplySend = finder.castView(view, R.id.btn_game_input_reply_send, "field 'btnGameInputReplySend'");
    // The debouncing listener drops rapid repeat taps, so a double tap cannot send the reply
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlGameInputReplyBottom = finder.castView(finder.findRequiredView(source, R.id.rl_game_input_reply_bottom, "field 'rlGameInputReplyBottom'"), R.id.rl_game_input_reply_bottom, "field 'rlGameInputReplyBottom'");
    // findRequiredView throws when the layout lacks this id, so the layout and the field must stay
    // in step.
    target.ivGameInputReplyBlank = finder.castView(finder.findRequiredView(source, R.id.iv_game_input_reply_blank, "field 'ivGameInputReplyBlank'"), R.id.iv_game_input_reply_blank, "field 'ivGameInputReplyBlank'");
  }

  @Override
  public void unbind(T target) {
    // Clears every bound view so the activity holds no views after unbind.
    target.etGameInputReply = null;
    target.btnGameInputReplySend = null;
    target.rlGameInputReplyBottom = null;
    target.ivGameInputReplyBlank = null;
  }
}
