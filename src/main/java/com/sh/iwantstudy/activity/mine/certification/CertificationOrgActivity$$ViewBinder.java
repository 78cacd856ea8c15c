/*
 * Binds the organisation-registration activity's views. The finder looks up fifteen views by id
 * from the source and stores each one, cast to its widget type, in the matching field of the
 * target activity. Three of those views also get a click listener that forwards to the target's
 * single onClick method. unbind later sets the same fields back to null.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.ClickRelativeLayout;
import com.sh.iwantstudy.view.ColorBar;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.NavigationBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The target type is bounded to CertificationOrgActivity, so the binder writes straight into that
 * activity's package-private view fields.
 */
public class CertificationOrgActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.mine.certification.CertificationOrgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, so each click listener must be attached
    // right after its own lookup and before the variable is overwritten by the next one.
    View view;
    // findRequiredView fails with an exception that cites the quoted description if the id is
    // absent from the layout, so every listed id must exist in activity_certification_org.
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    // castView fails with an exception if the view found is not the declared type, for example if
    // the layout changes navbar to another widget.
    target.mNavbar = (NavigationBar) finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.color_coa_go, "field 'mColorCoaGo'");
    target.mColorCoaGo = (ColorBar) finder.castView(view, R.id.color_coa_go, "field 'mColorCoaGo'");
    view = finder.findRequiredView(source, R.id.et_certification_name, "field 'mEtCertificationName'");
    target.mEtCertificationName = (EditText) finder.castView(view, R.id.et_certification_name, "field 'mEtCertificationName'");
    view = finder.findRequiredView(source, R.id.tv_certification_subject, "field 'mTvCertificationSubject'");
    target.mTvCertificationSubject = (TextView) finder.castView(view, R.id.tv_certification_subject, "field 'mTvCertificationSubject'");
    view = finder.findRequiredView(source, R.id.ftl_certification_subject, "field 'mFtlCertificationSubject'");
    target.mFtlCertificationSubject = (FlowTagLayout) finder.castView(view, R.id.ftl_certification_subject, "field 'mFtlCertificationSubject'");
    // The description names both the field and the method because this single view supplies the
    // field and receives the click handler.
    view = finder.findRequiredView(source, R.id.rl_certification_subject, "field 'mRlCertificationSubject' and method 'onClick'");
    target.mRlCertificationSubject = (ClickRelativeLayout) finder.castView(view, R.id.rl_certification_subject, "field 'mRlCertificationSubject'");
    // The debouncing listener drops rapid repeat taps, so a double tap does not open the subject
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same target.onClick, which tells the rows apart by view id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_certification_icon, "field 'mIvCertificationIcon'");
    target.mIvCertificationIcon = (CircleImageView) finder.castView(view, R.id.iv_certification_icon, "field 'mIvCertificationIcon'");
    view = finder.findRequiredView(source, R.id.rl_certification_icon, "field 'mRlCertificationIcon' and method 'onClick'");
    target.mRlCertificationIcon = (RelativeLayout) finder.castView(view, R.id.rl_certification_icon, "field 'mRlCertificationIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_certification_tel, "field 'mTvCertificationTel'");
    target.mTvCertificationTel = (TextView) finder.castView(view, R.id.tv_certification_tel, "field 'mTvCertificationTel'");
    view = finder.findRequiredView(source, R.id.rl_certification_tel, "field 'mRlCertificationTel' and method 'onClick'");
    target.mRlCertificationTel = (ClickRelativeLayout) finder.castView(view, R.id.rl_certification_tel, "field 'mRlCertificationTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_certification_full, "field 'mEtCertificationFull'");
    target.mEtCertificationFull = (EditText) finder.castView(view, R.id.et_certification_full, "field 'mEtCertificationFull'");
    view = finder.findRequiredView(source, R.id.et_certification_detailadress, "field 'mEtCertificationDetailadress'");
    target.mEtCertificationDetailadress = (EditText) finder.castView(view, R.id.et_certification_detailadress, "field 'mEtCertificationDetailadress'");
    view = finder.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'");
    target.mScrollContainer = (ScrollView) finder.castView(view, R.id.scroll_container, "field 'mScrollContainer'");
    view = finder.findRequiredView(source, R.id.et_certification_id_name, "field 'mEtCertificationIdName'");
    target.mEtCertificationIdName = (EditText) finder.castView(view, R.id.et_certification_id_name, "field 'mEtCertificationIdName'");
    view = finder.findRequiredView(source, R.id.et_certification_remark, "field 'mEtCertificationRemark'");
    target.mEtCertificationRemark = (EditText) finder.castView(view, R.id.et_certification_remark, "field 'mEtCertificationRemark'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners set in bind stay attached to the
    // views.
    target.mNavbar = null;
    target.mColorCoaGo = null;
    target.mEtCertificationName = null;
    target.mTvCertificationSubject = null;
    target.mFtlCertificationSubject = null;
    target.mRlCertificationSubject = null;
    target.mIvCertificationIcon = null;
    target.mRlCertificationIcon = null;
    target.mTvCertificationTel = null;
    target.mRlCertificationTel = null;
    target.mEtCertificationFull = null;
    target.mEtCertificationDetailadress = null;
    target.mScrollContainer = null;
    target.mEtCertificationIdName = null;
    target.mEtCertificationRemark = null;
  }
}
