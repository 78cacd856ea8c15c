/*
 * Binds a CustomRoundProgressBar to its title text, circle progress bar, cancel button and root
 * layout by id, and clears all four fields on unbind.
 */
package com.sh.iwantstudy.view;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class CustomRoundProgressBar$$ViewBinder<T extends CustomRoundProgressBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the dialog's layout must contain all four ids or binding stops
    // with an error naming the missing field.
    view = finder.findRequiredView(source, R.id.tv_roundpb_title, "field 'tvRoundpbTitle'");
    target.tvRoundpbTitle = finder.castView(view, R.id.tv_roundpb_title, "field 'tvRoundpbTitle'");
    view = finder.findRequiredView(source, R.id.cpb_roundpb, "field 'cpbRoundpb'");
    target.cpbRoundpb = finder.castView(view, R.id.cpb_roundpb, "field 'cpbRoundpb'");
    view = finder.findRequiredView(source, R.id.btn_roundpb_cancel, "field 'btnRoundpbCancel'");
    target.btnRoundpbCancel = finder.castView(view, R.id.btn_roundpb_cancel, "field 'btnRoundpbCancel'");
    view = finder.findRequiredView(source, R.id.rl_roundpb_root, "field 'rlRoundpbRoot'");
    target.rlRoundpbRoot = finder.castView(view, R.id.rl_roundpb_root, "field 'rlRoundpbRoot'");
  }

  /**
   * After this the dialog's setters would meet null fields until it is bound again.
   */
  @Override public void unbind(T target) {
    target.tvRoundpbTitle = null;
    target.cpbRoundpb = null;
    target.btnRoundpbCancel = null;
    target.rlRoundpbRoot = null;
  }
}
