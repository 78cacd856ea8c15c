/*
 * Binds the eight view fields of a teacher row holder to views found by resource id, and clears
 * them again. bind looks up each required view in the source and casts it to the field's declared
 * type. unbind sets the same fields back to null so the holder stops referencing those views. Each
 * quoted string names the field in the finder's failure message when a view is missing or has the
 * wrong type.
 */
package com.sh.iwantstudy.adpater.find;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class FindNewTeacherAdapter$FindNewTeacherHolder$$ViewBinder<T extends FindNewTeacherAdapter.FindNewTeacherHolder>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails instead of returning null when the id is absent from source. A row
   * layout lacking any of these ids therefore fails while the holder is being constructed, not
   * later while binding data.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.mRlContainer = finder.castView(view, R.id.rl_container, "field 'mRlContainer'");
    view = finder.findRequiredView(source, R.id.iv_find_teacher_icon, "field 'mIvFindTeacherIcon'");
    target.mIvFindTeacherIcon = finder.castView(view, R.id.iv_find_teacher_icon, "field 'mIvFindTeacherIcon'");
    view = finder.findRequiredView(source, R.id.tv_find_teacher_name, "field 'mTvFindTeacherName'");
    target.mTvFindTeacherName = finder.castView(view, R.id.tv_find_teacher_name, "field 'mTvFindTeacherName'");
    view = finder.findRequiredView(source, R.id.iv_find_teacher_sex, "field 'mIvFindTeacherSex'");
    target.mIvFindTeacherSex = finder.castView(view, R.id.iv_find_teacher_sex, "field 'mIvFindTeacherSex'");
    view = finder.findRequiredView(source, R.id.tv_find_teacher_age, "field 'mTvFindTeacherAge'");
    target.mTvFindTeacherAge = finder.castView(view, R.id.tv_find_teacher_age, "field 'mTvFindTeacherAge'");
    view = finder.findRequiredView(source, R.id.tv_find_teacher_description, "field 'mTvFindTeacherDescription'");
    target.mTvFindTeacherDescription = finder.castView(view, R.id.tv_find_teacher_description, "field 'mTvFindTeacherDescription'");
    view = finder.findRequiredView(source, R.id.ftl_find_teacher_tag, "field 'mFtlFindTeacherTag'");
    target.mFtlFindTeacherTag = finder.castView(view, R.id.ftl_find_teacher_tag, "field 'mFtlFindTeacherTag'");
    view = finder.findRequiredView(source, R.id.tv_find_teacher_address, "field 'mTvFindTeacherAddress'");
    target.mTvFindTeacherAddress = finder.castView(view, R.id.tv_find_teacher_address, "field 'mTvFindTeacherAddress'");
  }

  /**
   * Clears exactly the fields assigned in bind. Any field added there must also be nulled here, or
   * the holder keeps a reference to that view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mRlContainer = null;
    target.mIvFindTeacherIcon = null;
    target.mTvFindTeacherName = null;
    target.mIvFindTeacherSex = null;
    target.mTvFindTeacherAge = null;
    target.mTvFindTeacherDescription = null;
    target.mFtlFindTeacherTag = null;
    target.mTvFindTeacherAddress = null;
  }
}
