/*
 * Binds HomeAdvertisementActivity's five view fields from the inflated layout and wires its close
 * button, following ButterKnife's generated-binder pattern. bind looks up each view by id in
 * source, casts it to the field's type and stores it on the target. The close button also gets a
 * click listener that forwards to the target's onViewClicked. unbind clears the same five fields,
 * so it belongs after the views are no longer needed and bind must run before the activity touches
 * any of them.
 */
package com.sh.iwantstudy.activity.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.video.BootOpenVideoView;

public class HomeAdvertisementActivity$$ViewBinder<T extends HomeAdvertisementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, and the quoted description goes
        // into that error message, so a layout missing any of these ids fails at bind time.
        view = finder.findRequiredView(source, R.id.iv_home_advertisement_fill, "field 'ivHomeAdvertisementFill'");
        target.ivHomeAdvertisementFill = finder.castView(view, R.id.iv_home_advertisement_fill, "field 'ivHomeAdvertisementFill'");
        view = finder.findRequiredView(source, R.id.iv_home_advertisement_close, "field 'ivHomeAdvertisementClose' and method 'onViewClicked'");
        target.ivHomeAdvertisementClose = finder.castView(view, R.id.iv_home_advertisement_close, "field 'ivHomeAdvertisementClose'");
        // DebouncingOnClickListener ignores further clicks that arrive before its reset, so a
        // quick double tap finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.bovv_home_advertisement_video, "field 'bootOpenVideoView'");
        target.bootOpenVideoView = finder.castView(view, R.id.bovv_home_advertisement_video, "field 'bootOpenVideoView'");
        view = finder.findRequiredView(source, R.id.rl_home_advertisement_container, "field 'rlHomeAdvertisementContainer'");
        target.rlHomeAdvertisementContainer = finder.castView(view, R.id.rl_home_advertisement_container, "field 'rlHomeAdvertisementContainer'");
        view = finder.findRequiredView(source, R.id.rl_home_advertisement_root, "field 'rlHomeAdvertisementRoot'");
        target.rlHomeAdvertisementRoot = finder.castView(view, R.id.rl_home_advertisement_root, "field 'rlHomeAdvertisementRoot'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the view references so they are not held after unbind.
        target.ivHomeAdvertisementFill = null;
        target.ivHomeAdvertisementClose = null;
        target.bootOpenVideoView = null;
        target.rlHomeAdvertisementContainer = null;
        target.rlHomeAdvertisementRoot = null;
    }
}
