/*
 * Attaches the container, avatar and name fields of BlogTeamUserHolder to a member-avatar row, and
 * clears them on unbind. Because bind goes through findRequiredView and castView, a row that is
 * missing any of the three ids, or that holds a view of the wrong type, fails at bind rather than
 * later.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class BlogTeamUserAdapter$BlogTeamUserHolder$$ViewBinder<T extends BlogTeamUserAdapter.BlogTeamUserHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_team_user_container, "field 'mLlTeamUserContainer'");
    target.mLlTeamUserContainer = finder.castView(view, R.id.ll_team_user_container, "field 'mLlTeamUserContainer'");
    view = finder.findRequiredView(source, R.id.iv_team_user_icon, "field 'mIvTeamUserIcon'");
    target.mIvTeamUserIcon = finder.castView(view, R.id.iv_team_user_icon, "field 'mIvTeamUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_team_user_name, "field 'mTvTeamUserName'");
    target.mTvTeamUserName = finder.castView(view, R.id.tv_team_user_name, "field 'mTvTeamUserName'");
  }

  @Override
  public void unbind(T target) {
    target.mLlTeamUserContainer = null;
    target.mIvTeamUserIcon = null;
    target.mTvTeamUserName = null;
  }
}
