/*
 * Binds the four view fields of GroupRegActivity to their layout views by id and clears them again
 * on unbind. bind must run after the layout holding these ids exists, because every lookup is a
 * required one.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GroupRegActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.matchgroup.GroupRegActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source. The quoted field text is only used
    // to name the field in that error.
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = finder.castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.colorbar, "field 'colorBar'");
    target.colorBar = finder.castView(view, R.id.colorbar, "field 'colorBar'");
    view = finder.findRequiredView(source, R.id.tv_group_hintinfo, "field 'tvGroupHintInfo'");
    target.tvGroupHintInfo = finder.castView(view, R.id.tv_group_hintinfo, "field 'tvGroupHintInfo'");
    view = finder.findRequiredView(source, R.id.confirm_submit, "field 'confirmSubmit'");
    target.confirmSubmit = finder.castView(view, R.id.confirm_submit, "field 'confirmSubmit'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding nulls each field so the activity no longer holds references to the views.
    target.navbar = null;
    target.colorBar = null;
    target.tvGroupHintInfo = null;
    target.confirmSubmit = null;
  }
}
