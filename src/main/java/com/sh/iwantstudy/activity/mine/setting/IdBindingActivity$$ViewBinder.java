/*
 * Wires the account-binding screen through ButterKnife. bind stores on the activity the navigation
 * bar, four clickable state labels for phone, WeChat, Weibo and QQ, and four matching bound
 * labels. Only the four state labels get a debouncing listener, and each passes the clicked view
 * to the shared onClick, which branches on its id. unbind nulls all nine fields.
 */
package com.sh.iwantstudy.activity.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class IdBindingActivity$$ViewBinder<T extends IdBindingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'mNavbar'");
    target.mNavbar = finder.castView(view, R.id.navbar, "field 'mNavbar'");
    // Each state label is both a field and a click target. The activity shows it only while that
    // account is unbound, so tapping it starts binding.
    view = finder.findRequiredView(source, R.id.tv_state_phone, "field 'mTvStatePhone' and method 'onClick'");
    target.mTvStatePhone = finder.castView(view, R.id.tv_state_phone, "field 'mTvStatePhone'");
    // Debouncing keeps a double tap from launching two authorisation flows or two phone-binding
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state_wechat, "field 'mTvStateWechat' and method 'onClick'");
    target.mTvStateWechat = finder.castView(view, R.id.tv_state_wechat, "field 'mTvStateWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state_weibo, "field 'mTvStateWeibo' and method 'onClick'");
    target.mTvStateWeibo = finder.castView(view, R.id.tv_state_weibo, "field 'mTvStateWeibo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_state_qq, "field 'mTvStateQq' and method 'onClick'");
    target.mTvStateQq = finder.castView(view, R.id.tv_state_qq, "field 'mTvStateQq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ok labels take no clicks; setBindingState shows each one in place of its state label
    // once that account is bound.
    view = finder.findRequiredView(source, R.id.tv_phone_ok, "field 'mTvPhoneOk'");
    target.mTvPhoneOk = finder.castView(view, R.id.tv_phone_ok, "field 'mTvPhoneOk'");
    view = finder.findRequiredView(source, R.id.tv_wechat_ok, "field 'mTvWechatOk'");
    target.mTvWechatOk = finder.castView(view, R.id.tv_wechat_ok, "field 'mTvWechatOk'");
    view = finder.findRequiredView(source, R.id.tv_weibo_ok, "field 'mTvWeiboOk'");
    target.mTvWeiboOk = finder.castView(view, R.id.tv_weibo_ok, "field 'mTvWeiboOk'");
    view = finder.findRequiredView(source, R.id.tv_qq_ok, "field 'mTvQqOk'");
    target.mTvQqOk = finder.castView(view, R.id.tv_qq_ok, "field 'mTvQqOk'");
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind stay on the views; only the activity's references are cleared.
    target.mNavbar = null;
    target.mTvStatePhone = null;
    target.mTvStateWechat = null;
    target.mTvStateWeibo = null;
    target.mTvStateQq = null;
    target.mTvPhoneOk = null;
    target.mTvWechatOk = null;
    target.mTvWeiboOk = null;
    target.mTvQqOk = null;
  }
}
