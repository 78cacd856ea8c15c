/*
 * Connects MatchGroupOrgActivity to its views: bind finds the navigation bar and the WebView by id
 * in source, casts each and stores it on the target, and unbind sets both back to null.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class MatchGroupOrgActivity$$ViewBinder<T extends MatchGroupOrgActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The activity's fields are package-private so that this class in the same package can
        // assign them.
        target.mNavbar = (NavigationBar) finder.castView((View) finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'"), R.id.navbar, "field 'mNavbar'");
        target.mWvMatchGroup = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_match_group, "field 'mWvMatchGroup'"), R.id.wv_match_group, "field 'mWvMatchGroup'");
    }

    @Override
    public void unbind(T target) {
        target.mNavbar = null;
        target.mWvMatchGroup = null;
    }
}
