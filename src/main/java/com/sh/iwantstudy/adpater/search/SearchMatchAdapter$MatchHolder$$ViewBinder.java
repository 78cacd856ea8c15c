/*
 * Looks up each view that a SearchMatchAdapter.MatchHolder needs in an item layout and stores it
 * in the holder's matching field; unbind clears those fields again. ButterKnife calls bind when a
 * holder runs ButterKnife.bind(this, view), with the item view as the source. Every lookup is
 * required, so a layout that lacks any of these ids fails the whole bind rather than leaving a
 * field null. unbind must come after bind, and after it the holder can no longer touch its views.
 */
package com.sh.iwantstudy.adpater.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * ButterKnife's view binder for the match holder; the type bound T lets the same binder also fill
 * subclasses of MatchHolder.
 */
public class SearchMatchAdapter$MatchHolder$$ViewBinder<T extends SearchMatchAdapter.MatchHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup, because each view is cast and stored before the next
    // id is looked up.
    View view;
    // findRequiredView throws if the id is missing from the source layout, and castView throws if
    // the view is not of the field's type; the quoted field name goes into either error message.
    view = finder.findRequiredView(source, R.id.iv_match_post, "field 'mIvMatchPost'");
    target.mIvMatchPost = finder.castView(view, R.id.iv_match_post, "field 'mIvMatchPost'");
    view = finder.findRequiredView(source, R.id.iv_match_state, "field 'mIvMatchState'");
    target.mIvMatchState = finder.castView(view, R.id.iv_match_state, "field 'mIvMatchState'");
    view = finder.findRequiredView(source, R.id.tv_match_title, "field 'mTvMatchTitle'");
    target.mTvMatchTitle = finder.castView(view, R.id.tv_match_title, "field 'mTvMatchTitle'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
    target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
    view = finder.findRequiredView(source, R.id.tv_match_position, "field 'mTvMatchPosition'");
    target.mTvMatchPosition = finder.castView(view, R.id.tv_match_position, "field 'mTvMatchPosition'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_match_time, "field 'mTvMatchTime'");
    target.mTvMatchTime = finder.castView(view, R.id.tv_match_time, "field 'mTvMatchTime'");
    view = finder.findRequiredView(source, R.id.tv_host_tag, "field 'mTvHostTag'");
    target.mTvHostTag = finder.castView(view, R.id.tv_host_tag, "field 'mTvHostTag'");
    view = finder.findRequiredView(source, R.id.tv_match_host, "field 'mTvMatchHost'");
    target.mTvMatchHost = finder.castView(view, R.id.tv_match_host, "field 'mTvMatchHost'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_match_fee, "field 'mTvMatchFee'");
    target.mTvMatchFee = finder.castView(view, R.id.tv_match_fee, "field 'mTvMatchFee'");
    view = finder.findRequiredView(source, R.id.tv_match_origin, "field 'mTvMatchOrigin'");
    target.mTvMatchOrigin = finder.castView(view, R.id.tv_match_origin, "field 'mTvMatchOrigin'");
    view = finder.findRequiredView(source, R.id.ll_fee_container, "field 'mLlFeeContainer'");
    target.mLlFeeContainer = finder.castView(view, R.id.ll_fee_container, "field 'mLlFeeContainer'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
  }

  /**
   * Sets every bound field back to null so the holder no longer holds references to the views of
   * its layout.
   */
  @Override
  public void unbind(T target) {
    target.mIvMatchPost = null;
    target.mIvMatchState = null;
    target.mTvMatchTitle = null;
    target.mTvPosition = null;
    target.mTvMatchPosition = null;
    target.mTvTime = null;
    target.mTvMatchTime = null;
    target.mTvHostTag = null;
    target.mTvMatchHost = null;
    target.mTvPrice = null;
    target.mTvMatchFee = null;
    target.mTvMatchOrigin = null;
    target.mLlFeeContainer = null;
    target.mLlContainer = null;
  }
}
