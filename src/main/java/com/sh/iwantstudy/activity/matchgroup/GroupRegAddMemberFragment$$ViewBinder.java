/*
 * Binds the four member-list views of GroupRegAddMemberFragment from the inflated layout into its
 * package-private fields, and clears them again. bind looks up each id with ButterKnife's required
 * lookup, which throws when the id is absent from the layout, and then casts the view to the
 * field's declared type. unbind nulls the same four fields.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GroupRegAddMemberFragment$$ViewBinder<T extends com.sh.iwantstudy.activity.matchgroup.GroupRegAddMemberFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_group_member_count, "field 'tvGroupMemberCount'");
    target.tvGroupMemberCount = finder.castView(view, R.id.tv_group_member_count, "field 'tvGroupMemberCount'");
    view = finder.findRequiredView(source, R.id.nv_group_member_list, "field 'nvGroupMemberList'");
    target.nvGroupMemberList = finder.castView(view, R.id.nv_group_member_list, "field 'nvGroupMemberList'");
    view = finder.findRequiredView(source, R.id.rl_group_member_add, "field 'rlGroupMemberAdd'");
    target.rlGroupMemberAdd = finder.castView(view, R.id.rl_group_member_add, "field 'rlGroupMemberAdd'");
    view = finder.findRequiredView(source, R.id.btn_group_member_add, "field 'btnGroupMemberAdd'");
    target.btnGroupMemberAdd = finder.castView(view, R.id.btn_group_member_add, "field 'btnGroupMemberAdd'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field here means any fragment method that touches a view after unbind
    // gets a NullPointerException instead of a stale view.
    target.tvGroupMemberCount = null;
    target.nvGroupMemberList = null;
    target.rlGroupMemberAdd = null;
    target.btnGroupMemberAdd = null;
  }
}
