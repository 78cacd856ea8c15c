/*
 * Binds each view field of RongYunRecyclerAdapter's row holder to its view in the row layout, and
 * sets them back to null on unbind. The adapter reads these fields when binding a row, so bind has
 * to have run on the holder first.
 */
package com.sh.iwantstudy.activity.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

import io.rong.imkit.widget.AsyncImageView;

/**
 * The type bound is the holder class itself, so bind can assign its package-private fields
 * directly.
 */
public class RongYunRecyclerAdapter$RongYunViewHolder$$ViewBinder<T extends RongYunRecyclerAdapter.RongYunViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails for a missing id; the quoted field name only labels that failure.
    view = finder.findRequiredView(source, R.id.rc_left, "field 'rcLeft'");
    target.rcLeft = (AsyncImageView) finder.castView(view, R.id.rc_left, "field 'rcLeft'");
    view = finder.findRequiredView(source, R.id.rc_unread_message_icon, "field 'rcUnreadMessageIcon'");
    target.rcUnreadMessageIcon = (ImageView) finder.castView(view, R.id.rc_unread_message_icon, "field 'rcUnreadMessageIcon'");
    view = finder.findRequiredView(source, R.id.rc_unread_message, "field 'rcUnreadMessage'");
    target.rcUnreadMessage = (TextView) finder.castView(view, R.id.rc_unread_message, "field 'rcUnreadMessage'");
    view = finder.findRequiredView(source, R.id.rc_item1, "field 'rcItem1'");
    target.rcItem1 = (FrameLayout) finder.castView(view, R.id.rc_item1, "field 'rcItem1'");
    view = finder.findRequiredView(source, R.id.tv_ry_nickname, "field 'tvRyNickname'");
    target.tvRyNickname = (TextView) finder.castView(view, R.id.tv_ry_nickname, "field 'tvRyNickname'");
    view = finder.findRequiredView(source, R.id.tv_ry_content, "field 'tvRyContent'");
    target.tvRyContent = (TextView) finder.castView(view, R.id.tv_ry_content, "field 'tvRyContent'");
    view = finder.findRequiredView(source, R.id.tv_ry_time, "field 'tvRyTime'");
    target.tvRyTime = (TextView) finder.castView(view, R.id.tv_ry_time, "field 'tvRyTime'");
    view = finder.findRequiredView(source, R.id.rc_item2, "field 'rcItem2'");
    target.rcItem2 = (FrameLayout) finder.castView(view, R.id.rc_item2, "field 'rcItem2'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the row views be collected once the holder is unbound.
    target.rcLeft = null;
    target.rcUnreadMessageIcon = null;
    target.rcUnreadMessage = null;
    target.rcItem1 = null;
    target.tvRyNickname = null;
    target.tvRyContent = null;
    target.tvRyTime = null;
    target.rcItem2 = null;
  }
}
