/*
 * Connects a focus-list row to FocusDetailAdapter.FocusViewHolder. bind looks up the user icon,
 * follow bubble, name and tag views by resource id and assigns each one to the matching holder
 * field. unbind sets those same four fields back to null.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FocusDetailAdapter$FocusViewHolder$$ViewBinder<T extends FocusDetailAdapter.FocusViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the id is missing, the finder fails with the quoted field text
    // in its message, and castView gives the view the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_focus_usericon, "field 'mIvFocusUserIcon'");
    target.mIvFocusUserIcon = finder.castView(view, R.id.iv_focus_usericon, "field 'mIvFocusUserIcon'");
    view = finder.findRequiredView(source, R.id.iv_focus_icon, "field 'mIvFocusIcon'");
    target.mIvFocusIcon = finder.castView(view, R.id.iv_focus_icon, "field 'mIvFocusIcon'");
    view = finder.findRequiredView(source, R.id.tv_focus_username, "field 'mTvFocusUsername'");
    target.mTvFocusUsername = finder.castView(view, R.id.tv_focus_username, "field 'mTvFocusUsername'");
    view = finder.findRequiredView(source, R.id.tv_focus_tag, "field 'mTvFocusTag'");
    target.mTvFocusTag = finder.castView(view, R.id.tv_focus_tag, "field 'mTvFocusTag'");
  }

  @Override
  public void unbind(T target) {
    target.mIvFocusUserIcon = null;
    target.mIvFocusIcon = null;
    target.mTvFocusUsername = null;
    target.mTvFocusTag = null;
  }
}
