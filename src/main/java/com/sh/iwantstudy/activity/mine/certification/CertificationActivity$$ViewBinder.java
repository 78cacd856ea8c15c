/*
 * Connects the views of the certification screen's layout to the fields of a
 * CertificationActivity, and sends its tappable rows and images to the activity's single onClick
 * handler. bind looks up each view by resource id through the Finder, casts it to the field's
 * declared type and assigns it on the target. Seven of those views also get a debouncing click
 * listener. unbind later clears every field that bind assigned. The binder keeps no state of its
 * own, and bind must run before the activity reads any of these fields.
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
import com.sh.iwantstudy.view.RecyclerImageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets one binder serve CertificationActivity or any subclass, because every
 * field and onClick are reached through the target. The fields are written directly, so they must
 * stay non-private and this class must stay in the activity's package.
 */
public class CertificationActivity$$ViewBinder<T extends CertificationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. If source has no view with the id, findRequiredView throws and
   * names the field from its description string. A layout that drops any of these ids therefore
   * fails at bind time, not later with a null pointer.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for all lookups. Each castView reads the view found just before it, so a
    // lookup and its cast must stay next to each other.
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    // castView converts the plain View to the field's declared type, so the layout element for
    // each id must be that type or a subclass. The description string is passed again so that a
    // failed cast also names the field.
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    view = finder.findRequiredView(source, R.id.color_bar, "field 'mColorBar'");
    target.mColorBar = finder.castView(view, R.id.color_bar, "field 'mColorBar'");
    view = finder.findRequiredView(source, R.id.tv_certification_tag9, "field 'mTvCertificationTag9'");
    target.mTvCertificationTag9 = finder.castView(view, R.id.tv_certification_tag9, "field 'mTvCertificationTag9'");
    view = finder.findRequiredView(source, R.id.iv_certification_arrow1, "field 'mIvCertificationArrow1'");
    target.mIvCertificationArrow1 = finder.castView(view, R.id.iv_certification_arrow1, "field 'mIvCertificationArrow1'");
    view = finder.findRequiredView(source, R.id.iv_studentinfo_icon, "field 'mIvStudentinfoIcon'");
    target.mIvStudentinfoIcon = finder.castView(view, R.id.iv_studentinfo_icon, "field 'mIvStudentinfoIcon'");
    // When a view is also a click source, its description names both the field and onClick, so an
    // error can point at either use.
    view = finder.findRequiredView(source, R.id.rl_certification_icon, "field 'mRlCertificationIcon' and method 'onClick'");
    target.mRlCertificationIcon = finder.castView(view, R.id.rl_certification_icon, "field 'mRlCertificationIcon'");
    // The listener is set on the found view, which is the same object as the cast field.
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap on
    // this row opens the photo menu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All seven listeners forward to the same target.onClick, which tells the sources apart by
        // view.getId(). An id wired here does nothing unless onClick has a matching case.
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_certification_tag1, "field 'mTvCertificationTag1'");
    target.mTvCertificationTag1 = finder.castView(view, R.id.tv_certification_tag1, "field 'mTvCertificationTag1'");
    view = finder.findRequiredView(source, R.id.et_certification_name, "field 'mEtCertificationName'");
    target.mEtCertificationName = finder.castView(view, R.id.et_certification_name, "field 'mEtCertificationName'");
    view = finder.findRequiredView(source, R.id.tv_certification_tag2, "field 'mTvCertificationTag2'");
    target.mTvCertificationTag2 = finder.castView(view, R.id.tv_certification_tag2, "field 'mTvCertificationTag2'");
    view = finder.findRequiredView(source, R.id.iv_certification_arrow2, "field 'mIvCertificationArrow2'");
    target.mIvCertificationArrow2 = finder.castView(view, R.id.iv_certification_arrow2, "field 'mIvCertificationArrow2'");
    view = finder.findRequiredView(source, R.id.tv_certification_subject, "field 'mTvCertificationSubject'");
    target.mTvCertificationSubject = finder.castView(view, R.id.tv_certification_subject, "field 'mTvCertificationSubject'");
    // The subject row holds both a prompt text and a FlowTagLayout for the chosen tags. Both are
    // bound so the activity can swap their visibility when tags arrive.
    view = finder.findRequiredView(source, R.id.ftl_certification_subject, "field 'mFtlCertificationSubject'");
    target.mFtlCertificationSubject = finder.castView(view, R.id.ftl_certification_subject, "field 'mFtlCertificationSubject'");
    view = finder.findRequiredView(source, R.id.rl_certification_subject, "field 'mRlCertificationSubject' and method 'onClick'");
    target.mRlCertificationSubject = finder.castView(view, R.id.rl_certification_subject, "field 'mRlCertificationSubject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_certification_tag3, "field 'mTvCertificationTag3'");
    target.mTvCertificationTag3 = finder.castView(view, R.id.tv_certification_tag3, "field 'mTvCertificationTag3'");
    view = finder.findRequiredView(source, R.id.iv_certification_arrow3, "field 'mIvCertificationArrow3'");
    target.mIvCertificationArrow3 = finder.castView(view, R.id.iv_certification_arrow3, "field 'mIvCertificationArrow3'");
    view = finder.findRequiredView(source, R.id.tv_certification_jiaoling, "field 'mTvCertificationJiaoling'");
    target.mTvCertificationJiaoling = finder.castView(view, R.id.tv_certification_jiaoling, "field 'mTvCertificationJiaoling'");
    // The teaching-years row opens a number picker in the activity. The text view bound just
    // before it shows the chosen value or a placeholder.
    view = finder.findRequiredView(source, R.id.rl_certification_jiaoling, "field 'mRlCertificationJiaoling' and method 'onClick'");
    target.mRlCertificationJiaoling = finder.castView(view, R.id.rl_certification_jiaoling, "field 'mRlCertificationJiaoling'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_certification_tag4, "field 'mTvCertificationTag4'");
    target.mTvCertificationTag4 = finder.castView(view, R.id.tv_certification_tag4, "field 'mTvCertificationTag4'");
    view = finder.findRequiredView(source, R.id.iv_certification_arrow4, "field 'mIvCertificationArrow4'");
    target.mIvCertificationArrow4 = finder.castView(view, R.id.iv_certification_arrow4, "field 'mIvCertificationArrow4'");
    view = finder.findRequiredView(source, R.id.tv_certification_address, "field 'mTvCertificationAddress'");
    target.mTvCertificationAddress = finder.castView(view, R.id.tv_certification_address, "field 'mTvCertificationAddress'");
    view = finder.findRequiredView(source, R.id.rl_certification_address, "field 'mRlCertificationAddress' and method 'onClick'");
    target.mRlCertificationAddress = finder.castView(view, R.id.rl_certification_address, "field 'mRlCertificationAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_certification_tag5, "field 'mTvCertificationTag5'");
    target.mTvCertificationTag5 = finder.castView(view, R.id.tv_certification_tag5, "field 'mTvCertificationTag5'");
    view = finder.findRequiredView(source, R.id.et_certification_detailadress, "field 'mEtCertificationDetailadress'");
    target.mEtCertificationDetailadress = finder.castView(view, R.id.et_certification_detailadress, "field 'mEtCertificationDetailadress'");
    view = finder.findRequiredView(source, R.id.tv_certification_tag7, "field 'mTvCertificationTag7'");
    target.mTvCertificationTag7 = finder.castView(view, R.id.tv_certification_tag7, "field 'mTvCertificationTag7'");
    view = finder.findRequiredView(source, R.id.iv_certification_arrow7, "field 'mIvCertificationArrow7'");
    target.mIvCertificationArrow7 = finder.castView(view, R.id.iv_certification_arrow7, "field 'mIvCertificationArrow7'");
    view = finder.findRequiredView(source, R.id.tv_certification_tel, "field 'mTvCertificationTel'");
    target.mTvCertificationTel = finder.castView(view, R.id.tv_certification_tel, "field 'mTvCertificationTel'");
    // The phone row is always wired, but the activity acts on a tap only while no phone number is
    // stored.
    view = finder.findRequiredView(source, R.id.rl_certification_tel, "field 'mRlCertificationTel' and method 'onClick'");
    target.mRlCertificationTel = finder.castView(view, R.id.rl_certification_tel, "field 'mRlCertificationTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_certification_tag6, "field 'mTvCertificationTag6'");
    target.mTvCertificationTag6 = finder.castView(view, R.id.tv_certification_tag6, "field 'mTvCertificationTag6'");
    view = finder.findRequiredView(source, R.id.et_certification_id, "field 'mEtCertificationId'");
    target.mEtCertificationId = finder.castView(view, R.id.et_certification_id, "field 'mEtCertificationId'");
    // The two ID card images are click sources themselves, not parts of a row. The image id is
    // therefore the one onClick switches on, and the same view later shows the uploaded photo.
    view = finder.findRequiredView(source, R.id.iv_idcard_forward, "field 'mIvIdcardForward' and method 'onClick'");
    target.mIvIdcardForward = finder.castView(view, R.id.iv_idcard_forward, "field 'mIvIdcardForward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_idcard_back, "field 'mIvIdcardBack' and method 'onClick'");
    target.mIvIdcardBack = finder.castView(view, R.id.iv_idcard_back, "field 'mIvIdcardBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.et_certification_info, "field 'mEtCertificationInfo'");
    target.mEtCertificationInfo = finder.castView(view, R.id.et_certification_info, "field 'mEtCertificationInfo'");
    // No click is wired to the scroll container. The activity anchors its pickers and photo menus
    // to it, and moves focus onto it to take focus away from an edited field.
    view = finder.findRequiredView(source, R.id.scroll_container, "field 'mScrollContainer'");
    target.mScrollContainer = finder.castView(view, R.id.scroll_container, "field 'mScrollContainer'");
    view = finder.findRequiredView(source, R.id.et_certification_remark, "field 'mEtCertificationRemark'");
    target.mEtCertificationRemark = finder.castView(view, R.id.et_certification_remark, "field 'mEtCertificationRemark'");
  }

  /**
   * Nulls each field so the activity stops referencing views of the discarded layout. It does not
   * detach the click listeners set in bind.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order bind set them, which makes it easy to check that any
    // field added to bind is also cleared here.
    target.mNavbar = null;
    target.mColorBar = null;
    target.mTvCertificationTag9 = null;
    target.mIvCertificationArrow1 = null;
    target.mIvStudentinfoIcon = null;
    target.mRlCertificationIcon = null;
    target.mTvCertificationTag1 = null;
    target.mEtCertificationName = null;
    target.mTvCertificationTag2 = null;
    target.mIvCertificationArrow2 = null;
    target.mTvCertificationSubject = null;
    target.mFtlCertificationSubject = null;
    target.mRlCertificationSubject = null;
    target.mTvCertificationTag3 = null;
    target.mIvCertificationArrow3 = null;
    target.mTvCertificationJiaoling = null;
    target.mRlCertificationJiaoling = null;
    target.mTvCertificationTag4 = null;
    target.mIvCertificationArrow4 = null;
    target.mTvCertificationAddress = null;
    target.mRlCertificationAddress = null;
    target.mTvCertificationTag5 = null;
    target.mEtCertificationDetailadress = null;
    target.mTvCertificationTag7 = null;
    target.mIvCertificationArrow7 = null;
    target.mTvCertificationTel = null;
    target.mRlCertificationTel = null;
    target.mTvCertificationTag6 = null;
    target.mEtCertificationId = null;
    target.mIvIdcardForward = null;
    target.mIvIdcardBack = null;
    target.mEtCertificationInfo = null;
    target.mScrollContainer = null;
    target.mEtCertificationRemark = null;
  }
}
