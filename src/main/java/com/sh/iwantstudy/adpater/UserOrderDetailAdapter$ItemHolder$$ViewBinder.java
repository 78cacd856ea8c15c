/*
 * Connects an UserOrderDetailAdapter.ItemHolder to its row layout through ButterKnife: bind fills
 * mTvItemTitle and mTvItemContent with the views found by resource id, and unbind clears both.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class UserOrderDetailAdapter$ItemHolder$$ViewBinder<T extends UserOrderDetailAdapter.ItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'mTvItemTitle'");
    target.mTvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'mTvItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_content, "field 'mTvItemContent'");
    target.mTvItemContent = finder.castView(view, R.id.tv_item_content, "field 'mTvItemContent'");
  }

  /**
   * After unbind the holder's text views are null, so any later setText on them needs a new bind
   * first.
   */
  @Override public void unbind(T target) {
    target.mTvItemTitle = null;
    target.mTvItemContent = null;
  }
}
