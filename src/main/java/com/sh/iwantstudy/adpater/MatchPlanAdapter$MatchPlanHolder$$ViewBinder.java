/*
 * Binds MatchPlanHolder's price, title and container fields to views found by id through
 * ButterKnife, and clears them in unbind. Each string names the field in ButterKnife's error when
 * a required view is missing, and castView converts the view to the field's type.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MatchPlanAdapter$MatchPlanHolder$$ViewBinder<T extends MatchPlanAdapter.MatchPlanHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_mp_price, "field 'mTvMpPrice'");
        target.mTvMpPrice = finder.castView(view, R.id.tv_mp_price, "field 'mTvMpPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_mp_title, "field 'mTvMpTitle'");
        target.mTvMpTitle = finder.castView(view, R.id.tv_mp_title, "field 'mTvMpTitle'");
        view = (View) finder.findRequiredView(source, R.id.ll_mp_container, "field 'mLlMpContainer'");
        target.mLlMpContainer = finder.castView(view, R.id.ll_mp_container, "field 'mLlMpContainer'");
    }

    /**
     * Nulls every field that bind set, so the holder drops its view references.
     */
    @Override
    public void unbind(T target) {
        target.mTvMpPrice = null;
        target.mTvMpTitle = null;
        target.mLlMpContainer = null;
    }

}
