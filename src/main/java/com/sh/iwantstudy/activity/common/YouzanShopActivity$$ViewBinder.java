/*
 * Looks up the navigation bar and the store browser view by id, casts them and stores them in the
 * shop activity's fields. unbind sets both fields back to null.
 */
package com.sh.iwantstudy.activity.common;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;
import com.youzan.androidsdkx5.YouzanBrowser;

public class YouzanShopActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.common.YouzanShopActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.navbar, "field 'navigationBar'");
        target.navigationBar = (NavigationBar) finder.castView(view, R.id.navbar, "field 'navigationBar'");
        // The cast needs the view with this id in activity_youzan_shop to be a YouzanBrowser.
        // findRequiredView throws if the id is missing.
        view = (View) finder.findRequiredView(source, R.id.yb_shop_browser, "field 'ybShopBrowser'");
        target.ybShopBrowser = (YouzanBrowser) finder.castView(view, R.id.yb_shop_browser, "field 'ybShopBrowser'");
    }

    @Override
    public void unbind(T target) {
        target.navigationBar = null;
        target.ybShopBrowser = null;
    }
}
