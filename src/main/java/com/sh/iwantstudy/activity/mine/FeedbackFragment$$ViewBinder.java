/*
 * Binds the feedback text and QQ fields of the feedback screen, and sends commit-button taps to
 * the fragment's onClick through a debouncing listener that ignores taps in quick succession.
 * Unbind nulls only the two fields.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;
import android.widget.EditText;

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
        // This lookup is required, so a layout without the commit button fails at bind time with a
        // message naming onClick.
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
