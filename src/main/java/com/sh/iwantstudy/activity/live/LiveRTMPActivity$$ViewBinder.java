/*
 * Binds LiveRTMPActivity's views once its layout is inflated. bind looks up the button and the
 * video view by id and stores them in the activity's package-visible fields. It also wires the
 * button to onViewClicked through a debouncing click listener, and unbind sets both fields back to
 * null.
 */
package com.sh.iwantstudy.activity.live;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

// Generated code from Butter Knife. Do not modify!
public class LiveRTMPActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.live.LiveRTMPActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the layout must contain both btn_test and
    // video_view.
    view = finder.findRequiredView(source, R.id.btn_test, "field 'btnTest' and method 'onViewClicked'");
    target.btnTest = finder.castView(view, R.id.btn_test, "field 'btnTest'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap sends a single
    // address request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.video_view, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_view, "field 'videoView'");
  }

  @Override public void unbind(T target) {
    target.btnTest = null;
    target.videoView = null;
  }
}
