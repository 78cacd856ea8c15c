/*
 * Looks up the navigation bar and the web view by id in the given source and assigns them to the
 * activity's fields, failing with the field's name if either is missing.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.smtt.sdk.WebView;

public class MatchGroupActivity$$ViewBinder<T extends MatchGroupActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.mNavbar = (NavigationBar) finder.castView((View) finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'"), R.id.navbar, "field 'mNavbar'");
        target.mWvMatchGroup = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_match_group, "field 'mWvMatchGroup'"), R.id.wv_match_group, "field 'mWvMatchGroup'");
    }

    @Override
    public void unbind(T target) {

        // Unbinding drops both view references so the activity no longer holds them.
        target.mNavbar = null;
        target.mWvMatchGroup = null;
    }
}
