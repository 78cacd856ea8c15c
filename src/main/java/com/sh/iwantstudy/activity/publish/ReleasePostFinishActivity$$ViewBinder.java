/*
 * Connects the post-finishing activity's layout to its fields and sends clicks on the category and
 * tag rows to its onClick. Butter Knife's finder looks up each view and reports a missing one with
 * the description passed in. bind fills three fields, and unbind clears them.
 */
package com.sh.iwantstudy.activity.publish;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class ReleasePostFinishActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.publish.ReleasePostFinishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_releasePost_category, "field 'rlReleasePostCategory' and method 'onClick'");
    target.rlReleasePostCategory = finder.castView(view, R.id.rl_releasePost_category, "field 'rlReleasePostCategory'");
    // The debouncing listener ignores further clicks until the main thread moves on, so a double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_releasePost_chooseTag, "field 'rlReleasePostChooseTag' and method 'onClick'");
    target.rlReleasePostChooseTag = finder.castView(view, R.id.rl_releasePost_chooseTag, "field 'rlReleasePostChooseTag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = finder.castView(view, R.id.navbar, "field 'navbar'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the views be released; the click listeners stay set on the views
    // themselves.
    target.rlReleasePostCategory = null;
    target.rlReleasePostChooseTag = null;
    target.navbar = null;
  }
}
