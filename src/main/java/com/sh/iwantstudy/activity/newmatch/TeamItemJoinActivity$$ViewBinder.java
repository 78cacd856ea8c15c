/*
 * Looks up TeamItemJoinActivity's navigation bar and list view by id, casts each to its field
 * type, and stores it on the activity; unbind sets both fields to null. A missing id makes
 * findRequiredView fail with the quoted field description.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class TeamItemJoinActivity$$ViewBinder<T extends TeamItemJoinActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mNavbar = (NavigationBar) finder.castView((View) finder.findRequiredView(source, R.id.navbar,
            "field 'mNavbar'"), R.id.navbar, "field 'mNavbar'");
        target.mXrvCommonList = (XRecyclerView) finder.castView((View) finder.findRequiredView(source,
            R.id.xrv_common_list, "field 'mXrvCommonList'"), R.id.xrv_common_list, "field 'mXrvCommonList'");
    }

    @Override
    public void unbind(T target) {
        target.mNavbar = null;
        target.mXrvCommonList = null;
    }
}
