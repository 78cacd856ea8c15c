/*
 * Binds the navigation bar and the three account check boxes of the third-party binding screen to
 * the activity's fields, and nulls all four on unbind. Every lookup is required, so a missing id
 * fails at bind time. No click handlers are attached here; the activity sets its own check-change
 * listener.
 */
package com.sh.iwantstudy.activity.mine;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class IdBindingActivity$$ViewBinder<T extends IdBindingActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
        target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
        view = finder.findRequiredView(source, R.id.cb_binding_wechat, "field 'mCbBindingWechat'");
        target.mCbBindingWechat = finder.castView(view, R.id.cb_binding_wechat, "field 'mCbBindingWechat'");
        view = finder.findRequiredView(source, R.id.cb_binding_weibo, "field 'mCbBindingWeibo'");
        target.mCbBindingWeibo = finder.castView(view, R.id.cb_binding_weibo, "field 'mCbBindingWeibo'");
        view = finder.findRequiredView(source, R.id.cb_binding_qq, "field 'mCbBindingQq'");
        target.mCbBindingQq = finder.castView(view, R.id.cb_binding_qq, "field 'mCbBindingQq'");
    }

    @Override
    public void unbind(T target) {
        target.mNavbar = null;
        target.mCbBindingWechat = null;
        target.mCbBindingWeibo = null;
        target.mCbBindingQq = null;
    }
}
