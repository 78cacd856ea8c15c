/*
 * Binds the views of one match list row to the fields of MineApplyMatchAdapter.MatchViewHolder,
 * and clears them again. bind looks up each of thirteen views by resource id in the given source
 * and casts it to the type of its field. unbind sets every one of those fields back to null, so
 * the holder's fields hold views only between the two calls.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * T is bounded to MatchViewHolder so that the assignments reach that holder's package-private
 * fields; the binder keeps no state of its own.
 */
public class MineApplyMatchAdapter$MatchViewHolder$$ViewBinder<T extends MineApplyMatchAdapter.MatchViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is a required one: ButterKnife fails the bind if the id is absent from the
        // source, and the quoted field name goes into that failure message. castView then checks
        // the found view against the field's declared type.
        target.mIvMatchPost = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_match_post, "field 'mIvMatchPost'"), R.id.iv_match_post, "field 'mIvMatchPost'");
        target.mIvMatchState = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_match_state, "field 'mIvMatchState'"), R.id.iv_match_state, "field 'mIvMatchState'");
        target.mTvMatchTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_match_title, "field 'mTvMatchTitle'"), R.id.tv_match_title, "field 'mTvMatchTitle'");
        target.mTvPosition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'"), R.id.tv_position, "field 'mTvPosition'");
        target.mTvMatchPosition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_match_position, "field 'mTvMatchPosition'"), R.id.tv_match_position, "field 'mTvMatchPosition'");
        target.mTvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
        target.mTvMatchTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_match_time, "field 'mTvMatchTime'"), R.id.tv_match_time, "field 'mTvMatchTime'");
        target.mTvHostTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_host_tag, "field 'mTvHostTag'"), R.id.tv_host_tag, "field 'mTvHostTag'");
        target.mTvMatchHost = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_match_host, "field 'mTvMatchHost'"), R.id.tv_match_host, "field 'mTvMatchHost'");
        target.mTvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'"), R.id.tv_price, "field 'mTvPrice'");
        target.mTvMatchFee = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_match_fee, "field 'mTvMatchFee'"), R.id.tv_match_fee, "field 'mTvMatchFee'");
        target.mTvMatchOrigin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_match_origin, "field 'mTvMatchOrigin'"), R.id.tv_match_origin, "field 'mTvMatchOrigin'");
        target.mLlContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
    }

    /**
     * Nulls the same thirteen fields that bind sets, releasing the view references; reading them
     * after this gives null.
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
        target.mLlContainer = null;
    }
}
