/*
 * Wires the password-change fragment's views through ButterKnife. bind looks up each layout id in
 * the source, casts the view to the field's type and stores it on the target fragment. Both
 * buttons get a debouncing listener that forwards to onViewClicked, which branches on the view id.
 * unbind clears the six view fields so the fragment stops holding its views once they are torn
 * down.
 */
package com.sh.iwantstudy.activity.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class ChangePwdFragment$$ViewBinder<T extends ChangePwdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the given description when the id is absent, so
    // every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.et_change_pwd_tel, "field 'mEtChangePwdTel'");
    target.mEtChangePwdTel = finder.castView(view, R.id.et_change_pwd_tel, "field 'mEtChangePwdTel'");
    view = finder.findRequiredView(source, R.id.et_change_pwd_reg, "field 'mEtChangePwdReg'");
    target.mEtChangePwdReg = finder.castView(view, R.id.et_change_pwd_reg, "field 'mEtChangePwdReg'");
    view = finder.findRequiredView(source, R.id.btn_get_verification, "field 'mBtnGetVerification' and method 'onViewClicked'");
    // Both buttons call the same onViewClicked and the fragment tells them apart by id, so the ids
    // here and the switch cases there must stay in step.
    target.mBtnGetVerification = finder.castView(view, R.id.btn_get_verification, "field 'mBtnGetVerification'");
    // The debouncing listener drops a second click that arrives before the first one's reset has
    // run, so a quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_change_pwd_new, "field 'mEtChangePwdNew'");
    target.mEtChangePwdNew = finder.castView(view, R.id.et_change_pwd_new, "field 'mEtChangePwdNew'");
    view = finder.findRequiredView(source, R.id.et_change_pwd_confirm, "field 'mEtChangePwdConfirm'");
    target.mEtChangePwdConfirm = finder.castView(view, R.id.et_change_pwd_confirm, "field 'mEtChangePwdConfirm'");
    view = finder.findRequiredView(source, R.id.btn_change_pwd_complete, "field 'mBtnChangePwdComplete' and method 'onViewClicked'");
    target.mBtnChangePwdComplete = finder.castView(view, R.id.btn_change_pwd_complete, "field 'mBtnChangePwdComplete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay attached to the views themselves.
    target.mEtChangePwdTel = null;
    target.mEtChangePwdReg = null;
    target.mBtnGetVerification = null;
    target.mEtChangePwdNew = null;
    target.mEtChangePwdConfirm = null;
    target.mBtnChangePwdComplete = null;
  }
}
