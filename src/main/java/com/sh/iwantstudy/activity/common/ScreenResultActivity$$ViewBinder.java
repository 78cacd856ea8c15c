/*
 * Binds the confirm buttons, their containers and the blank area of ScreenResultActivity to its
 * fields, and clears them on unbind. The activity's init uses these fields, so binding must come
 * before it.
 */
package com.sh.iwantstudy.activity.common;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * Requires the target to be ScreenResultActivity or a subclass, so the generic fields are
 * reachable.
 */
public class ScreenResultActivity$$ViewBinder<T extends ScreenResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_confirm_left, "field 'btnConfirmLeft'");
    target.btnConfirmLeft = (Button) finder.castView(view, R.id.btn_confirm_left, "field 'btnConfirmLeft'");
    view = finder.findRequiredView(source, R.id.rl_confirm_left, "field 'rlConfirmLeft'");
    target.rlConfirmLeft = (RelativeLayout) finder.castView(view, R.id.rl_confirm_left, "field 'rlConfirmLeft'");
    view = finder.findRequiredView(source, R.id.btn_confirm_right, "field 'btnConfirmRight'");
    target.btnConfirmRight = (Button) finder.castView(view, R.id.btn_confirm_right, "field 'btnConfirmRight'");
    view = finder.findRequiredView(source, R.id.rl_confirm_right, "field 'rlConfirmRight'");
    target.rlConfirmRight = (RelativeLayout) finder.castView(view, R.id.rl_confirm_right, "field 'rlConfirmRight'");
    view = finder.findRequiredView(source, R.id.v_screen_blank, "field 'vScreenBlank'");
    // The blank area is kept as a plain View, so no cast is needed.
    target.vScreenBlank = view;
  }

  @Override
  public void unbind(T target) {
    target.btnConfirmLeft = null;
    target.rlConfirmLeft = null;
    target.btnConfirmRight = null;
    target.rlConfirmRight = null;
    target.vScreenBlank = null;
  }
}
