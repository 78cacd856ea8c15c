/*
 * Looks up the navigation bar and agreement WebView of an AgreementActivity by resource id and
 * stores them in its fields. bind must run before the activity reads either field, and
 * findRequiredView fails with an exception when an id is absent from the layout.
 */
package com.sh.iwantstudy.activity;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class AgreementActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.AgreementActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mNavbar = finder.castView(finder
                .findRequiredView(source, R.id.navbar, "field 'mNavbar'"),
                R.id.navbar, "field 'mNavbar'");
        target.mWvAgreement = finder.castView(finder
                .findRequiredView(source, R.id.wv_agreement, "field 'mWvAgreement'"),
                R.id.wv_agreement, "field 'mWvAgreement'");
    }

    @Override
    public void unbind(T target) {
        // Unbind drops both view references from the activity.
        target.mNavbar = null;
        target.mWvAgreement = null;
    }
}
