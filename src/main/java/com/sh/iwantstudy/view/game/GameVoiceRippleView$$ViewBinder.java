/*
 * Copies the five ripple images from the inflated voice ripple layout into the fields of a
 * GameVoiceRippleView, which animates them. All five ids must exist in that layout, and unbind
 * clears every field.
 */
package com.sh.iwantstudy.view.game;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * 语音线
 */

public class GameVoiceRippleView$$ViewBinder<T extends GameVoiceRippleView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message naming the quoted field when the id is missing, and
    // castView casts the view to ImageView.
    view = finder.findRequiredView(source, R.id.iv_game_voice_ripple_1, "field 'ivGameVoiceRipple1'");
    target.ivGameVoiceRipple1 = finder.castView(view, R.id.iv_game_voice_ripple_1, "field 'ivGameVoiceRipple1'");
    view = finder.findRequiredView(source, R.id.iv_game_voice_ripple_2, "field 'ivGameVoiceRipple2'");
    target.ivGameVoiceRipple2 = finder.castView(view, R.id.iv_game_voice_ripple_2, "field 'ivGameVoiceRipple2'");
    view = finder.findRequiredView(source, R.id.iv_game_voice_ripple_3, "field 'ivGameVoiceRipple3'");
    target.ivGameVoiceRipple3 = finder.castView(view, R.id.iv_game_voice_ripple_3, "field 'ivGameVoiceRipple3'");
    view = finder.findRequiredView(source, R.id.iv_game_voice_ripple_4, "field 'ivGameVoiceRipple4'");
    target.ivGameVoiceRipple4 = finder.castView(view, R.id.iv_game_voice_ripple_4, "field 'ivGameVoiceRipple4'");
    view = finder.findRequiredView(source, R.id.iv_game_voice_ripple_5, "field 'ivGameVoiceRipple5'");
    target.ivGameVoiceRipple5 = finder.castView(view, R.id.iv_game_voice_ripple_5, "field 'ivGameVoiceRipple5'");
  }

  @Override
  public void unbind(T target) {
    // With these fields null, calling start or over on the target would throw.
    target.ivGameVoiceRipple1 = null;
    target.ivGameVoiceRipple2 = null;
    target.ivGameVoiceRipple3 = null;
    target.ivGameVoiceRipple4 = null;
    target.ivGameVoiceRipple5 = null;
  }
}
