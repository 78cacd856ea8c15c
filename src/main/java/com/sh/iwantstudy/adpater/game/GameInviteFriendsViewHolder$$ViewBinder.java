/*
 * Wires GameInviteFriendsViewHolder to its layout through ButterKnife. bind finds the avatar,
 * title, round status view, status text and action button by id in source and casts each into its
 * holder field; unbind nulls all five fields.
 */
package com.sh.iwantstudy.adpater.game;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GameInviteFriendsViewHolder$$ViewBinder<T extends GameInviteFriendsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is missing, so the invite
    // item layout must define every id bound here.
    view = finder.findRequiredView(source, R.id.civ_game_invite_list_icon, "field 'civGameInviteListIcon'");
    target.civGameInviteListIcon = finder.castView(view, R.id.civ_game_invite_list_icon, "field 'civGameInviteListIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_invite_list_title, "field 'tvGameInviteListTitle'");
    target.tvGameInviteListTitle = finder.castView(view, R.id.tv_game_invite_list_title, "field 'tvGameInviteListTitle'");
    // castView must produce a GameRoundView here, so the view with this id in the layout has to be
    // of that type.
    view = finder.findRequiredView(source, R.id.grv_game_invite_list_status, "field 'grvGameInviteListStatus'");
    target.grvGameInviteListStatus = finder.castView(view, R.id.grv_game_invite_list_status, "field 'grvGameInviteListStatus'");
    view = finder.findRequiredView(source, R.id.tv_game_invite_list_status, "field 'tvGameInviteListStatus'");
    target.tvGameInviteListStatus = finder.castView(view, R.id.tv_game_invite_list_status, "field 'tvGameInviteListStatus'");
    view = finder.findRequiredView(source, R.id.rtv_game_invite_list_agree, "field 'rtvGameInviteListAgree'");
    target.rtvGameInviteListAgree = finder.castView(view, R.id.rtv_game_invite_list_agree, "field 'rtvGameInviteListAgree'");
  }

  /**
   * Releases the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.civGameInviteListIcon = null;
    target.tvGameInviteListTitle = null;
    target.grvGameInviteListStatus = null;
    target.tvGameInviteListStatus = null;
    target.rtvGameInviteListAgree = null;
  }
}
