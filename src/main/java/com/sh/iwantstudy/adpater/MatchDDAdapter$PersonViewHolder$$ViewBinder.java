/*
 * Fills the six view fields of MatchDDAdapter's person row from the inflated row when the holder's
 * constructor calls ButterKnife.bind, and nulls them again in unbind. Each lookup goes through
 * findRequiredView, so a layout missing any of these ids fails when the holder is created rather
 * than later in onBindViewHolder. castView then converts the found view to the field's declared
 * type.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MatchDDAdapter$PersonViewHolder$$ViewBinder<T extends MatchDDAdapter.PersonViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field name only feeds the exception message, so it has to be kept in step
        // with the field by hand when renaming.
        target.mIvMddIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_mdd_icon, "field 'mIvMddIcon'"), R.id.iv_mdd_icon, "field 'mIvMddIcon'");
        target.mIvTeacherTag = finder.castView((View) finder.findRequiredView(source, R.id.iv_teacher_tag, "field 'mIvTeacherTag'"), R.id.iv_teacher_tag, "field 'mIvTeacherTag'");
        target.mTvMddName = finder.castView((View) finder.findRequiredView(source, R.id.tv_mdd_name, "field 'mTvMddName'"), R.id.tv_mdd_name, "field 'mTvMddName'");
        target.mTvMddAutograph = finder.castView((View) finder.findRequiredView(source, R.id.tv_mdd_autograph, "field 'mTvMddAutograph'"), R.id.tv_mdd_autograph, "field 'mTvMddAutograph'");
        target.mLlContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
        target.ivMddVip = finder.castView((View) finder.findRequiredView(source, R.id.iv_mdd_vip, "field 'ivMddVip'"), R.id.iv_mdd_vip, "field 'ivMddVip'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the set of fields bind assigned, so none keeps a view after unbinding.
        target.mIvMddIcon = null;
        target.mIvTeacherTag = null;
        target.mTvMddName = null;
        target.mTvMddAutograph = null;
        target.mLlContainer = null;
        target.ivMddVip = null;
    }
}
