/*
 * Wires the homepage fragment's widget fields and click handling to its inflated layout. bind
 * looks up each of 30 view ids under source, casts each found view to the declared type of the
 * matching field and stores it on the target. Six of those views also get a click listener that
 * forwards to the target's single onClick(View), which tells them apart by view id. unbind sets
 * the same 30 fields back to null, so fragment code that can run after unbinding must check its
 * fields before using them. bind has to run before any of these fields is read.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;

import com.sh.iwantstudy.R;

/**
 * Typed on the fragment class and placed in its package, so it can assign the fragment's
 * package-private fields directly; a field declared private could not be set from here.
 */
public class MineHomepageFragment$$ViewBinder<T extends com.sh.iwantstudy.activity.mine.MineHomepageFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the root handed to ButterKnife, and finder knows how to search it. Every lookup here
   * is required, so a layout missing any id, or holding a view of another type, makes binding fail
   * at that lookup instead of leaving a null field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field in the failure message; it plays no part in the
    // lookup itself.
    view = finder.findRequiredView(source, R.id.tv_hp_jiaoling, "field 'mTvHpJiaoling'");
    // castView takes its target type from the field, so tv_hp_jiaoling must be a TextView in the
    // layout.
    target.mTvHpJiaoling = finder.castView(view, R.id.tv_hp_jiaoling, "field 'mTvHpJiaoling'");
    view = finder.findRequiredView(source, R.id.tv_hp_position, "field 'mTvHpPosition'");
    target.mTvHpPosition = finder.castView(view, R.id.tv_hp_position, "field 'mTvHpPosition'");
    view = finder.findRequiredView(source, R.id.tv_description_content, "field 'mTvDescriptionContent'");
    target.mTvDescriptionContent = finder.castView(view, R.id.tv_description_content, "field 'mTvDescriptionContent'");
    view = finder.findRequiredView(source, R.id.ll_description, "field 'mLlDescription'");
    target.mLlDescription = finder.castView(view, R.id.ll_description, "field 'mLlDescription'");
    view = finder.findRequiredView(source, R.id.tv_achievement_content, "field 'mTvAchievementContent'");
    target.mTvAchievementContent = finder.castView(view, R.id.tv_achievement_content, "field 'mTvAchievementContent'");
    view = finder.findRequiredView(source, R.id.ll_achievement, "field 'mLlAchievement'");
    target.mLlAchievement = finder.castView(view, R.id.ll_achievement, "field 'mLlAchievement'");
    view = finder.findRequiredView(source, R.id.tv_experience_content, "field 'mTvExperienceContent'");
    target.mTvExperienceContent = finder.castView(view, R.id.tv_experience_content, "field 'mTvExperienceContent'");
    view = finder.findRequiredView(source, R.id.ll_experience, "field 'mLlExperience'");
    target.mLlExperience = finder.castView(view, R.id.ll_experience, "field 'mLlExperience'");
    // The description names both the field and the handler because this one view serves both; the
    // same view reference then receives the listener below.
    view = finder.findRequiredView(source, R.id.ll_hp_dongtai, "field 'mLlHpDongtai' and method 'onClick'");
    target.mLlHpDongtai = finder.castView(view, R.id.ll_hp_dongtai, "field 'mLlHpDongtai'");
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run, so
    // a fast double tap reaches onClick once. The fragment may later replace this listener with a
    // plain one, which removes the debouncing for that view.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // target is final so the anonymous listener can capture it; each of these listeners
          // calls the same onClick.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_hp_work, "field 'mLlHpWork' and method 'onClick'");
    target.mLlHpWork = finder.castView(view, R.id.ll_hp_work, "field 'mLlHpWork'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // This row is bound and clickable even though the fragment hides it during data setup and its
    // case in onClick does nothing.
    view = finder.findRequiredView(source, R.id.ll_hp_judgment, "field 'mLlHpJudgment' and method 'onClick'");
    target.mLlHpJudgment = finder.castView(view, R.id.ll_hp_judgment, "field 'mLlHpJudgment'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_hp_student, "field 'mLlHpStudent' and method 'onClick'");
    target.mLlHpStudent = finder.castView(view, R.id.ll_hp_student, "field 'mLlHpStudent'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Count text views are filled by the fragment's list callbacks with the total reported by the
    // server.
    view = finder.findRequiredView(source, R.id.tv_dongtai_count, "field 'mTvDongtaiCount'");
    target.mTvDongtaiCount = finder.castView(view, R.id.tv_dongtai_count, "field 'mTvDongtaiCount'");
    view = finder.findRequiredView(source, R.id.tv_work_count, "field 'mTvWorkCount'");
    target.mTvWorkCount = finder.castView(view, R.id.tv_work_count, "field 'mTvWorkCount'");
    view = finder.findRequiredView(source, R.id.lv_dongtai, "field 'mLvDongtai'");
    target.mLvDongtai = finder.castView(view, R.id.lv_dongtai, "field 'mLvDongtai'");
    view = finder.findRequiredView(source, R.id.lv_work, "field 'mLvWork'");
    target.mLvWork = finder.castView(view, R.id.lv_work, "field 'mLvWork'");
    view = finder.findRequiredView(source, R.id.tv_id, "field 'mTvId'");
    target.mTvId = finder.castView(view, R.id.tv_id, "field 'mTvId'");
    view = finder.findRequiredView(source, R.id.ftl_tese, "field 'mFtlTese'");
    target.mFtlTese = finder.castView(view, R.id.ftl_tese, "field 'mFtlTese'");
    view = finder.findRequiredView(source, R.id.ll_hp_jiaoling, "field 'mLlHpJiaoling'");
    target.mLlHpJiaoling = finder.castView(view, R.id.ll_hp_jiaoling, "field 'mLlHpJiaoling'");
    view = finder.findRequiredView(source, R.id.tv_tese_title, "field 'mTvTeseTitle'");
    target.mTvTeseTitle = finder.castView(view, R.id.tv_tese_title, "field 'mTvTeseTitle'");
    view = finder.findRequiredView(source, R.id.ll_hp_verify, "field 'mLlHpVerify'");
    target.mLlHpVerify = finder.castView(view, R.id.ll_hp_verify, "field 'mLlHpVerify'");
    view = finder.findRequiredView(source, R.id.tv_dongtai_title, "field 'mTvDongtaiTitle'");
    target.mTvDongtaiTitle = finder.castView(view, R.id.tv_dongtai_title, "field 'mTvDongtaiTitle'");
    view = finder.findRequiredView(source, R.id.ll_teacher_personid, "field 'mLlTeacherPersonId'");
    target.mLlTeacherPersonId = finder.castView(view, R.id.ll_teacher_personid, "field 'mLlTeacherPersonId'");
    view = finder.findRequiredView(source, R.id.ll_teacher_education, "field 'mLlTeacherEducation'");
    target.mLlTeacherEducation = finder.castView(view, R.id.ll_teacher_education, "field 'mLlTeacherEducation'");
    view = finder.findRequiredView(source, R.id.ll_teacher_title, "field 'mLlTeacherTitle'");
    target.mLlTeacherTitle = finder.castView(view, R.id.ll_teacher_title, "field 'mLlTeacherTitle'");
    view = finder.findRequiredView(source, R.id.ll_teacher_qualification, "field 'mLlTeacherQualification'");
    target.mLlTeacherQualification = finder.castView(view, R.id.ll_teacher_qualification, "field 'mLlTeacherQualification'");
    // Album row: its click reaches onClick, which opens the album screen for a result.
    view = finder.findRequiredView(source, R.id.ll_hp_album, "field 'mLlHpAlbum' and method 'onClick'");
    target.mLlHpAlbum = finder.castView(view, R.id.ll_hp_album, "field 'mLlHpAlbum'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // plv_album must be the grid type declared on the fragment field, or castView fails here.
    view = finder.findRequiredView(source, R.id.plv_album, "field 'mPlvAlbum'");
    target.mPlvAlbum = finder.castView(view, R.id.plv_album, "field 'mPlvAlbum'");
    view = finder.findRequiredView(source, R.id.tv_album_count, "field 'mTvAlbumCount'");
    target.mTvAlbumCount = finder.castView(view, R.id.tv_album_count, "field 'mTvAlbumCount'");
    // The last binding; whether a click on it opens anything is decided in the fragment by the
    // user type.
    view = finder.findRequiredView(source, R.id.ll_intro_container, "field 'mLlIntroContainer' and method 'onClick'");
    target.mLlIntroContainer = finder.castView(view, R.id.ll_intro_container, "field 'mLlIntroContainer'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field bind assigned, in the same order, releasing the references to the views; the
   * listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.mTvHpJiaoling = null;
    target.mTvHpPosition = null;
    target.mTvDescriptionContent = null;
    target.mLlDescription = null;
    target.mTvAchievementContent = null;
    target.mLlAchievement = null;
    target.mTvExperienceContent = null;
    target.mLlExperience = null;
    target.mLlHpDongtai = null;
    target.mLlHpWork = null;
    target.mLlHpJudgment = null;
    target.mLlHpStudent = null;
    target.mTvDongtaiCount = null;
    target.mTvWorkCount = null;
    target.mLvDongtai = null;
    target.mLvWork = null;
    target.mTvId = null;
    target.mFtlTese = null;
    target.mLlHpJiaoling = null;
    target.mTvTeseTitle = null;
    target.mLlHpVerify = null;
    target.mTvDongtaiTitle = null;
    target.mLlTeacherPersonId = null;
    target.mLlTeacherEducation = null;
    target.mLlTeacherTitle = null;
    target.mLlTeacherQualification = null;
    target.mLlHpAlbum = null;
    target.mPlvAlbum = null;
    target.mTvAlbumCount = null;
    target.mLlIntroContainer = null;
  }
}
