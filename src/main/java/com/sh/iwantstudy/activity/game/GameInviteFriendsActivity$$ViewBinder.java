/*
 * Binds the invite-friends screen's two share buttons, friend list, navigation bar and empty-state
 * views onto the activity. Both button clicks are sent to onViewClicked, and unbind nulls the same
 * six fields.
 */
package com.sh.iwantstudy.activity.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class GameInviteFriendsActivity$$ViewBinder<T extends GameInviteFriendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with the quoted field description if the layout lacks that id.
    View view;
    // The wechat and qq buttons share one debounced handler, which ignores a second tap that
    // arrives before the first has been handled; onViewClicked tells the buttons apart by id.
    view = finder.findRequiredView(source, R.id.btn_game_invite_wechat, "field 'btnGameInviteWechat' and method 'onViewClicked'");
    target.btnGameInviteWechat = finder.castView(view, R.id.btn_game_invite_wechat, "field 'btnGameInviteWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_game_invite_qq, "field 'btnGameInviteQq' and method 'onViewClicked'");
    target.btnGameInviteQq = finder.castView(view, R.id.btn_game_invite_qq, "field 'btnGameInviteQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list, bar and empty-state views get no listener here; the activity configures them in
    // init and in its data callbacks.
    view = finder.findRequiredView(source, R.id.rv_game_invite_list, "field 'rvGameInviteList'");
    target.rvGameInviteList = finder.castView(view, R.id.rv_game_invite_list, "field 'rvGameInviteList'");
    view = finder.findRequiredView(source, R.id.gnv_invite_bar, "field 'gnvInviteBar'");
    target.gnvInviteBar = finder.castView(view, R.id.gnv_invite_bar, "field 'gnvInviteBar'");
    view = finder.findRequiredView(source, R.id.rl_game_invite_empty, "field 'rlGameInviteEmpty'");
    target.rlGameInviteEmpty = finder.castView(view, R.id.rl_game_invite_empty, "field 'rlGameInviteEmpty'");
    view = finder.findRequiredView(source, R.id.iv_game_invite_empty, "field 'ivGameInviteEmpty'");
    target.ivGameInviteEmpty = finder.castView(view, R.id.iv_game_invite_empty, "field 'ivGameInviteEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.btnGameInviteWechat = null;
    target.btnGameInviteQq = null;
    target.rvGameInviteList = null;
    target.gnvInviteBar = null;
    target.rlGameInviteEmpty = null;
    target.ivGameInviteEmpty = null;
  }
}
