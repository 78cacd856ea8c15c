/*
 * Looks up the navigation bar and the custom H5 WebView of a CustomH5Activity by id and stores
 * them in its fields. The binding must run before init uses them, and an id missing from the
 * layout raises an exception.
 */
package com.sh.iwantstudy.activity;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class CustomH5Activity$$ViewBinder<T extends com.sh.iwantstudy.activity.CustomH5Activity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.navbar = finder.castView(finder
                .findRequiredView(source, R.id.navbar, "field 'navbar'"),
                R.id.navbar, "field 'navbar'");
        target.wvCustomh5 = finder.castView(finder
                .findRequiredView(source, R.id.wv_customh5, "field 'wvCustomh5'"),
                R.id.wv_customh5, "field 'wvCustomh5'");
    }

    @Override
    public void unbind(T target) {
        // Unbind nulls both view fields on the activity.
        target.navbar = null;
        target.wvCustomh5 = null;
    }
}
