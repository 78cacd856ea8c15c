/*
 * Binds the seventeen view fields of a MineMatchAdapter.NewMatchHolder to views in the
 * item_my_match row, and nulls them on unbind. ButterKnife calls bind from the holder
 * constructor's ButterKnife.bind(this, itemView), so MineMatchAdapter.onBindViewHolder can rely on
 * every field being set. Each id is looked up with findRequiredView, and castView then converts
 * the result to the field's declared type. A missing id or a mismatched view class therefore fails
 * when the row is created, not later when it is bound. The quoted field name identifies the field
 * in that failure. The order of the lookups has no effect, since each one writes only its own
 * field.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MineMatchAdapter$NewMatchHolder$$ViewBinder<T extends MineMatchAdapter.NewMatchHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The poster image's layout params are read in onBindViewHolder to compute its height, so
        // this view needs a fixed width in the layout.
        view = (View) finder.findRequiredView(source, R.id.iv_match_post, "field 'mIvMatchPost'");
        target.mIvMatchPost = finder.castView(view, R.id.iv_match_post, "field 'mIvMatchPost'");
        // Its background is switched between the ended and running badges on every bind.
        view = (View) finder.findRequiredView(source, R.id.iv_match_state, "field 'mIvMatchState'");
        target.mIvMatchState = finder.castView(view, R.id.iv_match_state, "field 'mIvMatchState'");
        view = (View) finder.findRequiredView(source, R.id.tv_match_title, "field 'mTvMatchTitle'");
        target.mTvMatchTitle = finder.castView(view, R.id.tv_match_title, "field 'mTvMatchTitle'");
        // tv_position, tv_time and tv_price are bound here, but onBindViewHolder never changes
        // them, so they keep whatever the layout defines.
        view = (View) finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
        target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
        view = (View) finder.findRequiredView(source, R.id.tv_match_position, "field 'mTvMatchPosition'");
        target.mTvMatchPosition = finder.castView(view, R.id.tv_match_position, "field 'mTvMatchPosition'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_match_time, "field 'mTvMatchTime'");
        target.mTvMatchTime = finder.castView(view, R.id.tv_match_time, "field 'mTvMatchTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_host_tag, "field 'mTvHostTag'");
        target.mTvHostTag = finder.castView(view, R.id.tv_host_tag, "field 'mTvHostTag'");
        view = (View) finder.findRequiredView(source, R.id.tv_match_host, "field 'mTvMatchHost'");
        target.mTvMatchHost = finder.castView(view, R.id.tv_match_host, "field 'mTvMatchHost'");
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
        target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_match_fee, "field 'mTvMatchFee'");
        target.mTvMatchFee = finder.castView(view, R.id.tv_match_fee, "field 'mTvMatchFee'");
        view = (View) finder.findRequiredView(source, R.id.tv_match_origin, "field 'mTvMatchOrigin'");
        target.mTvMatchOrigin = finder.castView(view, R.id.tv_match_origin, "field 'mTvMatchOrigin'");
        // The same ll_container id is used in the commodity row. Each binder searches only within
        // its own row view, so the two do not clash.
        view = (View) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
        target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
        view = (View) finder.findRequiredView(source, R.id.tv_match_count, "field 'mTvMatchCount'");
        target.mTvMatchCount = finder.castView(view, R.id.tv_match_count, "field 'mTvMatchCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_match_detail, "field 'mTvMatchDetail'");
        target.mTvMatchDetail = finder.castView(view, R.id.tv_match_detail, "field 'mTvMatchDetail'");
        // The whole block holding the applicant count and the detail text. onBindViewHolder sets
        // it visible on every bind.
        view = (View) finder.findRequiredView(source, R.id.rl_match_mine_container, "field 'mRlMatchMineContainer'");
        target.mRlMatchMineContainer = finder.castView(view, R.id.rl_match_mine_container, "field 'mRlMatchMineContainer'");
        // The field is declared as a RelativeLayout, so the view with id ll_fee_container must be
        // a RelativeLayout, or castView fails.
        view = (View) finder.findRequiredView(source, R.id.ll_fee_container, "field 'mLlFeeContainer'");
        target.mLlFeeContainer = finder.castView(view, R.id.ll_fee_container, "field 'mLlFeeContainer'");
    }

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
        target.mLlContainer = null;
        target.mTvMatchCount = null;
        target.mTvMatchDetail = null;
        target.mRlMatchMineContainer = null;
        target.mLlFeeContainer = null;
    }
}
