/*
 * Connects the five view fields of a TeamItemUserHolder to the views in its row layout through
 * ButterKnife's ViewBinder contract, and releases them again. bind looks up each id with
 * findRequiredView and casts the result to the field's type. unbind sets the same five fields back
 * to null, so the holder no longer references the row's views.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class SearchTeamItemUserAdapter$TeamItemUserHolder$$ViewBinder<T extends SearchTeamItemUserAdapter.TeamItemUserHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and holds each found view until it is cast. The string
    // passed with each id names the target field, which ButterKnife uses in its error when an id
    // is missing or has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.rl_search_team_user_container, "field 'mRlSearchTeamUserContainer'");
    target.mRlSearchTeamUserContainer = finder.castView(view, R.id.rl_search_team_user_container, "field 'mRlSearchTeamUserContainer'");
    view = finder.findRequiredView(source, R.id.iv_search_team_user_icon, "field 'mIvSearchTeamUserIcon'");
    target.mIvSearchTeamUserIcon = finder.castView(view, R.id.iv_search_team_user_icon, "field 'mIvSearchTeamUserIcon'");
    view = finder.findRequiredView(source, R.id.iv_search_team_user_confirm, "field 'mIvSearchTeamUserConfirm'");
    target.mIvSearchTeamUserConfirm = finder.castView(view, R.id.iv_search_team_user_confirm, "field 'mIvSearchTeamUserConfirm'");
    view = finder.findRequiredView(source, R.id.tv_search_team_user_name, "field 'mTvSearchTeamUserName'");
    target.mTvSearchTeamUserName = finder.castView(view, R.id.tv_search_team_user_name, "field 'mTvSearchTeamUserName'");
    view = finder.findRequiredView(source, R.id.tv_search_team_user_tag, "field 'mTvSearchTeamUserTag'");
    target.mTvSearchTeamUserTag = finder.castView(view, R.id.tv_search_team_user_tag, "field 'mTvSearchTeamUserTag'");
  }

  @Override
  public void unbind(T target) {
    target.mRlSearchTeamUserContainer = null;
    target.mIvSearchTeamUserIcon = null;
    target.mIvSearchTeamUserConfirm = null;
    target.mTvSearchTeamUserName = null;
    target.mTvSearchTeamUserTag = null;
  }
}
