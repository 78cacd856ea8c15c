/*
 * Binds the application list and the pass-rate label of GroupRegMemberApplicationFragment with
 * required lookups that throw if an id is missing, and nulls both fields in unbind so the fragment
 * drops its view references.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GroupRegMemberApplicationFragment$$ViewBinder<T extends com.sh.iwantstudy.activity.matchgroup.GroupRegMemberApplicationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nv_group_application, "field 'nvGroupApplication'");
    target.nvGroupApplication = finder.castView(view, R.id.nv_group_application, "field 'nvGroupApplication'");
    view = finder.findRequiredView(source, R.id.tv_group_application_rate, "field 'tvGroupApplicationRate'");
    target.tvGroupApplicationRate = finder.castView(view, R.id.tv_group_application_rate, "field 'tvGroupApplicationRate'");
  }

  @Override
  public void unbind(T target) {
    target.nvGroupApplication = null;
    target.tvGroupApplicationRate = null;
  }
}
