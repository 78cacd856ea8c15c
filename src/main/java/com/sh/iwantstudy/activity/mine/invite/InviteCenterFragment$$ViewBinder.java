/*
 * Binds InviteCenterFragment's five view fields to their layout ids and sends clicks on tv_invite
 * and tv_add_yj to the fragment's onClick. Those two clickable views get listeners but no fields,
 * and unbind nulls only the five fields.
 */
package com.sh.iwantstudy.activity.mine.invite;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class InviteCenterFragment$$ViewBinder<T extends InviteCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_invite_mine, "field 'mTvInviteMine'");
    target.mTvInviteMine = finder.castView(view, R.id.tv_invite_mine, "field 'mTvInviteMine'");
    view = finder.findRequiredView(source, R.id.ll_invite_container, "field 'mLlInviteContainer'");
    target.mLlInviteContainer = finder.castView(view, R.id.ll_invite_container, "field 'mLlInviteContainer'");
    view = finder.findRequiredView(source, R.id.et_add_yj, "field 'mEtAddYj'");
    target.mEtAddYj = finder.castView(view, R.id.et_add_yj, "field 'mEtAddYj'");
    view = finder.findRequiredView(source, R.id.wv_rule, "field 'mWvRule'");
    target.mWvRule = finder.castView(view, R.id.wv_rule, "field 'mWvRule'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    target.mFlContainer = finder.castView(view, R.id.fl_container, "field 'mFlContainer'");
    // Only the method is named in the description because this view is not stored in a field.
    view = finder.findRequiredView(source, R.id.tv_invite, "method 'onClick'");
    // The debouncing listener drops a second click that comes right after the first, so the share
    // action is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_yj, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * The fragment reaches this through ButterKnife.unbind in onDestroyView; the views and their
   * listeners are left as they are.
   */
  @Override public void unbind(T target) {
    target.mTvInviteMine = null;
    target.mLlInviteContainer = null;
    target.mEtAddYj = null;
    target.mWvRule = null;
    target.mFlContainer = null;
  }
}
