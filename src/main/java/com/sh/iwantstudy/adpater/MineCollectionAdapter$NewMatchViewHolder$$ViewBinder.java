/*
 * Connects the eleven view fields of a MineCollectionAdapter.NewMatchViewHolder to the views in
 * the item_nmatch_wtime row. The holder's constructor triggers bind once through ButterKnife.bind.
 * bind finds each id, casts the view to the field's type and assigns it, and unbind clears the
 * same fields.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * Typed to NewMatchViewHolder, whose package-private fields it writes directly from this package.
 */
public class MineCollectionAdapter$NewMatchViewHolder$$ViewBinder<T extends MineCollectionAdapter.NewMatchViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row view given to the holder's constructor. Each of the eleven ids has to be
     * present in that layout, or the lookup fails before the holder can be used.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error naming the quoted field when the id is absent. castView
        // then checks that the view fits the field's type, such as ImageView here.
        view = finder.findRequiredView(source, R.id.iv_match_post, "field 'mIvMatchPost'");
        target.mIvMatchPost = (ImageView) finder.castView(view, R.id.iv_match_post, "field 'mIvMatchPost'");
        view = finder.findRequiredView(source, R.id.iv_match_state, "field 'mIvMatchState'");
        target.mIvMatchState = (ImageView) finder.castView(view, R.id.iv_match_state, "field 'mIvMatchState'");
        view = finder.findRequiredView(source, R.id.tv_match_position, "field 'mTvMatchPosition'");
        target.mTvMatchPosition = (TextView) finder.castView(view, R.id.tv_match_position, "field 'mTvMatchPosition'");
        view = finder.findRequiredView(source, R.id.tv_match_time, "field 'mTvMatchTime'");
        target.mTvMatchTime = (TextView) finder.castView(view, R.id.tv_match_time, "field 'mTvMatchTime'");
        view = finder.findRequiredView(source, R.id.tv_match_host, "field 'mTvMatchHost'");
        target.mTvMatchHost = (TextView) finder.castView(view, R.id.tv_match_host, "field 'mTvMatchHost'");
        view = finder.findRequiredView(source, R.id.tv_host_tag, "field 'mTvHostTag'");
        target.mTvHostTag = (TextView) finder.castView(view, R.id.tv_host_tag, "field 'mTvHostTag'");
        view = finder.findRequiredView(source, R.id.tv_match_fee, "field 'mTvMatchFee'");
        target.mTvMatchFee = (TextView) finder.castView(view, R.id.tv_match_fee, "field 'mTvMatchFee'");
        view = finder.findRequiredView(source, R.id.tv_match_title, "field 'mTvMatchTitle'");
        target.mTvMatchTitle = (TextView) finder.castView(view, R.id.tv_match_title, "field 'mTvMatchTitle'");
        view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
        target.mLlContainer = (LinearLayout) finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
        view = finder.findRequiredView(source, R.id.tv_mine_time, "field 'mTvMineTime'");
        target.mTvMineTime = (TextView) finder.castView(view, R.id.tv_mine_time, "field 'mTvMineTime'");
        view = finder.findRequiredView(source, R.id.tv_match_origin, "field 'mTvMatchOrigin'");
        target.mTvMatchOrigin = (TextView) finder.castView(view, R.id.tv_match_origin, "field 'mTvMatchOrigin'");
    }

    /**
     * Clears every field that bind set, in the same order, so the holder no longer holds its row's
     * views.
     */
    @Override public void unbind(T target) {
        target.mIvMatchPost = null;
        target.mIvMatchState = null;
        target.mTvMatchPosition = null;
        target.mTvMatchTime = null;
        target.mTvMatchHost = null;
        target.mTvHostTag = null;
        target.mTvMatchFee = null;
        target.mTvMatchTitle = null;
        target.mLlContainer = null;
        target.mTvMineTime = null;
        target.mTvMatchOrigin = null;
    }
}
