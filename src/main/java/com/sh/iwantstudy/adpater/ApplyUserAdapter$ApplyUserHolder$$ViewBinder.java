/*
 * Connects each ApplyUserHolder field to its view in an inflated apply-user row, and later
 * detaches them. bind must run before the adapter touches any holder field. unbind drops the seven
 * references so the holder no longer points at the views.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class ApplyUserAdapter$ApplyUserHolder$$ViewBinder<T extends ApplyUserAdapter.ApplyUserHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the row lacks the id, and castView checks the found view against
   * the field's declared type. The quoted field name appears in either error message.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_apply_icon, "field 'mIvApplyIcon'");
    target.mIvApplyIcon = finder.castView(view, R.id.iv_apply_icon, "field 'mIvApplyIcon'");
    view = finder.findRequiredView(source, R.id.tv_apply_time, "field 'mTvApplyTime'");
    target.mTvApplyTime = finder.castView(view, R.id.tv_apply_time, "field 'mTvApplyTime'");
    view = finder.findRequiredView(source, R.id.tv_apply_name, "field 'mTvApplyName'");
    target.mTvApplyName = finder.castView(view, R.id.tv_apply_name, "field 'mTvApplyName'");
    view = finder.findRequiredView(source, R.id.tv_apply_tag, "field 'mTvApplyTag'");
    target.mTvApplyTag = finder.castView(view, R.id.tv_apply_tag, "field 'mTvApplyTag'");
    view = finder.findRequiredView(source, R.id.tv_apply_type, "field 'mTvApplyType'");
    target.mTvApplyType = finder.castView(view, R.id.tv_apply_type, "field 'mTvApplyType'");
    view = finder.findRequiredView(source, R.id.rv_apply_detail, "field 'mRvApplyDetail'");
    target.mRvApplyDetail = finder.castView(view, R.id.rv_apply_detail, "field 'mRvApplyDetail'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.mRlContainer = finder.castView(view, R.id.rl_container, "field 'mRlContainer'");
  }

  /**
   * Sets every field back to null, matching the seven assignments in bind.
   */
  @Override
  public void unbind(T target) {
    target.mIvApplyIcon = null;
    target.mTvApplyTime = null;
    target.mTvApplyName = null;
    target.mTvApplyTag = null;
    target.mTvApplyType = null;
    target.mRvApplyDetail = null;
    target.mRlContainer = null;
  }
}
