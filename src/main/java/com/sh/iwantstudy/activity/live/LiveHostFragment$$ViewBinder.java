/*
 * Wires the eight views of the host panel into LiveHostFragment's package-private fields and
 * clears them again. bind looks up each view by its resource id in source through the finder,
 * casts it to the field's type and assigns it; unbind sets the same eight fields back to null.
 * bind must therefore run before the fragment touches any of these fields, and nothing may use
 * them after unbind.
 */
package com.sh.iwantstudy.activity.live;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class LiveHostFragment$$ViewBinder<T extends LiveHostFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout, and castView fails with it when the view is not of the expected class, so a
        // layout change shows up here at bind time rather than as a later null or cast error.
        target.mIvFindOrgIcon = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_find_org_icon, "field 'mIvFindOrgIcon'"),
                R.id.iv_find_org_icon,
                "field 'mIvFindOrgIcon'");
        target.mIvFindOrgFollow = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_find_org_follow, "field 'mIvFindOrgFollow'"),
                R.id.iv_find_org_follow,
                "field 'mIvFindOrgFollow'");
        target.mLlFindOrgFollow = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_find_org_follow, "field 'mLlFindOrgFollow'"),
                R.id.ll_find_org_follow,
                "field 'mLlFindOrgFollow'");
        target.mTvFindOrgName = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_find_org_name, "field 'mTvFindOrgName'"),
                R.id.tv_find_org_name,
                "field 'mTvFindOrgName'");
        target.mTvFindOrgDescription = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_find_org_description, "field 'mTvFindOrgDescription'"),
                R.id.tv_find_org_description,
                "field 'mTvFindOrgDescription'");
        target.mTvFindOrgAddress = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.tv_find_org_address, "field 'mTvFindOrgAddress'"),
                R.id.tv_find_org_address,
                "field 'mTvFindOrgAddress'");
        target.mWvLiveDesc = (WebView) finder.castView(
                (View) finder.findRequiredView(source, R.id.wv_live_desc, "field 'mWvLiveDesc'"),
                R.id.wv_live_desc,
                "field 'mWvLiveDesc'");
        target.mLlHostContainer = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_host_container, "field 'mLlHostContainer'"),
                R.id.ll_host_container,
                "field 'mLlHostContainer'");
    }

    /**
     * Runs from ButterKnife.unbind in the fragment's onDestroyView; dropping the references lets
     * the destroyed view hierarchy be freed while the fragment instance lives on.
     */
    @Override
    public void unbind(T target) {
        target.mIvFindOrgIcon = null;
        target.mIvFindOrgFollow = null;
        target.mLlFindOrgFollow = null;
        target.mTvFindOrgName = null;
        target.mTvFindOrgDescription = null;
        target.mTvFindOrgAddress = null;
        target.mWvLiveDesc = null;
        target.mLlHostContainer = null;

    }
}
