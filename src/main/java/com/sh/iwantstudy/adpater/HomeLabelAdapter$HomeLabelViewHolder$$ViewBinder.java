/*
 * Looks up the required view with id tv_item_lables in the source, casts it to TextView and stores
 * it in the holder's tvItemLables field; unbind sets that field back to null.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class HomeLabelAdapter$HomeLabelViewHolder$$ViewBinder<T extends HomeLabelAdapter.HomeLabelViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_lables, "field 'tvItemLables'");
    target.tvItemLables = (TextView) finder.castView(view, R.id.tv_item_lables, "field 'tvItemLables'");
  }

  @Override public void unbind(T target) {
    target.tvItemLables = null;
  }
}
