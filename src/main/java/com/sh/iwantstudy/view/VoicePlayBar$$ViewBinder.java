/*
 * Looks up five required child views in source by id, casts each to its field's type, stores it on
 * the VoicePlayBar target and wires the close container's click to the target's onViewClicked;
 * unbind clears the same five fields.
 */
package com.sh.iwantstudy.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daasuu.ahp.AnimateHorizontalProgressBar;
import com.sh.iwantstudy.R;

public class VoicePlayBar$$ViewBinder<T extends com.sh.iwantstudy.view.VoicePlayBar>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_voicebar_name, "field 'tvVoicebarName'");
    target.tvVoicebarName = finder.castView(view, R.id.tv_voicebar_name, "field 'tvVoicebarName'");
    view = finder.findRequiredView(source, R.id.iv_voicebar_play, "field 'ivVoicebarPlay'");
    target.ivVoicebarPlay = finder.castView(view, R.id.iv_voicebar_play, "field 'ivVoicebarPlay'");
    // The close container is the only view here that gets a click handler, so tapping it goes
    // through onViewClicked, which releases the player and hides the bar.
    view = finder.findRequiredView(source, R.id.rl_voice_close, "field 'rlVoiceClose' and method 'onViewClicked'");
    target.rlVoiceClose = finder.castView(view, R.id.rl_voice_close, "field 'rlVoiceClose'");
    // The debouncing listener filters out repeat clicks that arrive together, so one burst of taps
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_voicebar_close, "field 'ivVoicebarClose'");
    target.ivVoicebarClose = finder.castView(view, R.id.iv_voicebar_close, "field 'ivVoicebarClose'");
    view = finder.findRequiredView(source, R.id.apb_voicebar_progress, "field 'apbVoicebarProgress'");
    target.apbVoicebarProgress = finder.castView(view, R.id.apb_voicebar_progress, "field 'apbVoicebarProgress'");
  }

  /**
   * Only the view fields are cleared; the target has to be bound again before playVoice touches
   * them.
   */
  @Override public void unbind(T target) {
    target.tvVoicebarName = null;
    target.ivVoicebarPlay = null;
    target.rlVoiceClose = null;
    target.ivVoicebarClose = null;
    target.apbVoicebarProgress = null;
  }
}
