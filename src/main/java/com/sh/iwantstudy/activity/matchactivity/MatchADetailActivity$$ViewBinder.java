/*
 * Binds the navigation bar, web view and sign-up button of MatchADetailActivity, and routes
 * sign-up clicks to its onClick method. Each view is found by id and cast to the field's type,
 * failing if it is missing. unbind nulls all three fields.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class MatchADetailActivity$$ViewBinder<T extends MatchADetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.navbar = (NavigationBar) finder.castView((View) finder.findRequiredView(source, R.id.navbar, "field 'navbar'"), R.id.navbar, "field 'navbar'");
        target.wvMatchdetailContent = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.wv_matchdetail_content, "field 'wvMatchdetailContent'"), R.id.wv_matchdetail_content, "field 'wvMatchdetailContent'");
        View view = (View) finder.findRequiredView(source, R.id.btn_matchdetail_signup, "field 'btnMatchdetailSignup' and method 'onClick'");
        target.btnMatchdetailSignup = (Button) finder.castView(view, R.id.btn_matchdetail_signup, "field 'btnMatchdetailSignup'");
        // The debouncing listener ignores repeat taps in quick succession, so a fast double tap
        // runs target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override public void unbind(T target) {

        target.navbar = null;
        target.wvMatchdetailContent = null;
        target.btnMatchdetailSignup = null;
    }
}
