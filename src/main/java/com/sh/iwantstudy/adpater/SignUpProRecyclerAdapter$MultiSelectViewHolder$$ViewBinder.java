/*
 * Binds the key label, the choice label and the root layout of a multi-select row holder from its
 * item view by id, and unbind sets all three back to null. Fields are assigned in order, so if a
 * later lookup fails, the earlier fields stay set while the exception propagates.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class SignUpProRecyclerAdapter$MultiSelectViewHolder$$ViewBinder<T extends SignUpProRecyclerAdapter.MultiSelectViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The description text passed with each id appears in the error raised when that view
		// cannot be found or cast.
		view = finder.findRequiredView(source, R.id.tv_signup_multi_select_key, "field 'tvSignupMultiSelectKey'");
		target.tvSignupMultiSelectKey = (TextView) finder.castView(view, R.id.tv_signup_multi_select_key, "field 'tvSignupMultiSelectKey'");
		view = finder.findRequiredView(source, R.id.tv_signup_multi_select_choice, "field 'tvSignupMultiSelectChoice'");
		target.tvSignupMultiSelectChoice = (TextView) finder.castView(view, R.id.tv_signup_multi_select_choice, "field 'tvSignupMultiSelectChoice'");
		view = finder.findRequiredView(source, R.id.ll_signup_multi_select_root, "field 'llSignupMultiSelectRoot'");
		target.llSignupMultiSelectRoot = (LinearLayout) finder.castView(view, R.id.ll_signup_multi_select_root, "field 'llSignupMultiSelectRoot'");
	}

	@Override public void unbind(T target) {
		target.tvSignupMultiSelectKey = null;
		target.tvSignupMultiSelectChoice = null;
		target.llSignupMultiSelectRoot = null;
	}
}
