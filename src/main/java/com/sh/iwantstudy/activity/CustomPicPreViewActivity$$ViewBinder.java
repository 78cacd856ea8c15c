/*
 * Binds the preview screen's hint text, pager, left icon and left container by id, and routes
 * clicks on the left container to the activity's onClick. Every view is required, so a missing id
 * raises an exception during bind. Unbind clears the four fields but does not detach the click
 * listener from the view.
 */
package com.sh.iwantstudy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class CustomPicPreViewActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.CustomPicPreViewActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.tvPicpreviewHint = finder.castView(finder
                .findRequiredView(source, R.id.tv_picpreview_hint, "field 'tvPicpreviewHint'"),
                R.id.tv_picpreview_hint, "field 'tvPicpreviewHint'");
        target.vpPicpreviewFixed = finder.castView(finder
                .findRequiredView(source, R.id.vp_picpreview_fixed, "field 'vpPicpreviewFixed'"),
                R.id.vp_picpreview_fixed, "field 'vpPicpreviewFixed'");
        target.ivPicpreviewLeft = finder.castView(finder
                .findRequiredView(source, R.id.iv_picpreview_left, "field 'ivPicpreviewLeft'"),
                R.id.iv_picpreview_left, "field 'ivPicpreviewLeft'");
        // The container is looked up once and used for both the field and the listener, and the
        // description names both uses for the missing-view error.
        View view = finder
                .findRequiredView(source, R.id.ll_picpreview_left, "field 'llPicpreviewLeft' and method 'onClick'");
        target.llPicpreviewLeft = finder.castView(view,
                R.id.ll_picpreview_left, "field 'llPicpreviewLeft'");
        // The debouncing listener drops rapid repeat taps, so a burst of clicks calls onClick once
        // rather than finishing repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvPicpreviewHint = null;
        target.vpPicpreviewFixed = null;
        target.ivPicpreviewLeft = null;
        target.llPicpreviewLeft = null;
    }
}
