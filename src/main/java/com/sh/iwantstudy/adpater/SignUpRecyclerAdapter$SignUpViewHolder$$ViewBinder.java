/*
 * Looks up each of the six row views a SignUpViewHolder needs by resource id, casts it and stores
 * it in the matching holder field, and unbind clears those same fields. findRequiredView fails
 * with the quoted field description when the row lacks an id, and castView fails when the found
 * view is not the field's class.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * View binder that ButterKnife finds by class name for SignUpViewHolder.
 */
public class SignUpRecyclerAdapter$SignUpViewHolder$$ViewBinder<T extends SignUpRecyclerAdapter.SignUpViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, and each find is followed by its cast before the
        // next find overwrites it.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_signup_key, "field 'tvSignupKey'");
        target.tvSignupKey = (TextView) finder.castView(view, R.id.tv_signup_key, "field 'tvSignupKey'");
        view = (View) finder.findRequiredView(source, R.id.ll_signup_all, "field 'llSignupAll'");
        target.llSignupAll = (LinearLayout) finder.castView(view, R.id.ll_signup_all, "field 'llSignupAll'");
        view = (View) finder.findRequiredView(source, R.id.et_signup_name, "field 'etSignupName'");
        target.etSignupName = (EditText) finder.castView(view, R.id.et_signup_name, "field 'etSignupName'");
        view = (View) finder.findRequiredView(source, R.id.tv_signup_choice, "field 'tvSignupChoice'");
        target.tvSignupChoice = (TextView) finder.castView(view, R.id.tv_signup_choice, "field 'tvSignupChoice'");
        view = (View) finder.findRequiredView(source, R.id.rl_signup_pic, "field 'rlSignUpPic'");
        target.rlSignUpPic = (RelativeLayout) finder.castView(view, R.id.rl_signup_pic, "field 'rlSignUpPic'");
        view = (View) finder.findRequiredView(source, R.id.iv_signup_pic, "field 'ivSignupPic'");
        target.ivSignupPic = (ImageView) finder.castView(view, R.id.iv_signup_pic, "field 'ivSignupPic'");
    }

    @Override
    public void unbind(T target) {

        target.tvSignupKey = null;
        target.llSignupAll = null;
        target.etSignupName = null;
        target.tvSignupChoice = null;
        target.rlSignUpPic = null;
        target.ivSignupPic = null;
    }
}
