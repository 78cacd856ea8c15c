/*
 * Connects a ConfirmBar to the ten child views of its inflated layout: a left and right button
 * pair, an upload area and a single confirm area, each a container plus its text or icon. bind
 * looks each id up in source and assigns the matching package-private field; unbind sets every one
 * back to null so the bar no longer holds them.
 */
package com.sh.iwantstudy.view;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class ConfirmBar$$ViewBinder<T extends ConfirmBar> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: a missing id stops binding with an error naming the field, and
    // castView fails the same way if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.tv_confirm_left, "field 'tvConfirmLeft'");
    target.tvConfirmLeft = finder.castView(view, R.id.tv_confirm_left, "field 'tvConfirmLeft'");
    view = finder.findRequiredView(source, R.id.tv_confirm_right, "field 'tvConfirmRight'");
    target.tvConfirmRight = finder.castView(view, R.id.tv_confirm_right, "field 'tvConfirmRight'");
    view = finder.findRequiredView(source, R.id.rl_confirm_left, "field 'rlConfirmLeft'");
    target.rlConfirmLeft = finder.castView(view, R.id.rl_confirm_left, "field 'rlConfirmLeft'");
    view = finder.findRequiredView(source, R.id.rl_confirm_right, "field 'rlConfirmRight'");
    target.rlConfirmRight = finder.castView(view, R.id.rl_confirm_right, "field 'rlConfirmRight'");
    view = finder.findRequiredView(source, R.id.tv_confirm_upload, "field 'tvConfirmUpload'");
    target.tvConfirmUpload = finder.castView(view, R.id.tv_confirm_upload, "field 'tvConfirmUpload'");
    view = finder.findRequiredView(source, R.id.iv_confirm_upload, "field 'ivConfirmUpload'");
    target.ivConfirmUpload = finder.castView(view, R.id.iv_confirm_upload, "field 'ivConfirmUpload'");
    view = finder.findRequiredView(source, R.id.rl_confirm_upload, "field 'rlConfirmUpload'");
    target.rlConfirmUpload = finder.castView(view, R.id.rl_confirm_upload, "field 'rlConfirmUpload'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm'");
    target.ivConfirm = finder.castView(view, R.id.iv_confirm, "field 'ivConfirm'");
    view = finder.findRequiredView(source, R.id.rl_confirm, "field 'rlConfirm'");
    target.rlConfirm = finder.castView(view, R.id.rl_confirm, "field 'rlConfirm'");
  }

  /**
   * Clears the same ten fields bind set; after this the bar's setters would throw on a null field
   * until it is bound again.
   */
  @Override public void unbind(T target) {
    target.tvConfirmLeft = null;
    target.tvConfirmRight = null;
    target.rlConfirmLeft = null;
    target.rlConfirmRight = null;
    target.tvConfirmUpload = null;
    target.ivConfirmUpload = null;
    target.rlConfirmUpload = null;
    target.tvConfirm = null;
    target.ivConfirm = null;
    target.rlConfirm = null;
  }
}
