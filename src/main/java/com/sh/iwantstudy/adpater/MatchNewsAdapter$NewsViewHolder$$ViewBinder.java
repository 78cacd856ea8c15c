/*
 * Attaches the six views of MatchNewsAdapter's news row to its holder. bind, reached through
 * ButterKnife.bind in the holder's constructor, finds each id in the inflated row and casts it to
 * the field's type, while unbind nulls the same fields. An id absent from the layout raises an
 * exception when the holder is created, naming the field from the quoted string.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MatchNewsAdapter$NewsViewHolder$$ViewBinder<T extends MatchNewsAdapter.NewsViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvMddTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_mdd_title, "field 'mTvMddTitle'"), R.id.tv_mdd_title, "field 'mTvMddTitle'");
        // These two are the top marker and the type tag, which the adapter shows or hides per row.
        target.mTvMddTop = finder.castView((View) finder.findRequiredView(source, R.id.tv_mdd_top, "field 'mTvMddTop'"), R.id.tv_mdd_top, "field 'mTvMddTop'");
        target.mTvMddType = finder.castView((View) finder.findRequiredView(source, R.id.tv_mdd_type, "field 'mTvMddType'"), R.id.tv_mdd_type, "field 'mTvMddType'");
        target.mTvMddTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_mdd_time, "field 'mTvMddTime'"), R.id.tv_mdd_time, "field 'mTvMddTime'");
        target.mIvMddPost = finder.castView((View) finder.findRequiredView(source, R.id.iv_mdd_post, "field 'mIvMddPost'"), R.id.iv_mdd_post, "field 'mIvMddPost'");
        target.mLlContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind set, so the holder drops its views.
        target.mTvMddTitle = null;
        target.mTvMddTop = null;
        target.mTvMddType = null;
        target.mTvMddTime = null;
        target.mIvMddPost = null;
        target.mLlContainer = null;
    }
}
