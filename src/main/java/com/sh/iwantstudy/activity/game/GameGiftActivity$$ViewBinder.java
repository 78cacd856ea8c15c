/*
 * Looks up each view of GameGiftActivity in the given source by its id, casts it and stores it in
 * the matching field of the target, and attaches a click listener to the follow, send and close
 * images that forwards to the target's onViewClicked. bind has to run before the activity uses any
 * of these fields, and unbind sets the same eleven fields back to null.
 */
package com.sh.iwantstudy.activity.game;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.game.GamePraiseActionView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound accepts GameGiftActivity or a subclass, and the binder writes the target's
 * package-private fields directly, which works because it sits in the same package.
 */
public class GameGiftActivity$$ViewBinder<T extends GameGiftActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. findRequiredView fails when the id is missing
    // from the layout, and the description string names the field, and the method where there is
    // one, in that failure message.
    View view;
    view = finder.findRequiredView(source, R.id.civ_game_gift_icon, "field 'civGameGiftIcon'");
    target.civGameGiftIcon = finder.castView(view, R.id.civ_game_gift_icon, "field 'civGameGiftIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_gift_name, "field 'tvGameGiftName'");
    target.tvGameGiftName = finder.castView(view, R.id.tv_game_gift_name, "field 'tvGameGiftName'");
    view = finder.findRequiredView(source, R.id.iv_game_gift_follow, "field 'ivGameGiftFollow' and method 'onViewClicked'");
    target.ivGameGiftFollow = finder.castView(view, R.id.iv_game_gift_follow, "field 'ivGameGiftFollow'");
    // The debouncing listener ignores a second click that comes in straight after the first. All
    // three clickable images call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_game_gift_list, "field 'rvGameGiftList'");
    target.rvGameGiftList = finder.castView(view, R.id.rv_game_gift_list, "field 'rvGameGiftList'");
    view = finder.findRequiredView(source, R.id.tv_game_gift_score, "field 'tvGameGiftScore'");
    target.tvGameGiftScore = finder.castView(view, R.id.tv_game_gift_score, "field 'tvGameGiftScore'");
    view = finder.findRequiredView(source, R.id.iv_game_gift_send, "field 'ivGameGiftSend' and method 'onViewClicked'");
    target.ivGameGiftSend = finder.castView(view, R.id.iv_game_gift_send, "field 'ivGameGiftSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_game_gift_blank, "field 'ivGameGiftBlank' and method 'onViewClicked'");
    target.ivGameGiftBlank = finder.castView(view, R.id.iv_game_gift_blank, "field 'ivGameGiftBlank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_game_gift_member, "field 'rvGameGiftMember'");
    target.rvGameGiftMember = finder.castView(view, R.id.rv_game_gift_member, "field 'rvGameGiftMember'");
    view = finder.findRequiredView(source, R.id.gpav_game_gift_action1, "field 'gpavGameGiftAction1'");
    target.gpavGameGiftAction1 = finder.castView(view, R.id.gpav_game_gift_action1, "field 'gpavGameGiftAction1'");
    view = finder.findRequiredView(source, R.id.gpav_game_gift_action2, "field 'gpavGameGiftAction2'");
    target.gpavGameGiftAction2 = finder.castView(view, R.id.gpav_game_gift_action2, "field 'gpavGameGiftAction2'");
    view = finder.findRequiredView(source, R.id.gpav_game_gift_action3, "field 'gpavGameGiftAction3'");
    target.gpavGameGiftAction3 = finder.castView(view, R.id.gpav_game_gift_action3, "field 'gpavGameGiftAction3'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners set in bind stay on the
    // views.
    target.civGameGiftIcon = null;
    target.tvGameGiftName = null;
    target.ivGameGiftFollow = null;
    target.rvGameGiftList = null;
    target.tvGameGiftScore = null;
    target.ivGameGiftSend = null;
    target.ivGameGiftBlank = null;
    target.rvGameGiftMember = null;
    target.gpavGameGiftAction1 = null;
    target.gpavGameGiftAction2 = null;
    target.gpavGameGiftAction3 = null;
  }
}
