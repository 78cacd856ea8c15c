/*
 * Connects the activity's navigation bar, result container and confirm bar to its fields when
 * bound, and clears them on unbind.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.ConfirmBar;
import com.sh.iwantstudy.view.NavigationBar;

public class GroupRegResultActivity$$ViewBinder<T extends GroupRegResultActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup is required, so a layout missing any of these ids makes binding fail here
        // rather than leaving a null field.
        target.navbar = finder.castView((View) finder.findRequiredView(source, R.id.navbar, "field 'navbar'"), R.id.navbar, "field 'navbar'");
        target.llGroupResultContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_group_result_container, "field 'llGroupResultContainer'"), R.id.ll_group_result_container, "field 'llGroupResultContainer'");
        target.confirmbar = finder.castView((View) finder.findRequiredView(source, R.id.confirmbar, "field 'confirmbar'"), R.id.confirmbar, "field 'confirmbar'");
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null, so the activity must not touch them again until the
        // next bind.
        target.navbar = null;
        target.llGroupResultContainer = null;
        target.confirmbar = null;
    }
}
