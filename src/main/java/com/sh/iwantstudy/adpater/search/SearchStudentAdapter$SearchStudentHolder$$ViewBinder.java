/*
 * Fills the seven view fields of a student search row holder and later clears them. bind looks
 * each view up in the source by its resource id with findRequiredView, then castView converts it
 * to the field's declared type, passing the quoted field name along so a failure names the field.
 * unbind nulls the same seven fields so the holder stops referencing the row's views. The holder's
 * constructor calls ButterKnife.bind, which is how bind here is reached.
 */
package com.sh.iwantstudy.adpater.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.RecyclerImageView;

public class SearchStudentAdapter$SearchStudentHolder$$ViewBinder<T extends SearchStudentAdapter.SearchStudentHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails rather than returning null when an id is absent from the layout, so
     * every id below must exist in the row layout for binding to succeed.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One local view is reused for each lookup; each lookup and its cast must use the same id
        // and field name.
        view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
        target.mRlContainer = (RelativeLayout) finder.castView(view, R.id.rl_container, "field 'mRlContainer'");
        view = finder.findRequiredView(source, R.id.iv_find_teacher_icon, "field 'mIvFindTeacherIcon'");
        target.mIvFindTeacherIcon = (ImageView) finder.castView(view, R.id.iv_find_teacher_icon, "field 'mIvFindTeacherIcon'");
        view = finder.findRequiredView(source, R.id.tv_find_teacher_name, "field 'mTvFindTeacherName'");
        target.mTvFindTeacherName = (TextView) finder.castView(view, R.id.tv_find_teacher_name, "field 'mTvFindTeacherName'");
        view = finder.findRequiredView(source, R.id.iv_find_teacher_sex, "field 'mIvFindTeacherSex'");
        // The sex icon is cast to RecyclerImageView, so the layout must declare that view type
        // under this id or the cast fails.
        target.mIvFindTeacherSex = (RecyclerImageView) finder.castView(view, R.id.iv_find_teacher_sex, "field 'mIvFindTeacherSex'");
        view = finder.findRequiredView(source, R.id.tv_find_teacher_age, "field 'mTvFindTeacherAge'");
        target.mTvFindTeacherAge = (TextView) finder.castView(view, R.id.tv_find_teacher_age, "field 'mTvFindTeacherAge'");
        view = finder.findRequiredView(source, R.id.tv_find_teacher_description, "field 'mTvFindTeacherDescription'");
        target.mTvFindTeacherDescription = (TextView) finder.castView(view, R.id.tv_find_teacher_description, "field 'mTvFindTeacherDescription'");
        view = finder.findRequiredView(source, R.id.tv_find_teacher_address, "field 'mTvFindTeacherAddress'");
        target.mTvFindTeacherAddress = (TextView) finder.castView(view, R.id.tv_find_teacher_address, "field 'mTvFindTeacherAddress'");
    }

    /**
     * Clears exactly the fields bind assigned, in the same order; a field added to bind needs a
     * matching line here.
     */
    @Override
    public void unbind(T target) {
        target.mRlContainer = null;
        target.mIvFindTeacherIcon = null;
        target.mTvFindTeacherName = null;
        target.mIvFindTeacherSex = null;
        target.mTvFindTeacherAge = null;
        target.mTvFindTeacherDescription = null;
        target.mTvFindTeacherAddress = null;
    }
}
