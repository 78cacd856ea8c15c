/*
 * Connects the key label, the choice label and the root layout of a single-select row holder to
 * views found by id in the item view, and unbind drops those references. findRequiredView and
 * castView make bind fail with an error naming the field if a view is absent or of another type.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class SignUpProRecyclerAdapter$SelectViewHolder$$ViewBinder<T extends SignUpProRecyclerAdapter.SelectViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_signup_select_key, "field 'tvSignupSelectKey'");
		target.tvSignupSelectKey = (TextView) finder.castView(view, R.id.tv_signup_select_key, "field 'tvSignupSelectKey'");
		view = finder.findRequiredView(source, R.id.tv_signup_select_choice, "field 'tvSignupSelectChoice'");
		target.tvSignupSelectChoice = (TextView) finder.castView(view, R.id.tv_signup_select_choice, "field 'tvSignupSelectChoice'");
		view = finder.findRequiredView(source, R.id.ll_signup_select_root, "field 'llSignupSelectRoot'");
		target.llSignupSelectRoot = (LinearLayout) finder.castView(view, R.id.ll_signup_select_root, "field 'llSignupSelectRoot'");
	}

	@Override public void unbind(T target) {
		target.tvSignupSelectKey = null;
		target.tvSignupSelectChoice = null;
		target.llSignupSelectRoot = null;
	}
}
