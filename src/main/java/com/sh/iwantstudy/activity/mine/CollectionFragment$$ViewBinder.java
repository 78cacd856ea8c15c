/*
 * Binds the fragment's single recycler view field and clears it again: bind finds the required
 * view by id and casts it into the field, and unbind sets the field back to null.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;

public class CollectionFragment$$ViewBinder<T extends CollectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plv_collection_detail, "field 'mPlvCollectionDetail'");
    target.mPlvCollectionDetail = (XRecyclerView) finder.castView(view, R.id.plv_collection_detail, "field 'mPlvCollectionDetail'");
  }

  @Override
  public void unbind(T target) {
    target.mPlvCollectionDetail = null;
  }
}
