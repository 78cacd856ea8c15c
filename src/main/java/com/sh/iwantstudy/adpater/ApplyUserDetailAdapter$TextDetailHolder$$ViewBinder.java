/*
 * Binds the label and content text views of a detail row to TextDetailHolder, and nulls both on
 * unbind. bind throws if either id is missing from the row or the view has the wrong type.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class ApplyUserDetailAdapter$TextDetailHolder$$ViewBinder<T extends ApplyUserDetailAdapter.TextDetailHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_apply_user_item, "field 'mTvApplyUserItem'");
    target.mTvApplyUserItem = finder.castView(view, R.id.tv_apply_user_item, "field 'mTvApplyUserItem'");
    view = finder.findRequiredView(source, R.id.tv_apply_user_content, "field 'mTvApplyUserContent'");
    target.mTvApplyUserContent = finder.castView(view, R.id.tv_apply_user_content, "field 'mTvApplyUserContent'");
  }

  @Override
  public void unbind(T target) {
    target.mTvApplyUserItem = null;
    target.mTvApplyUserContent = null;
  }
}
