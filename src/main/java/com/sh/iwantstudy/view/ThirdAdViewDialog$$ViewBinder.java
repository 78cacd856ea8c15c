/*
 * Binds the ad dialog's close image and ad container by id and wires the close image to the
 * dialog's onViewClicked through ButterKnife's debouncing listener, which ignores a repeat click
 * that arrives before the listener re-enables. unbind nulls both fields.
 */
package com.sh.iwantstudy.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class ThirdAdViewDialog$$ViewBinder<T extends ThirdAdViewDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_third_ad_close, "field 'ivThirdAdClose' and method 'onViewClicked'");
    target.ivThirdAdClose = (ImageView) finder.castView(view, R.id.iv_third_ad_close, "field 'ivThirdAdClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The click listener is attached before view is reassigned to the container lookup.
    view = finder.findRequiredView(source, R.id.rl_third_ad_container, "field 'rlThirdAdContainer'");
    target.rlThirdAdContainer = (RelativeLayout) finder.castView(view, R.id.rl_third_ad_container, "field 'rlThirdAdContainer'");
  }

  @Override public void unbind(T target) {
    target.ivThirdAdClose = null;
    target.rlThirdAdContainer = null;
  }
}
