/*
 * Fills the ten view fields of a RecommendTeacherHolder from an inflated teacher row, then clears
 * them. bind runs one find-then-cast pair per field. Each pair locates a required view by id and
 * converts it to the field's declared type, which includes the custom RecyclerImageView and
 * FlowTagLayout types. The adapter's onBindViewHolder then writes names, ages, tags and click
 * handlers into these fields. unbind sets each field back to null so the holder stops referring to
 * the view tree.
 */
package com.sh.iwantstudy.adpater.search;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class SearchRecommendAdapter$RecommendTeacherHolder$$ViewBinder<T extends SearchRecommendAdapter.RecommendTeacherHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is the field description that the finder reports when the id is missing from
    // the row, so a layout change that drops an id shows up here at bind time.
    view = finder.findRequiredView(source, R.id.iv_find_teacher_icon, "field 'mIvFindTeacherIcon'");
    target.mIvFindTeacherIcon = finder.castView(view, R.id.iv_find_teacher_icon, "field 'mIvFindTeacherIcon'");
    view = finder.findRequiredView(source, R.id.iv_teacher_tag, "field 'mIvTeacherTag'");
    target.mIvTeacherTag = finder.castView(view, R.id.iv_teacher_tag, "field 'mIvTeacherTag'");
    view = finder.findRequiredView(source, R.id.fl_find_teacher_icon, "field 'mFlFindTeacherIcon'");
    target.mFlFindTeacherIcon = finder.castView(view, R.id.fl_find_teacher_icon, "field 'mFlFindTeacherIcon'");
    view = finder.findRequiredView(source, R.id.tv_find_teacher_name, "field 'mTvFindTeacherName'");
    target.mTvFindTeacherName = finder.castView(view, R.id.tv_find_teacher_name, "field 'mTvFindTeacherName'");
    view = finder.findRequiredView(source, R.id.iv_find_teacher_sex, "field 'mIvFindTeacherSex'");
    target.mIvFindTeacherSex = finder.castView(view, R.id.iv_find_teacher_sex, "field 'mIvFindTeacherSex'");
    view = finder.findRequiredView(source, R.id.tv_find_teacher_age, "field 'mTvFindTeacherAge'");
    target.mTvFindTeacherAge = finder.castView(view, R.id.tv_find_teacher_age, "field 'mTvFindTeacherAge'");
    view = finder.findRequiredView(source, R.id.tv_find_teacher_description, "field 'mTvFindTeacherDescription'");
    target.mTvFindTeacherDescription = finder.castView(view, R.id.tv_find_teacher_description, "field 'mTvFindTeacherDescription'");
    // The view is cast to the holder's FlowTagLayout field, so this id must refer to that view
    // type in the layout, or the cast step fails.
    view = finder.findRequiredView(source, R.id.ftl_find_teacher_tag, "field 'mFtlFindTeacherTag'");
    target.mFtlFindTeacherTag = finder.castView(view, R.id.ftl_find_teacher_tag, "field 'mFtlFindTeacherTag'");
    view = finder.findRequiredView(source, R.id.tv_find_teacher_address, "field 'mTvFindTeacherAddress'");
    target.mTvFindTeacherAddress = finder.castView(view, R.id.tv_find_teacher_address, "field 'mTvFindTeacherAddress'");
    view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.mRlContainer = finder.castView(view, R.id.rl_container, "field 'mRlContainer'");
  }

  /**
   * Clears all ten fields assigned in bind, in the same order, so a field added there needs a
   * matching line here.
   */
  @Override public void unbind(T target) {
    target.mIvFindTeacherIcon = null;
    target.mIvTeacherTag = null;
    target.mFlFindTeacherIcon = null;
    target.mTvFindTeacherName = null;
    target.mIvFindTeacherSex = null;
    target.mTvFindTeacherAge = null;
    target.mTvFindTeacherDescription = null;
    target.mFtlFindTeacherTag = null;
    target.mTvFindTeacherAddress = null;
    target.mRlContainer = null;
  }
}
