/*
 * Connects the team header row's views to the fields of its holder by resource id and releases
 * them again. bind walks the six ids in turn, each time finding the view in the source through the
 * ButterKnife finder and casting it to the field's declared type. unbind sets those same six
 * fields back to null, so the two methods must stay in step whenever a field is added or removed.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class TeamItemAdapter$TeamItemHeadHolder$$ViewBinder<T extends TeamItemAdapter.TeamItemHeadHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and the quoted field name labels the error raised when
    // an id is missing.
    View view;
    view = finder.findRequiredView(source, R.id.iv_team_user_icon, "field 'mIvTeamUserIcon'");
    target.mIvTeamUserIcon = finder.castView(view, R.id.iv_team_user_icon, "field 'mIvTeamUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_team_user_name, "field 'mTvTeamUserName'");
    target.mTvTeamUserName = finder.castView(view, R.id.tv_team_user_name, "field 'mTvTeamUserName'");
    view = finder.findRequiredView(source, R.id.tv_team_user_tag, "field 'mTvTeamUserTag'");
    target.mTvTeamUserTag = finder.castView(view, R.id.tv_team_user_tag, "field 'mTvTeamUserTag'");
    view = finder.findRequiredView(source, R.id.tv_team_user_description, "field 'mTvTeamUserDescription'");
    target.mTvTeamUserDescription = finder.castView(view, R.id.tv_team_user_description, "field 'mTvTeamUserDescription'");
    view = finder.findRequiredView(source, R.id.tv_team_user_address, "field 'mTvTeamUserAddress'");
    target.mTvTeamUserAddress = finder.castView(view, R.id.tv_team_user_address, "field 'mTvTeamUserAddress'");
    view = finder.findRequiredView(source, R.id.ll_team_item_head, "field 'mLlTeamItemHead'");
    target.mLlTeamItemHead = finder.castView(view, R.id.ll_team_item_head, "field 'mLlTeamItemHead'");
  }

  @Override
  public void unbind(T target) {
    target.mIvTeamUserIcon = null;
    target.mTvTeamUserName = null;
    target.mTvTeamUserTag = null;
    target.mTvTeamUserDescription = null;
    target.mTvTeamUserAddress = null;
    target.mLlTeamItemHead = null;
  }
}
