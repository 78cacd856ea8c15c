/*
 * Wires the label, the text box and the root layout of an input row holder to views found by id in
 * its item view. Each lookup uses findRequiredView and then castView, so a missing id or a view of
 * another widget type fails with an error naming the field.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class SignUpProRecyclerAdapter$InputViewHolder$$ViewBinder<T extends SignUpProRecyclerAdapter.InputViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_signup_input_key, "field 'tvSignupInputKey'");
		target.tvSignupInputKey = (TextView) finder.castView(view, R.id.tv_signup_input_key, "field 'tvSignupInputKey'");
		view = finder.findRequiredView(source, R.id.et_signup_input_value, "field 'etSignupInputValue'");
		target.etSignupInputValue = (EditText) finder.castView(view, R.id.et_signup_input_value, "field 'etSignupInputValue'");
		view = finder.findRequiredView(source, R.id.ll_signup_input_root, "field 'llSignupInputRoot'");
		target.llSignupInputRoot = (LinearLayout) finder.castView(view, R.id.ll_signup_input_root, "field 'llSignupInputRoot'");
	}

	/**
	 * Nulls all three fields so the holder no longer points at the views after unbinding.
	 */
	@Override public void unbind(T target) {
		target.tvSignupInputKey = null;
		target.etSignupInputValue = null;
		target.llSignupInputRoot = null;
	}
}
