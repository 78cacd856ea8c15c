/*
 * Looks up the navigation bar and the common WebView of a CommonH5Activity by id and assigns them
 * to its fields. The binding must run before init reads them, and an id missing from the layout
 * raises an exception.
 */
package com.sh.iwantstudy.activity;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class CommonH5Activity$$ViewBinder<T extends com.sh.iwantstudy.activity.CommonH5Activity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mNavbar = finder.castView(finder
                .findRequiredView(source, R.id.navbar, "field 'mNavbar'"),
                R.id.navbar, "field 'mNavbar'");
        target.mWvCommon = finder.castView(finder
                .findRequiredView(source, R.id.wv_common, "field 'mWvCommon'"),
                R.id.wv_common, "field 'mWvCommon'");
    }

    @Override
    public void unbind(T target) {
        // Unbind clears both view fields on the activity.
        target.mNavbar = null;
        target.mWvCommon = null;
    }
}
