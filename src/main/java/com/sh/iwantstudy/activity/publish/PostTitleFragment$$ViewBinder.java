/*
 * Binds PostTitleFragment's views by resource id. bind looks up each required view in the source,
 * casts it into the matching fragment field, and hooks the two row layouts to the fragment's
 * onClick through debouncing click listeners. unbind nulls the same six fields, so the fragment
 * must not touch them again until bind runs.
 */
package com.sh.iwantstudy.activity.publish;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class PostTitleFragment$$ViewBinder<T extends com.sh.iwantstudy.activity.publish.PostTitleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is what ButterKnife reports when the id is missing from the layout,
    // so a mismatched layout fails here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_post_dynamic, "field 'tvPostDynamic'");
    target.tvPostDynamic = finder.castView(view, R.id.tv_post_dynamic, "field 'tvPostDynamic'");
    view = finder.findRequiredView(source, R.id.v_post_dynamic, "field 'vPostDynamic'");
    target.vPostDynamic = view;
    view = finder.findRequiredView(source, R.id.tv_post_works, "field 'tvPostWorks'");
    target.tvPostWorks = finder.castView(view, R.id.tv_post_works, "field 'tvPostWorks'");
    view = finder.findRequiredView(source, R.id.v_post_works, "field 'vPostWorks'");
    target.vPostWorks = view;
    // One lookup serves both the field and the click handler, which is why the description names
    // both uses.
    view = finder.findRequiredView(source, R.id.ll_post_works, "field 'llPostWorks' and method 'onClick'");
    target.llPostWorks = finder.castView(view, R.id.ll_post_works, "field 'llPostWorks'");
    // The debouncing wrapper collapses rapid repeat taps before they reach onClick, so a double
    // tap does not toast twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_post_dynamic, "field 'llPostDynamic' and method 'onClick'");
    target.llPostDynamic = finder.castView(view, R.id.ll_post_dynamic, "field 'llPostDynamic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvPostDynamic = null;
    target.vPostDynamic = null;
    target.tvPostWorks = null;
    target.vPostWorks = null;
    target.llPostWorks = null;
    target.llPostDynamic = null;
  }
}
