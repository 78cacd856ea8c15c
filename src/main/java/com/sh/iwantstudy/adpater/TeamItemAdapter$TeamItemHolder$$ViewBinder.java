/*
 * Attaches the join button and name text of a team list row to their holder fields by resource id,
 * finding each required view in the source and casting it, then nulls both fields again on unbind.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class TeamItemAdapter$TeamItemHolder$$ViewBinder<T extends TeamItemAdapter.TeamItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_team_item_join, "field 'mTvTeamItemJoin'");
    target.mTvTeamItemJoin = finder.castView(view, R.id.tv_team_item_join, "field 'mTvTeamItemJoin'");
    view = finder.findRequiredView(source, R.id.tv_team_item_name, "field 'mTvTeamItemName'");
    target.mTvTeamItemName = finder.castView(view, R.id.tv_team_item_name, "field 'mTvTeamItemName'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTeamItemJoin = null;
    target.mTvTeamItemName = null;
  }
}
