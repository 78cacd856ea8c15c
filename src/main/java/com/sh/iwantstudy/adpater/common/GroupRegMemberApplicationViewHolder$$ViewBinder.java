/*
 * Wires the six views of a membership-application row into GroupRegMemberApplicationViewHolder and
 * releases them. bind resolves each id against the source view and casts it to the field's type.
 * The layout must therefore hold a RecyclerImageView for the avatar, text views for the name and
 * flag, and buttons for confirm, refuse and delete. A missing id or a wrong type stops binding
 * with an error naming the field. unbind nulls all six fields, after which data must not be bound
 * into this holder.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.RecyclerImageView;

public class GroupRegMemberApplicationViewHolder$$ViewBinder<T extends GroupRegMemberApplicationViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// This is the avatar view that PicassoUtil loads the user icon into.
		target.civGroupMemberApplication = finder.castView((View) finder.findRequiredView(source, R.id.civ_group_member_application, "field 'civGroupMemberApplication'"), R.id.civ_group_member_application, "field 'civGroupMemberApplication'");
		target.tvGroupMemberName = finder.castView((View) finder.findRequiredView(source, R.id.tv_group_member_name, "field 'tvGroupMemberName'"), R.id.tv_group_member_name, "field 'tvGroupMemberName'");
		target.tvGroupMemberFlag = finder.castView((View) finder.findRequiredView(source, R.id.tv_group_member_flag, "field 'tvGroupMemberFlag'"), R.id.tv_group_member_flag, "field 'tvGroupMemberFlag'");
		target.btnGroupMemberConfirm = finder.castView((View) finder.findRequiredView(source, R.id.btn_group_member_confirm, "field 'btnGroupMemberConfirm'"), R.id.btn_group_member_confirm, "field 'btnGroupMemberConfirm'");
		target.btnGroupMemberRefuse = finder.castView((View) finder.findRequiredView(source, R.id.btn_group_member_refuse, "field 'btnGroupMemberRefuse'"), R.id.btn_group_member_refuse, "field 'btnGroupMemberRefuse'");
		target.btnGroupMemberDelete = finder.castView((View) finder.findRequiredView(source, R.id.btn_group_member_delete, "field 'btnGroupMemberDelete'"), R.id.btn_group_member_delete, "field 'btnGroupMemberDelete'");
	}

	@Override
	public void unbind(T target) {
		target.civGroupMemberApplication = null;
		target.tvGroupMemberName = null;
		target.tvGroupMemberFlag = null;
		target.btnGroupMemberConfirm = null;
		target.btnGroupMemberRefuse = null;
		target.btnGroupMemberDelete = null;
	}
}
