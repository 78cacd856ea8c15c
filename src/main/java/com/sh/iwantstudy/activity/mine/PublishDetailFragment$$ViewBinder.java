/*
 * Binds the pull-to-refresh list with id plv_focus_detail into PublishDetailFragment's
 * mPlvPublishDetail field, and fails with that field name in the message when the layout lacks the
 * view.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class PublishDetailFragment$$ViewBinder<T extends com.sh.iwantstudy.activity.mine.PublishDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plv_focus_detail, "field 'mPlvPublishDetail'");
    target.mPlvPublishDetail = finder.castView(view, R.id.plv_focus_detail, "field 'mPlvPublishDetail'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the reference on unbind lets the destroyed view be collected.
    target.mPlvPublishDetail = null;
  }
}
