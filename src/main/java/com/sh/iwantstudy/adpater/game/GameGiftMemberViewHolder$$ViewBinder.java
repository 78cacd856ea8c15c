/*
 * Wires GameGiftMemberViewHolder to its layout through ButterKnife. bind looks up the two circular
 * icons and the badge image by id in source and stores them in the holder's fields; unbind clears
 * those fields.
 */
package com.sh.iwantstudy.adpater.game;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GameGiftMemberViewHolder$$ViewBinder<T extends GameGiftMemberViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent, so the item
    // layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.civ_game_gift_member_icon, "field 'civGameGiftMemberIcon'");
    target.civGameGiftMemberIcon = finder.castView(view, R.id.civ_game_gift_member_icon, "field 'civGameGiftMemberIcon'");
    view = finder.findRequiredView(source, R.id.civ_game_gift_member_big_icon, "field 'civGameGiftMemberBigIcon'");
    target.civGameGiftMemberBigIcon = finder.castView(view, R.id.civ_game_gift_member_big_icon, "field 'civGameGiftMemberBigIcon'");
    view = finder.findRequiredView(source, R.id.iv_game_gift_member_icon, "field 'ivGameGiftMemberIcon'");
    target.ivGameGiftMemberIcon = finder.castView(view, R.id.iv_game_gift_member_icon, "field 'ivGameGiftMemberIcon'");
  }

  /**
   * Nulls each field so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.civGameGiftMemberIcon = null;
    target.civGameGiftMemberBigIcon = null;
    target.ivGameGiftMemberIcon = null;
  }
}
