/*
 * Wires a DefaultViewHolder to its row view and releases it again. bind looks each view up by id,
 * fails with the quoted field name if the view is missing, and casts it to the field's type.
 * unbind nulls both fields.
 */
package com.sh.iwantstudy.adpater.search;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class SearchRecommendAdapter$DefaultViewHolder$$ViewBinder<T extends SearchRecommendAdapter.DefaultViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_find_default_icon, "field 'ivFindDefaultIcon'");
    target.ivFindDefaultIcon = finder.castView(view, R.id.iv_find_default_icon, "field 'ivFindDefaultIcon'");
    view = finder.findRequiredView(source, R.id.rl_find_default_root, "field 'rlFindDefaultRoot'");
    target.rlFindDefaultRoot = finder.castView(view, R.id.rl_find_default_root, "field 'rlFindDefaultRoot'");
  }

  /**
   * Sets to null the same two fields that bind set, so the holder stops referring to the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.ivFindDefaultIcon = null;
    target.rlFindDefaultRoot = null;
  }
}
