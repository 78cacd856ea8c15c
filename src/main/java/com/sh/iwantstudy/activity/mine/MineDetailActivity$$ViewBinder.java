/*
 * Finds the view with id navbar in the activity layout, casts it to NavigationBar and stores it in
 * mNavbar; findRequiredView fails if the id is absent, and unbind sets the field back to null.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class MineDetailActivity$$ViewBinder<T extends MineDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
        target.mNavbar = (NavigationBar) finder.castView(view, R.id.navbar, "field 'mNavbar'");
    }

    @Override
    public void unbind(T target) {
        target.mNavbar = null;
    }
}
