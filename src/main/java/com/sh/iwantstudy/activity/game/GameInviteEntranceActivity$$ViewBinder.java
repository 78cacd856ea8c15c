/*
 * Binds the invite-entrance screen's views to the activity's fields and routes its reject, agree
 * and close controls to the activity's onViewClicked. bind looks up each view by resource id in
 * the given source, casts it to the field's type and stores it on the target. unbind sets all
 * eleven fields back to null so the activity no longer holds the views.
 */
package com.sh.iwantstudy.activity.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class GameInviteEntranceActivity$$ViewBinder<T extends GameInviteEntranceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of calls finds the view by id and then casts
    // it; findRequiredView fails with the quoted field description if the layout has no view with
    // that id.
    View view;
    view = finder.findRequiredView(source, R.id.civ_game_invite_icon, "field 'civGameInviteIcon'");
    target.civGameInviteIcon = finder.castView(view, R.id.civ_game_invite_icon, "field 'civGameInviteIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_invite_title, "field 'tvGameInviteTitle'");
    target.tvGameInviteTitle = finder.castView(view, R.id.tv_game_invite_title, "field 'tvGameInviteTitle'");
    view = finder.findRequiredView(source, R.id.rtv_game_invite_sex_age, "field 'rtvGameInviteSexAge'");
    target.rtvGameInviteSexAge = finder.castView(view, R.id.rtv_game_invite_sex_age, "field 'rtvGameInviteSexAge'");
    view = finder.findRequiredView(source, R.id.rtv_game_invite_constellation, "field 'rtvGameInviteConstellation'");
    target.rtvGameInviteConstellation = finder.castView(view, R.id.rtv_game_invite_constellation, "field 'rtvGameInviteConstellation'");
    view = finder.findRequiredView(source, R.id.ll_game_invite_part1, "field 'llGameInvitePart1'");
    target.llGameInvitePart1 = finder.castView(view, R.id.ll_game_invite_part1, "field 'llGameInvitePart1'");
    view = finder.findRequiredView(source, R.id.tv_game_invite_grade, "field 'tvGameInviteGrade'");
    target.tvGameInviteGrade = finder.castView(view, R.id.tv_game_invite_grade, "field 'tvGameInviteGrade'");
    view = finder.findRequiredView(source, R.id.tv_game_invite_game_type, "field 'tvGameInviteGameType'");
    target.tvGameInviteGameType = finder.castView(view, R.id.tv_game_invite_game_type, "field 'tvGameInviteGameType'");
    view = finder.findRequiredView(source, R.id.ll_game_invite_part2, "field 'llGameInvitePart2'");
    target.llGameInvitePart2 = finder.castView(view, R.id.ll_game_invite_part2, "field 'llGameInvitePart2'");
    // Reject, agree and close share one handler, and onViewClicked tells them apart by view id.
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a fast double tap reaches onViewClicked only once.
    view = finder.findRequiredView(source, R.id.rtv_game_invite_reject, "field 'rtvGameInviteReject' and method 'onViewClicked'");
    target.rtvGameInviteReject = finder.castView(view, R.id.rtv_game_invite_reject, "field 'rtvGameInviteReject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rtv_game_invite_agree, "field 'rtvGameInviteAgree' and method 'onViewClicked'");
    target.rtvGameInviteAgree = finder.castView(view, R.id.rtv_game_invite_agree, "field 'rtvGameInviteAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_game_invite_close, "field 'ivGameInviteClose' and method 'onViewClicked'");
    target.ivGameInviteClose = finder.castView(view, R.id.iv_game_invite_close, "field 'ivGameInviteClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears only the references set in bind; the click listeners stay attached to the views
    // themselves.
    target.civGameInviteIcon = null;
    target.tvGameInviteTitle = null;
    target.rtvGameInviteSexAge = null;
    target.rtvGameInviteConstellation = null;
    target.llGameInvitePart1 = null;
    target.tvGameInviteGrade = null;
    target.tvGameInviteGameType = null;
    target.llGameInvitePart2 = null;
    target.rtvGameInviteReject = null;
    target.rtvGameInviteAgree = null;
    target.ivGameInviteClose = null;
  }
}
