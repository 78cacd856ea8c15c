/*
 * Binds the transfer screen's paste button and close icon onto the activity and sends both clicks
 * to onViewClicked; unbind clears the two fields.
 */
package com.sh.iwantstudy.activity.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class GameInviteTransferActivity$$ViewBinder<T extends GameInviteTransferActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the layout lacks that id. Both
    // debounced listeners ignore a second tap that arrives before the first has been handled.
    view = finder.findRequiredView(source, R.id.rtv_game_invite_transfer_paste, "field 'rtvGameInviteTransferPaste' and method 'onViewClicked'");
    target.rtvGameInviteTransferPaste = finder.castView(view, R.id.rtv_game_invite_transfer_paste, "field 'rtvGameInviteTransferPaste'");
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
    target.rtvGameInviteTransferPaste = null;
    target.ivGameInviteClose = null;
  }
}
