/*
 * Binds the thirteen views of an AwardHolder row to its fields and clears them again. bind looks
 * up each view by its resource id in the source, casts it to the field's type and assigns it;
 * unbind sets every one of those fields back to null.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * The type parameter lets the same binder fill any AwardHolder subclass, but the field names it
 * writes must match the holder's fields exactly.
 */
public class EvaluateAwardAdapter$AwardHolder$$ViewBinder<T extends EvaluateAwardAdapter.AwardHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup. findRequiredView fails with the quoted field
        // description if the id is absent from the layout, and castView reports the same
        // description if the view has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.iv_match_post, "field 'mIvMatchPost'");
        target.mIvMatchPost = finder.castView(view, R.id.iv_match_post, "field 'mIvMatchPost'");
        view = finder.findRequiredView(source, R.id.iv_match_state, "field 'mIvMatchState'");
        target.mIvMatchState = finder.castView(view, R.id.iv_match_state, "field 'mIvMatchState'");
        view = finder.findRequiredView(source, R.id.tv_match_title, "field 'mTvMatchTitle'");
        target.mTvMatchTitle = finder.castView(view, R.id.tv_match_title, "field 'mTvMatchTitle'");
        view = finder.findRequiredView(source, R.id.tv_match_description, "field 'mTvMatchDescription'");
        target.mTvMatchDescription = finder.castView(view, R.id.tv_match_description, "field 'mTvMatchDescription'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
        target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
        view = finder.findRequiredView(source, R.id.tv_match_time, "field 'mTvMatchTime'");
        target.mTvMatchTime = finder.castView(view, R.id.tv_match_time, "field 'mTvMatchTime'");
        view = finder.findRequiredView(source, R.id.tv_progress, "field 'mTvProgress'");
        target.mTvProgress = finder.castView(view, R.id.tv_progress, "field 'mTvProgress'");
        view = finder.findRequiredView(source, R.id.tv_match_progress, "field 'mTvMatchProgress'");
        target.mTvMatchProgress = finder.castView(view, R.id.tv_match_progress, "field 'mTvMatchProgress'");
        view = finder.findRequiredView(source, R.id.ll_match_container, "field 'mLlMatchContainer'");
        target.mLlMatchContainer = finder.castView(view, R.id.ll_match_container, "field 'mLlMatchContainer'");
        // The works grid is bound like the plain views, so the adapter can later set its own item
        // adapter and click listener on it.
        view = finder.findRequiredView(source, R.id.ngv_evaluate_work, "field 'mNgvEvaluateWork'");
        target.mNgvEvaluateWork = finder.castView(view, R.id.ngv_evaluate_work, "field 'mNgvEvaluateWork'");
        view = finder.findRequiredView(source, R.id.ll_work_container, "field 'mLlWorkContainer'");
        target.mLlWorkContainer = finder.castView(view, R.id.ll_work_container, "field 'mLlWorkContainer'");
        view = finder.findRequiredView(source, R.id.tv_work_prize, "field 'mTvWorkPrize'");
        target.mTvWorkPrize = finder.castView(view, R.id.tv_work_prize, "field 'mTvWorkPrize'");
        view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
        target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row views, so a holder kept
        // after unbinding no longer keeps its view tree alive through these fields.
        target.mIvMatchPost = null;
        target.mIvMatchState = null;
        target.mTvMatchTitle = null;
        target.mTvMatchDescription = null;
        target.mTvTime = null;
        target.mTvMatchTime = null;
        target.mTvProgress = null;
        target.mTvMatchProgress = null;
        target.mLlMatchContainer = null;
        target.mNgvEvaluateWork = null;
        target.mLlWorkContainer = null;
        target.mTvWorkPrize = null;
        target.mLlContainer = null;
    }
}
