/*
 * Fills the dialog's eight view fields from its inflated layout and clears them again, so the
 * dialog code can use them as plain fields. bind looks up each id in the source, fails with a
 * message naming the field if the id is absent, and casts the view to the field's type. unbind
 * sets every field back to null so the views are no longer held after release.
 */
package com.sh.iwantstudy.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class SingleMultiChoiceDialog$$ViewBinder<T extends SingleMultiChoiceDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached through ButterKnife.bind(this) in the dialog's onCreate, which must run after
   * setContentView so the ids exist. A missing id throws at that point, and the fields after it
   * stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    target.tvDialogTitle = (TextView) finder.castView(view, R.id.tv_dialog_title, "field 'tvDialogTitle'");
    view = finder.findRequiredView(source, R.id.btn_dialog_cancel, "field 'btnDialogCancel'");
    target.btnDialogCancel = (Button) finder.castView(view, R.id.btn_dialog_cancel, "field 'btnDialogCancel'");
    view = finder.findRequiredView(source, R.id.btn_dialog_confir, "field 'btnDialogConfir'");
    target.btnDialogConfir = (Button) finder.castView(view, R.id.btn_dialog_confir, "field 'btnDialogConfir'");
    view = finder.findRequiredView(source, R.id.tv_dialog_cut, "field 'tvDialogCut'");
    target.tvDialogCut = (TextView) finder.castView(view, R.id.tv_dialog_cut, "field 'tvDialogCut'");
    view = finder.findRequiredView(source, R.id.rg_dialogchoice, "field 'rgDialogChoice'");
    target.rgDialogChoice = (RadioGroup) finder.castView(view, R.id.rg_dialogchoice, "field 'rgDialogChoice'");
    view = finder.findRequiredView(source, R.id.relayout_addview, "field 'relayoutAddview'");
    target.relayoutAddview = (LinearLayout) finder.castView(view, R.id.relayout_addview, "field 'relayoutAddview'");
    view = finder.findRequiredView(source, R.id.sv_dialogchoice, "field 'svDialogchoice'");
    target.svDialogchoice = (ScrollView) finder.castView(view, R.id.sv_dialogchoice, "field 'svDialogchoice'");
    view = finder.findRequiredView(source, R.id.ll_dialogchoice_multi, "field 'llDialogChoiceMulti'");
    target.llDialogChoiceMulti = (LinearLayout) finder.castView(view, R.id.ll_dialogchoice_multi, "field 'llDialogChoiceMulti'");
  }

  /**
   * After this, any dialog method that touches these fields throws a NullPointerException until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvDialogTitle = null;
    target.btnDialogCancel = null;
    target.btnDialogConfir = null;
    target.tvDialogCut = null;
    target.rgDialogChoice = null;
    target.relayoutAddview = null;
    target.svDialogchoice = null;
    target.llDialogChoiceMulti = null;
  }
}
