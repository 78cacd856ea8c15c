/*
 * Wires the report screen's views into the fields of GameReportActivity by resource id, and
 * detaches them again. bind looks up each id, casts the view to its field's type and stores it. It
 * also gives the submit button a debounced click listener that calls onViewClicked. unbind clears
 * every field that bind set, so the activity may use these fields only between the two calls.
 */
package com.sh.iwantstudy.activity.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class GameReportActivity$$ViewBinder<T extends GameReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; findRequiredView fails with the given description when
    // the id is absent from the inflated layout, so every view listed here must exist in the
    // layout.
    View view;
    view = finder.findRequiredView(source, R.id.gnb_game_report_title, "field 'gnbGameReportTitle'");
    target.gnbGameReportTitle = finder.castView(view, R.id.gnb_game_report_title, "field 'gnbGameReportTitle'");
    view = finder.findRequiredView(source, R.id.cb_game_report_option1, "field 'cbGameReportOption1'");
    target.cbGameReportOption1 = finder.castView(view, R.id.cb_game_report_option1, "field 'cbGameReportOption1'");
    view = finder.findRequiredView(source, R.id.cb_game_report_option2, "field 'cbGameReportOption2'");
    target.cbGameReportOption2 = finder.castView(view, R.id.cb_game_report_option2, "field 'cbGameReportOption2'");
    view = finder.findRequiredView(source, R.id.cb_game_report_option3, "field 'cbGameReportOption3'");
    target.cbGameReportOption3 = finder.castView(view, R.id.cb_game_report_option3, "field 'cbGameReportOption3'");
    view = finder.findRequiredView(source, R.id.cb_game_report_option4, "field 'cbGameReportOption4'");
    target.cbGameReportOption4 = finder.castView(view, R.id.cb_game_report_option4, "field 'cbGameReportOption4'");
    view = finder.findRequiredView(source, R.id.et_game_report_text, "field 'etGameReportText'");
    target.etGameReportText = finder.castView(view, R.id.et_game_report_text, "field 'etGameReportText'");
    // This description names both the field and the method because the same view is stored in a
    // field and also receives the click handler below.
    view = finder.findRequiredView(source, R.id.btn_game_report_submit, "field 'btnGameReportSubmit' and method 'onViewClicked'");
    target.btnGameReportSubmit = finder.castView(view, R.id.btn_game_report_submit, "field 'btnGameReportSubmit'");
    // The debouncing listener swallows rapid repeated taps, so a quick double tap does not call
    // onViewClicked twice and post the report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.civ_game_report_icon, "field 'civGameReportIcon'");
    target.civGameReportIcon = finder.castView(view, R.id.civ_game_report_icon, "field 'civGameReportIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_report_name, "field 'tvGameReportName'");
    target.tvGameReportName = finder.castView(view, R.id.tv_game_report_name, "field 'tvGameReportName'");
  }

  @Override
  public void unbind(T target) {
    // unbind nulls the fields only; the click listener stays attached to the button view itself.
    target.gnbGameReportTitle = null;
    target.cbGameReportOption1 = null;
    target.cbGameReportOption2 = null;
    target.cbGameReportOption3 = null;
    target.cbGameReportOption4 = null;
    target.etGameReportText = null;
    target.btnGameReportSubmit = null;
    target.civGameReportIcon = null;
    target.tvGameReportName = null;
  }
}
