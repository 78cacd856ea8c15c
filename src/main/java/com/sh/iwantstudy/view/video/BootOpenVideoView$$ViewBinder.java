/*
 * A ButterKnife binder that connects the BootOpenVideoView layout to the view's fields. bind finds
 * the video view and two image views by id, failing if any is missing, casts them, and stores them
 * on the target. It also routes both image views' clicks to target.onViewClicked. unbind nulls the
 * three fields again.
 */
package com.sh.iwantstudy.view.video;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.pili.pldroid.player.widget.PLVideoView;
import com.sh.iwantstudy.R;

public class BootOpenVideoView$$ViewBinder<T extends BootOpenVideoView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pl_open_video, "field 'plOpenVideo'");
    target.plOpenVideo = finder.<PLVideoView>castView(view, R.id.pl_open_video, "field 'plOpenVideo'");
    view = finder.findRequiredView(source, R.id.iv_open_switch, "field 'ivOpenSwitch' and method 'onViewClicked'");
    target.ivOpenSwitch = finder.<ImageView>castView(view, R.id.iv_open_switch, "field 'ivOpenSwitch'");
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick call, which is then
    // forwarded to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_open_close, "field 'ivOpenClose' and method 'onViewClicked'");
    target.ivOpenClose = finder.<ImageView>castView(view, R.id.iv_open_close, "field 'ivOpenClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.plOpenVideo = null;
    target.ivOpenSwitch = null;
    target.ivOpenClose = null;
  }
}
