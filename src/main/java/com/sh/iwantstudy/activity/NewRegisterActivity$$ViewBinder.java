/*
 * Wires the register screen's views into the NewRegisterActivity fields and routes taps on six of
 * them to the activity's single onClick(View), which then switches on the view id. bind looks up
 * each id in the given source, casts the view to the field's type and assigns it, and unbind later
 * nulls the same fields. bind must run before the activity reads any of these package-private
 * fields, because nothing else assigns them.
 */
package com.sh.iwantstudy.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

/**
 * Typed on T extends NewRegisterActivity, so the same bindings also apply to any subclass of the
 * activity.
 */
public class NewRegisterActivity$$ViewBinder<T extends NewRegisterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, and after each findRequiredView it
        // holds the raw view that the next cast and any listener use.
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so a renamed or removed id makes bind fail instead of leaving a field null.
        view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
        target.mNavbar = (NavigationBar) finder.castView(view, R.id.navbar, "field 'mNavbar'");
        view = finder.findRequiredView(source, R.id.et_register_phone, "field 'mEtRegisterPhone'");
        target.mEtRegisterPhone = (EditText) finder.castView(view, R.id.et_register_phone, "field 'mEtRegisterPhone'");
        view = finder.findRequiredView(source, R.id.et_register_verification, "field 'mEtRegisterVerification'");
        target.mEtRegisterVerification = (EditText) finder.castView(view, R.id.et_register_verification, "field 'mEtRegisterVerification'");
        // The description names both the field and onClick because this view is also a click
        // target, and the listener below goes on the same view object that was just cast into the
        // field.
        view = finder.findRequiredView(source, R.id.btn_get_verification, "field 'mBtnGetVerification' and method 'onClick'");
        target.mBtnGetVerification = (Button) finder.castView(view, R.id.btn_get_verification, "field 'mBtnGetVerification'");
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // finished dispatching, so a fast double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_register_pwd, "field 'mEtRegisterPwd'");
        target.mEtRegisterPwd = (EditText) finder.castView(view, R.id.et_register_pwd, "field 'mEtRegisterPwd'");
        view = finder.findRequiredView(source, R.id.et_login_confirm, "field 'mEtLoginConfirm'");
        target.mEtLoginConfirm = (EditText) finder.castView(view, R.id.et_login_confirm, "field 'mEtLoginConfirm'");
        view = finder.findRequiredView(source, R.id.btn_register_register, "field 'mBtnRegisterRegister' and method 'onClick'");
        target.mBtnRegisterRegister = (Button) finder.castView(view, R.id.btn_register_register, "field 'mBtnRegisterRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_agreement_container, "field 'mLlAgreementContainer' and method 'onClick'");
        target.mLlAgreementContainer = (LinearLayout) finder.castView(view, R.id.ll_agreement_container, "field 'mLlAgreementContainer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_yjcode_container, "field 'mLlYjcodeContainer'");
        target.mLlYjcodeContainer = (LinearLayout) finder.castView(view, R.id.ll_yjcode_container, "field 'mLlYjcodeContainer'");
        view = finder.findRequiredView(source, R.id.et_yjcode, "field 'mEtYjcode'");
        target.mEtYjcode = (EditText) finder.castView(view, R.id.et_yjcode, "field 'mEtYjcode'");
        // The three platform icons get only a click listener and no field, so the activity holds
        // no reference to them and unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_platform_qq, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_platform_wx, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_platform_wb, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are nulled here, and the listeners attached in bind stay on their views,
        // still pointing at target.
        target.mNavbar = null;
        target.mEtRegisterPhone = null;
        target.mEtRegisterVerification = null;
        target.mBtnGetVerification = null;
        target.mEtRegisterPwd = null;
        target.mEtLoginConfirm = null;
        target.mBtnRegisterRegister = null;
        target.mLlAgreementContainer = null;
        target.mLlYjcodeContainer = null;
        target.mEtYjcode = null;
    }
}
