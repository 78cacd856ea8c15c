/*
 * Binds the eleven views of one match sign-up row onto the holder's fields, and releases them
 * again. bind looks up each view by its resource id in the given source, casts it to the field's
 * type and assigns it. unbind sets the same fields back to null. So bind must run before the
 * adapter reads the fields, and after unbind they stay unusable until the next bind.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MineMatchApplyAdapter$MatchApplyHolder$$ViewBinder<T extends MineMatchApplyAdapter.MatchApplyHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_match_apply_time, "field 'mTvMatchApplyTime'");
    target.mTvMatchApplyTime = finder.castView(view, R.id.tv_match_apply_time, "field 'mTvMatchApplyTime'");
    view = finder.findRequiredView(source, R.id.tv_match_apply_tag_item, "field 'mTvMatchApplyTagItem'");
    target.mTvMatchApplyTagItem = finder.castView(view, R.id.tv_match_apply_tag_item, "field 'mTvMatchApplyTagItem'");
    view = finder.findRequiredView(source, R.id.tv_match_apply_item, "field 'mTvMatchApplyItem'");
    target.mTvMatchApplyItem = finder.castView(view, R.id.tv_match_apply_item, "field 'mTvMatchApplyItem'");
    view = finder.findRequiredView(source, R.id.ll_match_apply_item, "field 'mLlMatchApplyItem'");
    target.mLlMatchApplyItem = finder.castView(view, R.id.ll_match_apply_item, "field 'mLlMatchApplyItem'");
    view = finder.findRequiredView(source, R.id.tv_match_apply_tag_user, "field 'mTvMatchApplyTagUser'");
    target.mTvMatchApplyTagUser = finder.castView(view, R.id.tv_match_apply_tag_user, "field 'mTvMatchApplyTagUser'");
    view = finder.findRequiredView(source, R.id.tv_match_apply_user, "field 'mTvMatchApplyUser'");
    target.mTvMatchApplyUser = finder.castView(view, R.id.tv_match_apply_user, "field 'mTvMatchApplyUser'");
    view = finder.findRequiredView(source, R.id.tv_match_apply_tag_phone, "field 'mTvMatchApplyTagPhone'");
    target.mTvMatchApplyTagPhone = finder.castView(view, R.id.tv_match_apply_tag_phone, "field 'mTvMatchApplyTagPhone'");
    view = finder.findRequiredView(source, R.id.tv_match_apply_phone, "field 'mTvMatchApplyPhone'");
    target.mTvMatchApplyPhone = finder.castView(view, R.id.tv_match_apply_phone, "field 'mTvMatchApplyPhone'");
    view = finder.findRequiredView(source, R.id.tv_match_apply_detail, "field 'mTvMatchApplyDetail'");
    target.mTvMatchApplyDetail = finder.castView(view, R.id.tv_match_apply_detail, "field 'mTvMatchApplyDetail'");
    view = finder.findRequiredView(source, R.id.tv_match_apply_tag, "field 'mTvMatchApplyTag'");
    target.mTvMatchApplyTag = finder.castView(view, R.id.tv_match_apply_tag, "field 'mTvMatchApplyTag'");
    // The container is the view the adapter attaches the row's click listener to, so it must be
    // bound for taps to work.
    view = finder.findRequiredView(source, R.id.ll_match_apply_container, "field 'mLlMatchApplyContainer'");
    target.mLlMatchApplyContainer = finder.castView(view, R.id.ll_match_apply_container, "field 'mLlMatchApplyContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mTvMatchApplyTime = null;
    target.mTvMatchApplyTagItem = null;
    target.mTvMatchApplyItem = null;
    target.mLlMatchApplyItem = null;
    target.mTvMatchApplyTagUser = null;
    target.mTvMatchApplyUser = null;
    target.mTvMatchApplyTagPhone = null;
    target.mTvMatchApplyPhone = null;
    target.mTvMatchApplyDetail = null;
    target.mTvMatchApplyTag = null;
    target.mLlMatchApplyContainer = null;
  }
}
