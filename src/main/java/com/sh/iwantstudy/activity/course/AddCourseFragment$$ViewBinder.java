/*
 * Looks up each view that AddCourseFragment needs inside the given source, casts it to the field's
 * type and stores it on the fragment. It then hooks six of those views to the fragment's single
 * onClick through debouncing listeners. unbind reverses only the field half: it sets every one of
 * the same twenty-two fields back to null, and the listeners stay attached to the views. bind must
 * run before any fragment code reads these fields. After unbind they read as null again, which is
 * why the fragment checks its views for null before touching them in its click and result
 * handlers.
 */
package com.sh.iwantstudy.activity.course;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class AddCourseFragment$$ViewBinder<T extends AddCourseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how a view is found in source. findRequiredView throws rather than
   * returning null when an id is absent, so a layout missing any of these ids fails here at bind
   * time instead of later through a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView casts to the field's declared type. If the view in the layout has a different
    // class, the description string names the field in the error.
    target.mTvCourseTag1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_course_tag1, "field 'mTvCourseTag1'"), R.id.tv_course_tag1, "field 'mTvCourseTag1'");
    target.mIvCourseArrow1 = finder.castView((View) finder.findRequiredView(source, R.id.iv_course_arrow1, "field 'mIvCourseArrow1'"), R.id.iv_course_arrow1, "field 'mIvCourseArrow1'");
    target.mTvCourseTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_course_title, "field 'mTvCourseTitle'"), R.id.tv_course_title, "field 'mTvCourseTitle'");
    View view;
    // One lookup serves both the field and the click handler, so the view is held in a local until
    // the listener is attached after the cast.
    view = (View) finder.findRequiredView(source, R.id.rl_course_title, "field 'mRlCourseTitle' and method 'onClick'");
    target.mRlCourseTitle = finder.castView(view, R.id.rl_course_title, "field 'mRlCourseTitle'");
    // DebouncingOnClickListener drops further clicks on any debounced view until a re-enable
    // posted to the main thread has run, so two taps delivered back to back start only one editor.
    // doClick then hands the clicked view to the fragment, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvCourseTag2 = finder.castView((View) finder.findRequiredView(source, R.id.tv_course_tag2, "field 'mTvCourseTag2'"), R.id.tv_course_tag2, "field 'mTvCourseTag2'");
    target.mIvCourseArrow2 = finder.castView((View) finder.findRequiredView(source, R.id.iv_course_arrow2, "field 'mIvCourseArrow2'"), R.id.iv_course_arrow2, "field 'mIvCourseArrow2'");
    target.mTvCourseType = finder.castView((View) finder.findRequiredView(source, R.id.tv_course_type, "field 'mTvCourseType'"), R.id.tv_course_type, "field 'mTvCourseType'");
    View view1;
    // Like the title row, the type row is both stored and wired to onClick.
    view1 = (View) finder.findRequiredView(source, R.id.rl_course_type, "field 'mRlCourseType' and method 'onClick'");
    target.mRlCourseType = finder.castView(view1, R.id.rl_course_type, "field 'mRlCourseType'");
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvCourseTag3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_course_tag3, "field 'mTvCourseTag3'"), R.id.tv_course_tag3, "field 'mTvCourseTag3'");
    target.mTvPriceUnit = finder.castView((View) finder.findRequiredView(source, R.id.tv_price_unit, "field 'mTvPriceUnit'"), R.id.tv_price_unit, "field 'mTvPriceUnit'");
    target.mTvCoursePrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_course_price, "field 'mTvCoursePrice'"), R.id.tv_course_price, "field 'mTvCoursePrice'");
    // The price row is stored but gets no listener, unlike the title, type, intro and organization
    // rows.
    target.mRlCoursePrice = finder.castView((View) finder.findRequiredView(source, R.id.rl_course_price, "field 'mRlCoursePrice'"), R.id.rl_course_price, "field 'mRlCoursePrice'");
    target.mTvCourseTag4 = finder.castView((View) finder.findRequiredView(source, R.id.tv_course_tag4, "field 'mTvCourseTag4'"), R.id.tv_course_tag4, "field 'mTvCourseTag4'");
    target.mIvCourseArrow4 = finder.castView((View) finder.findRequiredView(source, R.id.iv_course_arrow4, "field 'mIvCourseArrow4'"), R.id.iv_course_arrow4, "field 'mIvCourseArrow4'");
    target.mTvCourseIntro = finder.castView((View) finder.findRequiredView(source, R.id.tv_course_intro, "field 'mTvCourseIntro'"), R.id.tv_course_intro, "field 'mTvCourseIntro'");
    View view2;
    view2 = (View) finder.findRequiredView(source, R.id.rl_course_intro, "field 'mRlCourseIntro' and method 'onClick'");
    target.mRlCourseIntro = finder.castView(view2, R.id.rl_course_intro, "field 'mRlCourseIntro'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvCourseTag5 = finder.castView((View) finder.findRequiredView(source, R.id.tv_course_tag5, "field 'mTvCourseTag5'"), R.id.tv_course_tag5, "field 'mTvCourseTag5'");
    target.mIvCourseArrow5 = finder.castView((View) finder.findRequiredView(source, R.id.iv_course_arrow5, "field 'mIvCourseArrow5'"), R.id.iv_course_arrow5, "field 'mIvCourseArrow5'");
    target.mTvCourseOrganization = finder.castView((View) finder.findRequiredView(source, R.id.tv_course_organization, "field 'mTvCourseOrganization'"), R.id.tv_course_organization, "field 'mTvCourseOrganization'");
    View view3;
    view3 = (View) finder.findRequiredView(source, R.id.rl_course_organization, "field 'mRlCourseOrganization' and method 'onClick'");
    target.mRlCourseOrganization = finder.castView(view3, R.id.rl_course_organization, "field 'mRlCourseOrganization'");
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View view4;
    // The publish and save buttons go through the same onClick as the rows, so the fragment can
    // tell all these views apart only by view id.
    view4 = (View) finder.findRequiredView(source, R.id.tv_course_publish, "field 'mTvCoursePublish' and method 'onClick'");
    target.mTvCoursePublish = finder.castView(view4, R.id.tv_course_publish, "field 'mTvCoursePublish'");
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    View view5;
    view5 = (View) finder.findRequiredView(source, R.id.tv_course_save, "field 'mTvCourseSave' and method 'onClick'");
    target.mTvCourseSave = finder.castView(view5, R.id.tv_course_save, "field 'mTvCourseSave'");
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clearing the fields lets the fragment drop its references to the old view tree. It is reached
   * through ButterKnife.unbind, which the fragment calls in onDestroyView.
   */
  @Override
  public void unbind(T target) {
    target.mTvCourseTag1 = null;
    target.mIvCourseArrow1 = null;
    target.mTvCourseTitle = null;
    target.mRlCourseTitle = null;
    target.mTvCourseTag2 = null;
    target.mIvCourseArrow2 = null;
    target.mTvCourseType = null;
    target.mRlCourseType = null;
    target.mTvCourseTag3 = null;
    target.mTvPriceUnit = null;
    target.mTvCoursePrice = null;
    target.mRlCoursePrice = null;
    target.mTvCourseTag4 = null;
    target.mIvCourseArrow4 = null;
    target.mTvCourseIntro = null;
    target.mRlCourseIntro = null;
    target.mTvCourseTag5 = null;
    target.mIvCourseArrow5 = null;
    target.mTvCourseOrganization = null;
    target.mRlCourseOrganization = null;
    target.mTvCoursePublish = null;
    target.mTvCourseSave = null;
  }
}
