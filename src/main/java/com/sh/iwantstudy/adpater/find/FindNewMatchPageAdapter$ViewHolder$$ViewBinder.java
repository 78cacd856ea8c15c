/*
 * Binds the thirteen views of one match card into a FindNewMatchPageAdapter.ViewHolder: the poster
 * and state images, ten text views and the clickable container. Each lookup is required, so a card
 * layout missing any of these ids fails during bind with a message naming the field. unbind then
 * nulls every field that bind set.
 */
package com.sh.iwantstudy.adpater.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class FindNewMatchPageAdapter$ViewHolder$$ViewBinder<T extends com.sh.iwantstudy.adpater.find.FindNewMatchPageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair below first finds the view by id in the inflated card and then casts it to the
    // field's declared type. The quoted text is used only in the error message.
    View view;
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
    // The host tag and host text are bound as separate fields because the adapter shows or hides
    // the two together, depending on whether an organiser name exists.
    view = finder.findRequiredView(source, R.id.tv_host_tag, "field 'mTvHostTag'");
    target.mTvHostTag = finder.castView(view, R.id.tv_host_tag, "field 'mTvHostTag'");
    view = finder.findRequiredView(source, R.id.tv_match_host, "field 'mTvMatchHost'");
    target.mTvMatchHost = finder.castView(view, R.id.tv_match_host, "field 'mTvMatchHost'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_match_fee, "field 'mTvMatchFee'");
    target.mTvMatchFee = finder.castView(view, R.id.tv_match_fee, "field 'mTvMatchFee'");
    // This is the view the adapter strikes through, and it is hidden when no original price is
    // given.
    view = finder.findRequiredView(source, R.id.tv_match_origin, "field 'mTvMatchOrigin'");
    target.mTvMatchOrigin = finder.castView(view, R.id.tv_match_origin, "field 'mTvMatchOrigin'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
  }

  /**
   * Only fields are cleared here, because bind sets no click listeners for this holder.
   */
  @Override public void unbind(T target) {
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
    target.mLlContainer = null;
  }
}
