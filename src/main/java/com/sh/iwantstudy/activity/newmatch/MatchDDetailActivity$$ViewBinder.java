/*
 * Butter Knife binder that finds the navigation bar and the XRecyclerView in the source by id,
 * casts them and stores them on the target activity's fields. Unbind sets both fields back to null
 * so the target no longer holds the views.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class MatchDDetailActivity$$ViewBinder<T extends MatchDDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mNavbar = (NavigationBar) finder.castView((View) finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'"), R.id.navbar, "field 'mNavbar'");
        target.mXvMatchDDetail = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.xv_match_ddetail, "field 'mXvMatchDDetail'"), R.id.xv_match_ddetail, "field 'mXvMatchDDetail'");
    }

    @Override
    public void unbind(T target) {
        target.mNavbar = null;
        target.mXvMatchDDetail = null;
    }
}
