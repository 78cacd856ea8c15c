/*
 * Looks up tv_group_add_info in the row view and stores it as the holder's tvGroupAddInfo, which
 * the add-member adapter writes its label into. unbind nulls it again.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GroupRegAddMemberViewHolder$$ViewBinder<T extends GroupRegAddMemberViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.tvGroupAddInfo = finder.castView((View) finder.findRequiredView(source, R.id.tv_group_add_info, "field 'tvGroupAddInfo'"), R.id.tv_group_add_info, "field 'tvGroupAddInfo'");
	}

	@Override
	public void unbind(T target) {
		target.tvGroupAddInfo = null;
	}
}
