/*
 * Connects CertificationFirstActivity's annotated fields and its single onClick handler to the
 * views of an inflated layout. bind looks up each id in source through the finder and casts it
 * into the matching field. For clickable ids it also installs a listener that forwards to
 * target.onClick, which tells the views apart by id. unbind clears only the fields, so it belongs
 * after bind, and the click listeners stay on the views.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.RecyclerImageView;

/**
 * T is bounded by CertificationFirstActivity so the binder, sitting in the same package, can write
 * the activity's package-visible fields directly.
 */
public class CertificationFirstActivity$$ViewBinder<T extends CertificationFirstActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every view listed here must exist in the layout; the description text is used only in that
    // failure message.
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.et_certification_name, "field 'mEtCertificationName'");
    target.mEtCertificationName = finder.castView(view, R.id.et_certification_name, "field 'mEtCertificationName'");
    view = finder.findRequiredView(source, R.id.tv_certification_jiaoling, "field 'mTvCertificationJiaoling'");
    target.mTvCertificationJiaoling = finder.castView(view, R.id.tv_certification_jiaoling, "field 'mTvCertificationJiaoling'");
    view = finder.findRequiredView(source, R.id.et_certification_detailadress, "field 'mEtCertificationDetailadress'");
    target.mEtCertificationDetailadress = finder.castView(view, R.id.et_certification_detailadress, "field 'mEtCertificationDetailadress'");
    view = finder.findRequiredView(source, R.id.et_certification_id, "field 'mEtCertificationId'");
    target.mEtCertificationId = finder.castView(view, R.id.et_certification_id, "field 'mEtCertificationId'");
    view = finder.findRequiredView(source, R.id.tv_certification_address, "field 'mTvCertificationAddress'");
    target.mTvCertificationAddress = finder.castView(view, R.id.tv_certification_address, "field 'mTvCertificationAddress'");
    view = finder.findRequiredView(source, R.id.tv_certification_subject, "field 'mTvCertificationSubject'");
    target.mTvCertificationSubject = finder.castView(view, R.id.tv_certification_subject, "field 'mTvCertificationSubject'");
    view = finder.findRequiredView(source, R.id.ftl_certification_subject, "field 'mFtlCertificationSubject'");
    target.mFtlCertificationSubject = finder.castView(view, R.id.ftl_certification_subject, "field 'mFtlCertificationSubject'");
    // The three ID-card images both fill a field and forward clicks, so the description names both
    // uses and a missing view reports each of them.
    view = finder.findRequiredView(source, R.id.iv_idcard_forward, "field 'mIvIdcardForward' and method 'onClick'");
    target.mIvIdcardForward = finder.castView(view, R.id.iv_idcard_forward, "field 'mIvIdcardForward'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap does not open two pickers or menus.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_idcard_back, "field 'mIvIdcardBack' and method 'onClick'");
    target.mIvIdcardBack = finder.castView(view, R.id.iv_idcard_back, "field 'mIvIdcardBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_with_idcard, "field 'mIvWithIdcard' and method 'onClick'");
    target.mIvWithIdcard = finder.castView(view, R.id.iv_with_idcard, "field 'mIvWithIdcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'");
    target.mScrollContainer = finder.castView(view, R.id.scroll_container, "field 'mScrollContainer'");
    // These rows and the scan text have no field; they are looked up only to attach the shared
    // onClick handler.
    view = finder.findRequiredView(source, R.id.rl_certificationfirst_subject, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_certificationfirst_jiaoling, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_certificationfirst_address, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_personalinfo_scan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the listeners set in bind remain on the views and keep a
    // reference to target for as long as those views live.
    target.mNavbar = null;
    target.mEtCertificationName = null;
    target.mTvCertificationJiaoling = null;
    target.mEtCertificationDetailadress = null;
    target.mEtCertificationId = null;
    target.mTvCertificationAddress = null;
    target.mTvCertificationSubject = null;
    target.mFtlCertificationSubject = null;
    target.mIvIdcardForward = null;
    target.mIvIdcardBack = null;
    target.mIvWithIdcard = null;
    target.mScrollContainer = null;
  }
}
