/*
 * Binds the collection screen's navigation bar and pull-to-load list into
 * CollectionDetailActivity's fields by view id, failing with the named field if either is missing,
 * and sets both to null in unbind.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class CollectionDetailActivity$$ViewBinder<T extends CollectionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.plv_collection_detail, "field 'mPlvCollectionDetail'");
    target.mPlvCollectionDetail = finder.castView(view, R.id.plv_collection_detail, "field 'mPlvCollectionDetail'");
  }

  /**
   * After unbind, any code that touches mNavbar or mPlvCollectionDetail sees null.
   */
  @Override public void unbind(T target) {
    target.mNavbar = null;
    target.mPlvCollectionDetail = null;
  }
}
