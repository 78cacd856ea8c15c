/*
 * Connects the fragment's web view field to its layout view by id when bound. On unbind it clears
 * that field, so the fragment stops holding a reference to the destroyed view.
 */
package com.sh.iwantstudy.activity.mine.invite;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class NewInviteCenterFragment$$ViewBinder<T extends NewInviteCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_invite_center, "field 'mWvInviteCenter'");
    target.mWvInviteCenter = finder.castView(view, R.id.wv_invite_center, "field 'mWvInviteCenter'");
  }

  @Override public void unbind(T target) {
    target.mWvInviteCenter = null;
  }
}
