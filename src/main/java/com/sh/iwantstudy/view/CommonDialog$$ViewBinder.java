/*
 * Finds CommonDialog's title, message, two buttons and tvDialogCut by id and stores each in its
 * field. Both buttons get a debounced handler calling the dialog's onClick, which dismisses only
 * for the cancel id. A confirm tap therefore does nothing until a caller sets a listener.
 * findRequiredView throws if a layout passed to the dialog lacks any of these ids.
 */
package com.sh.iwantstudy.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class CommonDialog$$ViewBinder<T extends com.sh.iwantstudy.view.CommonDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    target.tvDialogTitle = finder.castView(view, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    view = finder.findRequiredView(source, R.id.tv_dialong_content, "field 'tvDialongContent'");
    target.tvDialongContent = finder.castView(view, R.id.tv_dialong_content, "field 'tvDialongContent'");
    view = finder.findRequiredView(source, R.id.btn_dialog_cancel, "field 'btnDialogCancel' and method 'onClick'");
    target.btnDialogCancel = finder.castView(view, R.id.btn_dialog_cancel, "field 'btnDialogCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // This handler only matters until a setter replaces it, since onClick has no case for this id.
    view = finder.findRequiredView(source, R.id.btn_dialog_confir, "field 'btnDialogConfir' and method 'onClick'");
    target.btnDialogConfir = finder.castView(view, R.id.btn_dialog_confir, "field 'btnDialogConfir'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dialog_cut, "field 'tvDialogCut'");
    target.tvDialogCut = finder.castView(view, R.id.tv_dialog_cut, "field 'tvDialogCut'");
  }

  /**
   * Clears the five fields; the dialog's setters throw until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvDialogTitle = null;
    target.tvDialongContent = null;
    target.btnDialogCancel = null;
    target.btnDialogConfir = null;
    target.tvDialogCut = null;
  }
}
