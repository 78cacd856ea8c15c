/*
 * Connects a MatchCommonDescViewHolder to its layout. bind looks up the required
 * tv_group_description view in the source and stores it in tvGroupDescription, and unbind clears
 * that reference.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * 描 述 : Generated code from Butter Knife. Do not modify!
 */
public class MatchCommonDescViewHolder$$ViewBinder<T extends com.sh.iwantstudy.adpater.common.MatchCommonDescViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, so the field is
    // never left unset after bind.
    view = finder.findRequiredView(source, R.id.tv_group_description, "field 'tvGroupDescription'");
    target.tvGroupDescription = finder.castView(view, R.id.tv_group_description, "field 'tvGroupDescription'");
  }

  @Override public void unbind(T target) {
    target.tvGroupDescription = null;
  }
}
