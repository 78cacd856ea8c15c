/*
 * Fills the three text views of a score-history row into a
 * ScoreDetailAdapter.ScoreDetailViewHolder from the row view, and clears those fields again on
 * unbind.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class ScoreDetailAdapter$ScoreDetailViewHolder$$ViewBinder<T extends ScoreDetailAdapter.ScoreDetailViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id must be present in source and its view must be a TextView, or bind fails with the
     * quoted field name.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_score_des, "field 'mTvScoreDes'");
        target.mTvScoreDes = finder.castView(view, R.id.tv_score_des, "field 'mTvScoreDes'");
        view = finder.findRequiredView(source, R.id.tv_score_time, "field 'mTvScoreTime'");
        target.mTvScoreTime = finder.castView(view, R.id.tv_score_time, "field 'mTvScoreTime'");
        view = finder.findRequiredView(source, R.id.tv_score_detail, "field 'mTvScoreDetail'");
        target.mTvScoreDetail = finder.castView(view, R.id.tv_score_detail, "field 'mTvScoreDetail'");
    }

    /**
     * Drops the three references that bind assigned, so the holder no longer keeps the row's
     * views.
     */
    @Override public void unbind(T target) {
        target.mTvScoreDes = null;
        target.mTvScoreTime = null;
        target.mTvScoreDetail = null;
    }
}
