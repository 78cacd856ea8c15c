/*
 * Binds the five views of a FindOrgHolder row by resource id, casting each one to its field's
 * type, and nulls those fields on unbind.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * The type parameter lets the binder fill any FindOrgHolder subclass.
 */
public class FindOrgAdapter$FindOrgHolder$$ViewBinder<T extends FindOrgAdapter.FindOrgHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted field description if the id is missing from the layout
        // or the view has the wrong type.
        view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
        target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
        view = finder.findRequiredView(source, R.id.iv_ru_icon, "field 'mIvRuIcon'");
        target.mIvRuIcon = finder.castView(view, R.id.iv_ru_icon, "field 'mIvRuIcon'");
        view = finder.findRequiredView(source, R.id.tv_ru_name, "field 'mTvRuName'");
        target.mTvRuName = finder.castView(view, R.id.tv_ru_name, "field 'mTvRuName'");
        view = finder.findRequiredView(source, R.id.tv_ru_autograph, "field 'mTvRuAutograph'");
        target.mTvRuAutograph = finder.castView(view, R.id.tv_ru_autograph, "field 'mTvRuAutograph'");
        view = finder.findRequiredView(source, R.id.tv_ru_tag, "field 'mTvRuTag'");
        target.mTvRuTag = finder.castView(view, R.id.tv_ru_tag, "field 'mTvRuTag'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row views.
        target.mLlContainer = null;
        target.mIvRuIcon = null;
        target.mTvRuName = null;
        target.mTvRuAutograph = null;
        target.mTvRuTag = null;
    }
}
