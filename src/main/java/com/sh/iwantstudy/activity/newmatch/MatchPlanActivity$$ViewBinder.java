/*
 * Binds the plan activity's two required views by id: the RelativeLayout container and the
 * RecyclerView that lists plans, each found and cast to its field type. It nulls both fields on
 * unbind, so the activity no longer holds them.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MatchPlanActivity$$ViewBinder<T extends MatchPlanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_container, "field 'mRvContainer'");
    target.mRvContainer = (RelativeLayout) finder.castView(view, R.id.rv_container, "field 'mRvContainer'");
    view = finder.findRequiredView(source, R.id.rv_match_plan, "field 'mRvMatchPlan'");
    target.mRvMatchPlan = (RecyclerView) finder.castView(view, R.id.rv_match_plan, "field 'mRvMatchPlan'");
  }

  @Override
  public void unbind(T target) {
    target.mRvContainer = null;
    target.mRvMatchPlan = null;
  }
}
