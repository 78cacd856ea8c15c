/*
 * Binds the activity's six view fields to their views in the inflated layout and routes taps on
 * the cover image and the action button to the activity's onViewClicked. Each lookup uses
 * findRequiredView, so a layout without one of these ids fails during bind instead of leaving a
 * null field. unbind clears the same six fields after use.
 */
package com.sh.iwantstudy.activity.publish;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class ReleaseApplyRulesActivity$$ViewBinder<T extends ReleaseApplyRulesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only ends up in the error raised when the id is missing from the
    // layout; it has no effect on a successful lookup.
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.wv_release_content, "field 'mWvReleaseContent'");
    target.mWvReleaseContent = finder.castView(view, R.id.wv_release_content, "field 'mWvReleaseContent'");
    view = finder.findRequiredView(source, R.id.tv_release_apply, "field 'mTvReleaseApply' and method 'onViewClicked'");
    target.mTvReleaseApply = finder.castView(view, R.id.tv_release_apply, "field 'mTvReleaseApply'");
    // The debouncing listener ignores further taps until the main thread handles its next message,
    // so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_live_title, "field 'mEtLiveTitle'");
    target.mEtLiveTitle = finder.castView(view, R.id.et_live_title, "field 'mEtLiveTitle'");
    view = finder.findRequiredView(source, R.id.iv_live_cover, "field 'mIvLiveCover' and method 'onViewClicked'");
    target.mIvLiveCover = finder.castView(view, R.id.iv_live_cover, "field 'mIvLiveCover'");
    // The cover image and the action button share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_live_container, "field 'mLlLiveContainer'");
    target.mLlLiveContainer = finder.castView(view, R.id.ll_live_container, "field 'mLlLiveContainer'");
  }
  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mNavbar = null;
    target.mWvReleaseContent = null;
    target.mTvReleaseApply = null;
    target.mEtLiveTitle = null;
    target.mIvLiveCover = null;
    target.mLlLiveContainer = null;
  }
}
