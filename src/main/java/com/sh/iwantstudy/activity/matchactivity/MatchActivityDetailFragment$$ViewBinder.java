/*
 * Binds the detail fragment's WebView, XRecyclerView list and ScrollView by id into the target's
 * fields, casting each view to its widget type; unbind sets all three fields back to null.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;

public class MatchActivityDetailFragment$$ViewBinder<T extends MatchActivityDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // all three ids must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (WebView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.plv_attend_person, "field 'mPlvAttendPerson'");
    target.mPlvAttendPerson = (XRecyclerView) finder.castView(view, R.id.plv_attend_person, "field 'mPlvAttendPerson'");
    view = finder.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'");
    target.mScrollContainer = (ScrollView) finder.castView(view, R.id.scroll_container, "field 'mScrollContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mTvContent = null;
    target.mPlvAttendPerson = null;
    target.mScrollContainer = null;
  }
}
