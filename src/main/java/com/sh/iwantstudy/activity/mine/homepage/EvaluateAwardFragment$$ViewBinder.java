/*
 * Butter Knife binder for EvaluateAwardFragment. bind casts the required list view into
 * mXrvCommonList, and unbind nulls that field again.
 */
package com.sh.iwantstudy.activity.mine.homepage;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class EvaluateAwardFragment$$ViewBinder<T extends EvaluateAwardFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mXrvCommonList = finder.castView((View) finder.findRequiredView(source, R.id.xrv_common_list, "field 'mXrvCommonList'"), R.id.xrv_common_list, "field 'mXrvCommonList'");
    }

    @Override
    public void unbind(T target) {
        target.mXrvCommonList = null;
    }
}
