/*
 * Connects MatchGroupMyWorkActivity to its views: bind finds the navigation bar and the
 * XRecyclerView by id in source, casts each and stores it on the target, and unbind clears both
 * fields.
 */
package com.sh.iwantstudy.activity.matchgroup;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class MatchGroupMyWorkActivity$$ViewBinder<T extends MatchGroupMyWorkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mNavbar = (NavigationBar) finder.castView((View) finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'"), R.id.navbar, "field 'mNavbar'");
        target.mXrvMyWork = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.xrv_my_work, "field 'mXrvMyWork'"), R.id.xrv_my_work, "field 'mXrvMyWork'");
    }

    @Override
    public void unbind(T target) {
        // Once this is null, the activity's own null checks on mXrvMyWork skip any reply that
        // arrives late.
        target.mNavbar = null;
        target.mXrvMyWork = null;
    }
}
