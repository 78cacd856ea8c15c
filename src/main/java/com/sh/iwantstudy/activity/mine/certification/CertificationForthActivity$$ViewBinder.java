/*
 * Connects the certification activity to its layout by looking up ten views by resource id and
 * storing each in the matching field of the activity. It also attaches click handlers to four row
 * containers, and each handler forwards to the activity's single onClick method. bind must run
 * after the layout is set, because every lookup is required. unbind later clears the stored
 * fields.
 */
package com.sh.iwantstudy.activity.mine.certification;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.NavigationBar;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound T ties this binder to the activity or a subclass of it, so the field assignments
 * compile against that class's package-visible view fields.
 */
public class CertificationForthActivity$$ViewBinder<T extends CertificationForthActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error naming its quoted description if the id is
   * absent from source, so a layout missing any of these ids stops binding at that line. castView
   * then casts the found view to the declared type of the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.tv_certificationforth_sign, "field 'mTvCertificationforthSign'");
    target.mTvCertificationforthSign = finder.castView(view, R.id.tv_certificationforth_sign, "field 'mTvCertificationforthSign'");
    view = finder.findRequiredView(source, R.id.iv_studentinfo_icon, "field 'mIvStudentinfoIcon'");
    target.mIvStudentinfoIcon = finder.castView(view, R.id.iv_studentinfo_icon, "field 'mIvStudentinfoIcon'");
    view = finder.findRequiredView(source, R.id.tv_certificationforth_tag2, "field 'mTvCertificationforthTag2'");
    target.mTvCertificationforthTag2 = finder.castView(view, R.id.tv_certificationforth_tag2, "field 'mTvCertificationforthTag2'");
    view = finder.findRequiredView(source, R.id.tv_certificationforth_tag3, "field 'mTvCertificationforthTag3'");
    target.mTvCertificationforthTag3 = finder.castView(view, R.id.tv_certificationforth_tag3, "field 'mTvCertificationforthTag3'");
    view = finder.findRequiredView(source, R.id.tv_certificationforth_tag4, "field 'mTvCertificationforthTag4'");
    target.mTvCertificationforthTag4 = finder.castView(view, R.id.tv_certificationforth_tag4, "field 'mTvCertificationforthTag4'");
    view = finder.findRequiredView(source, R.id.tv_certification_tese, "field 'mTvCertificationTese'");
    target.mTvCertificationTese = finder.castView(view, R.id.tv_certification_tese, "field 'mTvCertificationTese'");
    view = finder.findRequiredView(source, R.id.ftl_certificationforth_tags, "field 'mFtlCertificationforthTags'");
    target.mFtlCertificationforthTags = finder.castView(view, R.id.ftl_certificationforth_tags, "field 'mFtlCertificationforthTags'");
    view = finder.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'");
    target.mScrollContainer = finder.castView(view, R.id.scroll_container, "field 'mScrollContainer'");
    view = finder.findRequiredView(source, R.id.plv_certification_album, "field 'mPlvCertificationAlbum'");
    target.mPlvCertificationAlbum = finder.castView(view, R.id.plv_certification_album, "field 'mPlvCertificationAlbum'");
    // The four click registrations use ButterKnife's DebouncingOnClickListener, which drops a
    // second click that arrives before the first has been released. All four route into
    // target.onClick, which then tells the rows apart by view id.
    view = finder.findRequiredView(source, R.id.rl_certificationforth_icon, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_certificationforth_sign, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_certificationforth_tag, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_certificationforth_gallery, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the ten view fields are nulled here. The click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.mNavbar = null;
    target.mTvCertificationforthSign = null;
    target.mIvStudentinfoIcon = null;
    target.mTvCertificationforthTag2 = null;
    target.mTvCertificationforthTag3 = null;
    target.mTvCertificationforthTag4 = null;
    target.mTvCertificationTese = null;
    target.mFtlCertificationforthTags = null;
    target.mScrollContainer = null;
    target.mPlvCertificationAlbum = null;
  }
}
