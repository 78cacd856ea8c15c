/*
 * Binds the key label, the choice label and the root layout of a mixed-select row holder to views
 * looked up by id, and unbind releases them. A missing view, or one of another widget type, makes
 * bind fail with an error naming the field before any later field is assigned.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class SignUpProRecyclerAdapter$MixSelectViewHolder$$ViewBinder<T extends SignUpProRecyclerAdapter.MixSelectViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_signup_mix_select_key, "field 'tvSignupMixSelectKey'");
		target.tvSignupMixSelectKey = (TextView) finder.castView(view, R.id.tv_signup_mix_select_key, "field 'tvSignupMixSelectKey'");
		view = finder.findRequiredView(source, R.id.tv_signup_mix_select_choice, "field 'tvSignupMixSelectChoice'");
		target.tvSignupMixSelectChoice = (TextView) finder.castView(view, R.id.tv_signup_mix_select_choice, "field 'tvSignupMixSelectChoice'");
		// The root layout is bound as well because the adapter hides the whole row through it when
		// the item is not required.
		view = finder.findRequiredView(source, R.id.ll_signup_mix_select_root, "field 'llSignupMixSelectRoot'");
		target.llSignupMixSelectRoot = (LinearLayout) finder.castView(view, R.id.ll_signup_mix_select_root, "field 'llSignupMixSelectRoot'");
	}

	@Override public void unbind(T target) {
		target.tvSignupMixSelectKey = null;
		target.tvSignupMixSelectChoice = null;
		target.llSignupMixSelectRoot = null;
	}
}
