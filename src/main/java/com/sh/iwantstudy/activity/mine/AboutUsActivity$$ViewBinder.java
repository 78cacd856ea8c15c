/*
 * Looks up the navigation bar and the version label in the about screen's layout, stores them in
 * the activity's fields, and nulls both on unbind. Both lookups are required, so a layout missing
 * either id fails at bind time rather than later when init uses the views.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
        target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
        view = finder.findRequiredView(source, R.id.tv_aboutus_versioncode, "field 'mTvAboutusVersioncode'");
        target.mTvAboutusVersioncode = finder.castView(view, R.id.tv_aboutus_versioncode, "field 'mTvAboutusVersioncode'");
    }

    @Override
    public void unbind(T target) {
        target.mNavbar = null;
        target.mTvAboutusVersioncode = null;
    }
}
