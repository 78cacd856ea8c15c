/*
 * Assigns the ten @Bind fields of MatchGroupViewHolder from the inflated item_match_group row when
 * ButterKnife.bind runs in that holder's constructor, and sets them back to null in unbind. The
 * ids are the same ones NewMatchViewHolder uses, so both row layouts must each carry all ten.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * ButterKnife locates this binder through the holder name plus "$$ViewBinder", so the two class
 * names have to stay in step.
 */
public class MineActivityRecyclerAdapter$MatchGroupViewHolder$$ViewBinder<T extends MineActivityRecyclerAdapter.MatchGroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw with the quoted field name in its message, so the
    // row fails at holder creation rather than at a later bind.
    view = finder.findRequiredView(source, R.id.iv_match_post, "field 'mIvMatchPost'");
    // castView checks the found view against the field type, ImageView here; a view of a different
    // class under this id makes it fail.
    target.mIvMatchPost = finder.castView(view, R.id.iv_match_post, "field 'mIvMatchPost'");
    view = finder.findRequiredView(source, R.id.iv_match_state, "field 'mIvMatchState'");
    target.mIvMatchState = finder.castView(view, R.id.iv_match_state, "field 'mIvMatchState'");
    view = finder.findRequiredView(source, R.id.tv_match_position, "field 'mTvMatchPosition'");
    target.mTvMatchPosition = finder.castView(view, R.id.tv_match_position, "field 'mTvMatchPosition'");
    view = finder.findRequiredView(source, R.id.tv_match_time, "field 'mTvMatchTime'");
    target.mTvMatchTime = finder.castView(view, R.id.tv_match_time, "field 'mTvMatchTime'");
    view = finder.findRequiredView(source, R.id.tv_host_tag, "field 'mTvHostTag'");
    target.mTvHostTag = finder.castView(view, R.id.tv_host_tag, "field 'mTvHostTag'");
    view = finder.findRequiredView(source, R.id.tv_match_host, "field 'mTvMatchHost'");
    target.mTvMatchHost = finder.castView(view, R.id.tv_match_host, "field 'mTvMatchHost'");
    view = finder.findRequiredView(source, R.id.tv_match_fee, "field 'mTvMatchFee'");
    target.mTvMatchFee = finder.castView(view, R.id.tv_match_fee, "field 'mTvMatchFee'");
    view = finder.findRequiredView(source, R.id.tv_match_title, "field 'mTvMatchTitle'");
    target.mTvMatchTitle = finder.castView(view, R.id.tv_match_title, "field 'mTvMatchTitle'");
    // ll_container is the view the adapter attaches the group click listener to, so this lookup
    // decides the row's tap target.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.tv_match_origin, "field 'mTvMatchOrigin'");
    target.mTvMatchOrigin = finder.castView(view, R.id.tv_match_origin, "field 'mTvMatchOrigin'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field assigned in bind so the holder no longer references the row's views; new
    // fields need a line here as well.
    target.mIvMatchPost = null;
    target.mIvMatchState = null;
    target.mTvMatchPosition = null;
    target.mTvMatchTime = null;
    target.mTvHostTag = null;
    target.mTvMatchHost = null;
    target.mTvMatchFee = null;
    target.mTvMatchTitle = null;
    target.mLlContainer = null;
    target.mTvMatchOrigin = null;
  }
}
