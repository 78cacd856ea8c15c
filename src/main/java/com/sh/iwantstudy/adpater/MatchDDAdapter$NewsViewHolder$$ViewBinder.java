/*
 * Binds the views of MatchDDAdapter's news row to its holder. ButterKnife.bind in the holder's
 * constructor reaches bind here, which looks up each of the four ids in the row and casts it into
 * the matching field. unbind clears the same fields. findRequiredView throws an exception naming
 * the field when an id is absent, so the row layout must contain all four ids.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MatchDDAdapter$NewsViewHolder$$ViewBinder<T extends MatchDDAdapter.NewsViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvMddTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_mdd_title, "field 'mTvMddTitle'"), R.id.tv_mdd_title, "field 'mTvMddTitle'");
        target.mTvMddTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_mdd_time, "field 'mTvMddTime'"), R.id.tv_mdd_time, "field 'mTvMddTime'");
        target.mIvMddPost = finder.castView((View) finder.findRequiredView(source, R.id.iv_mdd_post, "field 'mIvMddPost'"), R.id.iv_mdd_post, "field 'mIvMddPost'");
        target.mLlContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
    }

    @Override
    public void unbind(T target) {
        // Clears each reference that bind set, so the holder no longer keeps the row's views.
        target.mTvMddTitle = null;
        target.mTvMddTime = null;
        target.mIvMddPost = null;
        target.mLlContainer = null;
    }
}
