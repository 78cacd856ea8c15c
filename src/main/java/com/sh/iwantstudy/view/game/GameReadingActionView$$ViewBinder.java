/*
 * Copies five views from an inflated reading action layout into the fields of a
 * GameReadingActionView, and clears them again on unbind. bind must run before the view's
 * visibility or listener methods, because those methods use these fields with no null checks.
 */
package com.sh.iwantstudy.view.game;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * 阅读的操作区
 */

public class GameReadingActionView$$ViewBinder<T extends GameReadingActionView>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, and castView casts the found view to the field's declared type, so a layout mismatch
    // shows up here rather than later.
    view = finder.findRequiredView(source, R.id.btn_reading_listen_action, "field 'btnReadingListenAction'");
    target.btnReadingListenAction = finder.castView(view, R.id.btn_reading_listen_action, "field 'btnReadingListenAction'");
    view = finder.findRequiredView(source, R.id.btn_reading_submit_action, "field 'btnReadingSubmitAction'");
    target.btnReadingSubmitAction = finder.castView(view, R.id.btn_reading_submit_action, "field 'btnReadingSubmitAction'");
    view = finder.findRequiredView(source, R.id.iv_reading_start, "field 'ivReadingStart'");
    target.ivReadingStart = finder.castView(view, R.id.iv_reading_start, "field 'ivReadingStart'");
    view = finder.findRequiredView(source, R.id.iv_reading_over, "field 'ivReadingOver'");
    target.ivReadingOver = finder.castView(view, R.id.iv_reading_over, "field 'ivReadingOver'");
    view = finder.findRequiredView(source, R.id.iv_reading_retry, "field 'ivReadingRetry'");
    target.ivReadingRetry = finder.castView(view, R.id.iv_reading_retry, "field 'ivReadingRetry'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every field is null again, so any later call to a target method that touches
    // them throws.
    target.btnReadingListenAction = null;
    target.btnReadingSubmitAction = null;
    target.ivReadingStart = null;
    target.ivReadingOver = null;
    target.ivReadingRetry = null;
  }
}
