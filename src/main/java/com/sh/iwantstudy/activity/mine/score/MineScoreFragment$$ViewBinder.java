/*
 * Binds MineScoreFragment's score-history list: bind looks up the required xrv_score_detail view
 * under source and assigns it, cast to XRecyclerView, to mXrvScoreDetail, and unbind sets that
 * field back to null.
 */
package com.sh.iwantstudy.activity.mine.score;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;

public class MineScoreFragment$$ViewBinder<T extends MineScoreFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xrv_score_detail, "field 'mXrvScoreDetail'");
    target.mXrvScoreDetail = finder.<XRecyclerView>castView(view, R.id.xrv_score_detail, "field 'mXrvScoreDetail'");
  }

  @Override public void unbind(T target) {
    target.mXrvScoreDetail = null;
  }
}
