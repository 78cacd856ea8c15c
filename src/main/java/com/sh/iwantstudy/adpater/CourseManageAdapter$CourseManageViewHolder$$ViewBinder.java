/*
 * Fills the five view fields of a CourseManageViewHolder from its item view, and clears them
 * again. bind looks up each id in source as a required view and casts it into the matching field;
 * unbind nulls the same fields.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class CourseManageAdapter$CourseManageViewHolder$$ViewBinder<T extends CourseManageAdapter.CourseManageViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A required lookup fails when the id is absent from source, and the quoted text names the
		// field in the error.
		view = finder.findRequiredView(source, R.id.iv_course_type, "field 'mIvCourseType'");
		target.mIvCourseType = finder.castView(view, R.id.iv_course_type, "field 'mIvCourseType'");
		view = finder.findRequiredView(source, R.id.tv_course_state, "field 'mTvCourseState'");
		target.mTvCourseState = finder.castView(view, R.id.tv_course_state, "field 'mTvCourseState'");
		view = finder.findRequiredView(source, R.id.tv_course_title, "field 'mTvCourseTitle'");
		target.mTvCourseTitle = finder.castView(view, R.id.tv_course_title, "field 'mTvCourseTitle'");
		view = finder.findRequiredView(source, R.id.tv_course_price, "field 'mTvCoursePrice'");
		target.mTvCoursePrice = finder.castView(view, R.id.tv_course_price, "field 'mTvCoursePrice'");
		view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
		target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
	}
	
	@Override
	public void unbind(T target) {
		target.mIvCourseType = null;
		target.mTvCourseState = null;
		target.mTvCourseTitle = null;
		target.mTvCoursePrice = null;
		target.mLlContainer = null;
	}
}
