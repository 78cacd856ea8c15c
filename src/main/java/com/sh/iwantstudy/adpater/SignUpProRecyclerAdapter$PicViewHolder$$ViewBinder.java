/*
 * Binds the five views of a picture row holder: the key and choice labels, the thumbnail image,
 * the layout wrapping it and the row root. Each view is found by id and cast to its widget type,
 * with a named-field error if either step fails, and unbind clears all five.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class SignUpProRecyclerAdapter$PicViewHolder$$ViewBinder<T extends SignUpProRecyclerAdapter.PicViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_signup_pic_key, "field 'tvSignupPicKey'");
		target.tvSignupPicKey = (TextView) finder.castView(view, R.id.tv_signup_pic_key, "field 'tvSignupPicKey'");
		view = finder.findRequiredView(source, R.id.tv_signup_pic_choice, "field 'tvSignupPicChoice'");
		target.tvSignupPicChoice = (TextView) finder.castView(view, R.id.tv_signup_pic_choice, "field 'tvSignupPicChoice'");
		view = finder.findRequiredView(source, R.id.iv_signup_pic_select, "field 'ivSignupPicSelect'");
		target.ivSignupPicSelect = (ImageView) finder.castView(view, R.id.iv_signup_pic_select, "field 'ivSignupPicSelect'");
		// The wrapping RelativeLayout is the part the adapter shows, hides and makes clickable for
		// the preview, while the ImageView bound just above receives the loaded picture.
		view = finder.findRequiredView(source, R.id.rl_signup_pic_select, "field 'rlSignupPicSelect'");
		target.rlSignupPicSelect = (RelativeLayout) finder.castView(view, R.id.rl_signup_pic_select, "field 'rlSignupPicSelect'");
		view = finder.findRequiredView(source, R.id.ll_signup_pic_root, "field 'llSignupPicRoot'");
		target.llSignupPicRoot = (LinearLayout) finder.castView(view, R.id.ll_signup_pic_root, "field 'llSignupPicRoot'");
	}

	@Override public void unbind(T target) {
		target.tvSignupPicKey = null;
		target.tvSignupPicChoice = null;
		target.ivSignupPicSelect = null;
		target.rlSignupPicSelect = null;
		target.llSignupPicRoot = null;
	}
}
