/*
 * Binds the navigation bar, sign-up button and date picker of ActivityDetailActivity into its
 * fields, and clears them again on unbind. bind looks up each id in source through
 * findRequiredView, which fails when the view is absent. castView then converts the view to the
 * field's type. unbind sets the same three fields to null, so the activity keeps no references to
 * the views afterwards.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.DateYmdPicker;
import com.sh.iwantstudy.view.NavigationBar;

public class ActivityDetailActivity$$ViewBinder<T extends ActivityDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.navbar = (NavigationBar) finder.castView((View) finder.findRequiredView(source, R.id.navbar, "field 'navbar'"), R.id.navbar, "field 'navbar'");
        target.btnActivitydetailSignup = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_activitydetail_signup, "field 'btnActivitydetailSignup'"), R.id.btn_activitydetail_signup, "field 'btnActivitydetailSignup'");
        target.dypPicker = (DateYmdPicker) finder.castView((View) finder.findRequiredView(source, R.id.dyp_picker, "field 'dypPicker'"), R.id.dyp_picker, "field 'dypPicker'");
    }

    @Override public void unbind(T target) {

        target.navbar = null;
        target.btnActivitydetailSignup = null;
        target.dypPicker = null;
    }
}
