/*
 * Connects the activity's fields to the views in its layout and wires up click handling. bind
 * looks up each of the nine views by resource id, casts it to the field's type and stores it. The
 * add-works area and the confirm button both send clicks to the activity's single onClick, which
 * tells them apart by view id. unbind clears the same nine fields so the activity no longer refers
 * to the views after teardown.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class SignUpNewUploadActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.matchactivity.SignUpNewUploadActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source. A layout missing any of these
    // views therefore fails during binding instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = finder.castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.et_signup_upload_content, "field 'etSignupUploadContent'");
    target.etSignupUploadContent = finder.castView(view, R.id.et_signup_upload_content, "field 'etSignupUploadContent'");
    view = finder.findRequiredView(source, R.id.rl_signup_upload_addworks, "field 'rlSignupUploadAddworks' and method 'onClick'");
    target.rlSignupUploadAddworks = finder.castView(view, R.id.rl_signup_upload_addworks, "field 'rlSignupUploadAddworks'");
    // The debouncing listener suppresses repeated clicks while one is being handled, so a burst of
    // quick taps on the add-works area reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nv_signup_upload_ninesquare, "field 'nvSignupUploadNinesquare'");
    target.nvSignupUploadNinesquare = finder.castView(view, R.id.nv_signup_upload_ninesquare, "field 'nvSignupUploadNinesquare'");
    view = finder.findRequiredView(source, R.id.vpv_signup_upload_play, "field 'vpvSignupUploadPlay'");
    target.vpvSignupUploadPlay = finder.castView(view, R.id.vpv_signup_upload_play, "field 'vpvSignupUploadPlay'");
    view = finder.findRequiredView(source, R.id.fl_signup_upload_flag, "field 'flSignupUploadFlag'");
    target.flSignupUploadFlag = finder.castView(view, R.id.fl_signup_upload_flag, "field 'flSignupUploadFlag'");
    view = finder.findRequiredView(source, R.id.ll_signup_upload_first, "field 'llSignupUploadFirst'");
    target.llSignupUploadFirst = finder.castView(view, R.id.ll_signup_upload_first, "field 'llSignupUploadFirst'");
    view = finder.findRequiredView(source, R.id.btn_signup_upload_confirm, "field 'btnSignupUploadConfirm' and method 'onClick'");
    target.btnSignupUploadConfirm = finder.castView(view, R.id.btn_signup_upload_confirm, "field 'btnSignupUploadConfirm'");
    // The confirm button gets the same debounced routing, which stops quick double taps from
    // starting two submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_signup_upload_confirm, "field 'llSignupUploadConfirm'");
    target.llSignupUploadConfirm = finder.castView(view, R.id.ll_signup_upload_confirm, "field 'llSignupUploadConfirm'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields assigned in bind are cleared; the click listeners stay attached to the views
    // themselves.
    target.navbar = null;
    target.etSignupUploadContent = null;
    target.rlSignupUploadAddworks = null;
    target.nvSignupUploadNinesquare = null;
    target.vpvSignupUploadPlay = null;
    target.flSignupUploadFlag = null;
    target.llSignupUploadFirst = null;
    target.btnSignupUploadConfirm = null;
    target.llSignupUploadConfirm = null;
  }
}
