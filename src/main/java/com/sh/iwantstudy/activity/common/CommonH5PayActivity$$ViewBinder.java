/*
 * Binds CommonH5PayActivity's single text view field to the layout view with that id on bind,
 * failing when that view is absent, and sets the field back to null on unbind.
 */
package com.sh.iwantstudy.activity.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class CommonH5PayActivity$$ViewBinder<T extends CommonH5PayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_commonpay_bottom, "field 'tvCommonpayBottom'");
        target.tvCommonpayBottom = finder.castView(view, R.id.tv_commonpay_bottom, "field 'tvCommonpayBottom'");
    }

    @Override
    public void unbind(T target) {
        target.tvCommonpayBottom = null;
    }
}
