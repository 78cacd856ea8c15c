/*
 * Connects the activity's title text, platform panel, fragment container and three platform login
 * icons to their views in the layout. Clicks on the QQ, WeChat and Weibo icons all go through a
 * debouncing listener to the target's single onClick, which tells them apart by view id. unbind
 * sets the same six fields back to null.
 */
package com.sh.iwantstudy.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class UserInterfaceActivity$$ViewBinder<T extends UserInterfaceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the id, so a
    // layout change must keep every id used here.
    view = finder.findRequiredView(source, R.id.tv_pl_title, "field 'mTvPlTitle'");
    target.mTvPlTitle = finder.castView(view, R.id.tv_pl_title, "field 'mTvPlTitle'");
    view = finder.findRequiredView(source, R.id.iv_platform_qq, "field 'mIvPlatformQq' and method 'onClick'");
    target.mIvPlatformQq = finder.castView(view, R.id.iv_platform_qq, "field 'mIvPlatformQq'");
    // The debouncing wrapper suppresses rapid repeated taps, so one tap starts only one
    // authorization.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_platform_wx, "field 'mIvPlatformWx' and method 'onClick'");
    target.mIvPlatformWx = finder.castView(view, R.id.iv_platform_wx, "field 'mIvPlatformWx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_platform_wb, "field 'mIvPlatformWb' and method 'onClick'");
    target.mIvPlatformWb = finder.castView(view, R.id.iv_platform_wb, "field 'mIvPlatformWb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ui_platform, "field 'mLlUiPlatform'");
    target.mLlUiPlatform = finder.castView(view, R.id.ll_ui_platform, "field 'mLlUiPlatform'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mFlContainer'");
    target.mFlContainer = finder.castView(view, R.id.fl_container, "field 'mFlContainer'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, the activity's avoidClick and allowClick would hit null icon fields, so they
    // must not run once the views are unbound.
    target.mTvPlTitle = null;
    target.mIvPlatformQq = null;
    target.mIvPlatformWx = null;
    target.mIvPlatformWb = null;
    target.mLlUiPlatform = null;
    target.mFlContainer = null;
  }
}
