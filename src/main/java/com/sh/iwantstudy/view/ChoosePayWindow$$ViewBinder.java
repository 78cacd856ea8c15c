/*
 * Finds each view of ChoosePayWindow by id in the source view, casts it and stores it in the
 * matching field. It also attaches click handlers for the five ids that the window's onClick
 * handles. bind must run before any window method touches a field, and unbind sets every field
 * back to null. findRequiredView throws for any id missing from the inflated layout, so this id
 * list and the layout must stay in step.
 */
package com.sh.iwantstudy.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class ChoosePayWindow$$ViewBinder<T extends com.sh.iwantstudy.view.ChoosePayWindow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string goes into ButterKnife's error text if the id is absent; it names both
    // the field and onClick because this view also gets a click handler.
    view = finder.findRequiredView(source, R.id.iv_choosepay_close, "field 'ivChoosepayClose' and method 'onClick'");
    target.ivChoosepayClose = finder.castView(view, R.id.iv_choosepay_close, "field 'ivChoosepayClose'");
    // DebouncingOnClickListener ignores further clicks from any debounced view until the main
    // thread runs its re-enable post, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // No click handler is attached to this icon; only the ids listed in the window's @OnClick get
    // one.
    view = finder.findRequiredView(source, R.id.iv_choosepay_alipay, "field 'ivChoosepayAlipay'");
    target.ivChoosepayAlipay = finder.castView(view, R.id.iv_choosepay_alipay, "field 'ivChoosepayAlipay'");
    view = finder.findRequiredView(source, R.id.cb_choosepay_alipay, "field 'cbChoosepayAlipay' and method 'onClick'");
    target.cbChoosepayAlipay = finder.castView(view, R.id.cb_choosepay_alipay, "field 'cbChoosepayAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_choosepay_alipay, "field 'rlChoosepayAlipay' and method 'onClick'");
    target.rlChoosepayAlipay = finder.castView(view, R.id.rl_choosepay_alipay, "field 'rlChoosepayAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choosepay_total, "field 'tvChoosepayTotal'");
    target.tvChoosepayTotal = finder.castView(view, R.id.tv_choosepay_total, "field 'tvChoosepayTotal'");
    // The confirm button gets no listener here; setOnConfirmListener on the window attaches one.
    view = finder.findRequiredView(source, R.id.btn_choosepay_confirm, "field 'btnChoosepayConfirm'");
    target.btnChoosepayConfirm = finder.castView(view, R.id.btn_choosepay_confirm, "field 'btnChoosepayConfirm'");
    view = finder.findRequiredView(source, R.id.ll_choosepay_root, "field 'llChoosepayRoot'");
    target.llChoosepayRoot = finder.castView(view, R.id.ll_choosepay_root, "field 'llChoosepayRoot'");
    view = finder.findRequiredView(source, R.id.iv_choosepay_wechat, "field 'ivChoosepayWechat'");
    target.ivChoosepayWechat = finder.castView(view, R.id.iv_choosepay_wechat, "field 'ivChoosepayWechat'");
    view = finder.findRequiredView(source, R.id.cb_choosepay_wechat, "field 'cbChoosepayWechat' and method 'onClick'");
    target.cbChoosepayWechat = finder.castView(view, R.id.cb_choosepay_wechat, "field 'cbChoosepayWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_choosepay_wechat, "field 'rlChoosepayWechat' and method 'onClick'");
    target.rlChoosepayWechat = finder.castView(view, R.id.rl_choosepay_wechat, "field 'rlChoosepayWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The field is typed as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_choosepay_wechat, "field 'vChoosepayWechat'");
    target.vChoosepayWechat = view;
  }

  /**
   * Clears every field set in bind; the listeners already attached to the views stay on them.
   */
  @Override public void unbind(T target) {
    target.ivChoosepayClose = null;
    target.ivChoosepayAlipay = null;
    target.cbChoosepayAlipay = null;
    target.rlChoosepayAlipay = null;
    target.tvChoosepayTotal = null;
    target.btnChoosepayConfirm = null;
    target.llChoosepayRoot = null;
    target.ivChoosepayWechat = null;
    target.cbChoosepayWechat = null;
    target.rlChoosepayWechat = null;
    target.vChoosepayWechat = null;
  }
}
