/*
 * Connects a ScoreDialog to its layout. It finds the picture, content and button views by id,
 * casts them into the dialog's fields, and routes taps on the close area to the dialog's onClick.
 * unbind clears the three fields.
 */
package com.sh.iwantstudy.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class ScoreDialog$$ViewBinder<T extends ScoreDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent from the
    // source.
    view = finder.findRequiredView(source, R.id.iv_score_pic, "field 'mIvScorePic'");
    target.mIvScorePic = finder.castView(view, R.id.iv_score_pic, "field 'mIvScorePic'");
    view = finder.findRequiredView(source, R.id.tv_score_content, "field 'mTvScoreContent'");
    target.mTvScoreContent = finder.castView(view, R.id.tv_score_content, "field 'mTvScoreContent'");
    view = finder.findRequiredView(source, R.id.tv_got, "field 'mTvGot'");
    target.mTvGot = finder.castView(view, R.id.tv_got, "field 'mTvGot'");
    // The close view is not stored. Only its click listener is set, and that listener rejects
    // rapid repeat taps.
    view = finder.findRequiredView(source, R.id.fl_score_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * The click listener set in bind stays on its view.
   */
  @Override public void unbind(T target) {
    target.mIvScorePic = null;
    target.mTvScoreContent = null;
    target.mTvGot = null;
  }
}
