/*
 * Wires GameGiftViewHolder to its layout through ButterKnife. bind finds the icon, name text,
 * score text and root layout by id in source and stores them in the holder; unbind sets all four
 * fields back to null.
 */
package com.sh.iwantstudy.adpater.game;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GameGiftViewHolder$$ViewBinder<T extends GameGiftViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted field description when its id is missing from
    // the item layout.
    view = finder.findRequiredView(source, R.id.iv_game_gift_item_icon, "field 'ivGameGiftItemIcon'");
    target.ivGameGiftItemIcon = finder.castView(view, R.id.iv_game_gift_item_icon, "field 'ivGameGiftItemIcon'");
    view = finder.findRequiredView(source, R.id.tv_game_gift_item_name, "field 'tvGameGiftItemName'");
    target.tvGameGiftItemName = finder.castView(view, R.id.tv_game_gift_item_name, "field 'tvGameGiftItemName'");
    view = finder.findRequiredView(source, R.id.tv_game_gift_item_score, "field 'tvGameGiftItemScore'");
    target.tvGameGiftItemScore = finder.castView(view, R.id.tv_game_gift_item_score, "field 'tvGameGiftItemScore'");
    view = finder.findRequiredView(source, R.id.rl_game_gift_item_root, "field 'rlGameGiftItemRoot'");
    target.rlGameGiftItemRoot = finder.castView(view, R.id.rl_game_gift_item_root, "field 'rlGameGiftItemRoot'");
  }

  /**
   * Clears every field bind set, so the holder drops its view references.
   */
  @Override public void unbind(T target) {
    target.ivGameGiftItemIcon = null;
    target.tvGameGiftItemName = null;
    target.tvGameGiftItemScore = null;
    target.rlGameGiftItemRoot = null;
  }
}
