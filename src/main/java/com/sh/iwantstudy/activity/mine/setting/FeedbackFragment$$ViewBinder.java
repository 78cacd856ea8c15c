/*
 * Wires the feedback form through ButterKnife. The two text fields are looked up and cast into the
 * fragment's fields. The commit button has no field and gets a debouncing listener that calls the
 * no-argument onClick. unbind clears only the two fields.
 */
package com.sh.iwantstudy.activity.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class FeedbackFragment$$ViewBinder<T extends FeedbackFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_feedback_content, "field 'mEtFeedbackContent'");
    target.mEtFeedbackContent = finder.castView(view, R.id.et_feedback_content, "field 'mEtFeedbackContent'");
    view = finder.findRequiredView(source, R.id.et_feedback_qq, "field 'mEtFeedbackQq'");
    target.mEtFeedbackQq = finder.castView(view, R.id.et_feedback_qq, "field 'mEtFeedbackQq'");
    // The view is fetched only to attach the listener, so nothing is stored for it.
    view = finder.findRequiredView(source, R.id.btn_feedback_commit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtFeedbackContent = null;
    target.mEtFeedbackQq = null;
  }
}
