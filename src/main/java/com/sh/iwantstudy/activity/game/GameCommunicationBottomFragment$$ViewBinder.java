/*
 * Connects the fragment's four bottom-bar image views to its fields and sends a click on any of
 * them to the fragment's single onViewClicked handler, which tells them apart by view id. bind
 * must run on the inflated layout before the fields are read. unbind clears the fields again. Each
 * click goes through ButterKnife's DebouncingOnClickListener, which suppresses rapid repeat
 * clicks.
 */
package com.sh.iwantstudy.activity.game;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class GameCommunicationBottomFragment$$ViewBinder<T extends GameCommunicationBottomFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the source layout, and the description string
    // names the field and method in that error; the view variable is reused for each of the four
    // ids in turn.
    view = finder.findRequiredView(source, R.id.iv_game_communication_quick_reply, "field 'ivGameCommunicationQuickReply' and method 'onViewClicked'");
    target.ivGameCommunicationQuickReply = finder.castView(view, R.id.iv_game_communication_quick_reply, "field 'ivGameCommunicationQuickReply'");
    // All four listeners call the same onViewClicked with the clicked view, so the target must
    // switch on the view's id to decide what to do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_game_communication_reply, "field 'ivGameCommunicationReply' and method 'onViewClicked'");
    target.ivGameCommunicationReply = finder.castView(view, R.id.iv_game_communication_reply, "field 'ivGameCommunicationReply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_game_communication_gift, "field 'ivGameCommunicationGift' and method 'onViewClicked'");
    target.ivGameCommunicationGift = finder.castView(view, R.id.iv_game_communication_gift, "field 'ivGameCommunicationGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_game_communication_praise, "field 'ivGameCommunicationPraise' and method 'onViewClicked'");
    target.ivGameCommunicationPraise = finder.castView(view, R.id.iv_game_communication_praise, "field 'ivGameCommunicationPraise'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views; the listeners set in bind
    // stay attached to the views themselves.
    target.ivGameCommunicationQuickReply = null;
    target.ivGameCommunicationReply = null;
    target.ivGameCommunicationGift = null;
    target.ivGameCommunicationPraise = null;
  }
}
