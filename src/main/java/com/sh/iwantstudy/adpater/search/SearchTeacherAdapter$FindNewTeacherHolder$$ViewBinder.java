/*
 * Fills the eight view fields of a teacher search row holder and later clears them. bind finds
 * each view by resource id in the source with findRequiredView and converts it to the field's type
 * with castView, passing the field name for error messages. unbind nulls the same eight fields.
 * The holder's constructor calls ButterKnife.bind, which reaches bind here.
 */
package com.sh.iwantstudy.adpater.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.FlowTagLayout;
import com.sh.iwantstudy.view.RecyclerImageView;

public class SearchTeacherAdapter$FindNewTeacherHolder$$ViewBinder<T extends SearchTeacherAdapter.FindNewTeacherHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every id below must exist in the row layout; findRequiredView fails on a missing one instead
     * of leaving the field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
        target.mRlContainer = (RelativeLayout) finder.castView(view, R.id.rl_container, "field 'mRlContainer'");
        view = finder.findRequiredView(source, R.id.iv_find_teacher_icon, "field 'mIvFindTeacherIcon'");
        target.mIvFindTeacherIcon = (ImageView) finder.castView(view, R.id.iv_find_teacher_icon, "field 'mIvFindTeacherIcon'");
        view = finder.findRequiredView(source, R.id.tv_find_teacher_name, "field 'mTvFindTeacherName'");
        target.mTvFindTeacherName = (TextView) finder.castView(view, R.id.tv_find_teacher_name, "field 'mTvFindTeacherName'");
        view = finder.findRequiredView(source, R.id.iv_find_teacher_sex, "field 'mIvFindTeacherSex'");
        target.mIvFindTeacherSex = (RecyclerImageView) finder.castView(view, R.id.iv_find_teacher_sex, "field 'mIvFindTeacherSex'");
        view = finder.findRequiredView(source, R.id.tv_find_teacher_age, "field 'mTvFindTeacherAge'");
        target.mTvFindTeacherAge = (TextView) finder.castView(view, R.id.tv_find_teacher_age, "field 'mTvFindTeacherAge'");
        view = finder.findRequiredView(source, R.id.tv_find_teacher_description, "field 'mTvFindTeacherDescription'");
        target.mTvFindTeacherDescription = (TextView) finder.castView(view, R.id.tv_find_teacher_description, "field 'mTvFindTeacherDescription'");
        // The tag area must be a FlowTagLayout in the layout, and the sex icon above a
        // RecyclerImageView, or castView fails for that field.
        view = finder.findRequiredView(source, R.id.ftl_find_teacher_tag, "field 'mFtlFindTeacherTag'");
        target.mFtlFindTeacherTag = (FlowTagLayout) finder.castView(view, R.id.ftl_find_teacher_tag, "field 'mFtlFindTeacherTag'");
        view = finder.findRequiredView(source, R.id.tv_find_teacher_address, "field 'mTvFindTeacherAddress'");
        target.mTvFindTeacherAddress = (TextView) finder.castView(view, R.id.tv_find_teacher_address, "field 'mTvFindTeacherAddress'");
    }

    /**
     * Nulls exactly the fields bind assigned; keep both methods in step when a view is added or
     * removed.
     */
    @Override
    public void unbind(T target) {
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
