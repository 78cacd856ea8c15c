/*
 * Connects a ShopPurchaseView to its inflated layout. It looks up the minus, count and add text
 * views by id and stores them in the view's fields. Taps on minus and add both go to the same
 * onViewClicked method with the tapped view, and that method tells them apart by id. unbind nulls
 * the three fields.
 */
package com.sh.iwantstudy.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;

public class ShopPurchaseView$$ViewBinder<T extends ShopPurchaseView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the lookup fail with an error naming the quoted field and method.
    view = finder.findRequiredView(source, R.id.tv_shoppurchase_minus, "field 'tvShoppurchaseMinus' and method 'onViewClicked'");
    target.tvShoppurchaseMinus = finder.castView(view, R.id.tv_shoppurchase_minus, "field 'tvShoppurchaseMinus'");
    // The click handler rejects rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count view only displays the value, so it gets no listener.
    view = finder.findRequiredView(source, R.id.tv_shoppurchase_count, "field 'tvShoppurchaseCount'");
    target.tvShoppurchaseCount = finder.castView(view, R.id.tv_shoppurchase_count, "field 'tvShoppurchaseCount'");
    view = finder.findRequiredView(source, R.id.tv_shoppurchase_add, "field 'tvShoppurchaseAdd' and method 'onViewClicked'");
    target.tvShoppurchaseAdd = finder.castView(view, R.id.tv_shoppurchase_add, "field 'tvShoppurchaseAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvShoppurchaseMinus = null;
    target.tvShoppurchaseCount = null;
    target.tvShoppurchaseAdd = null;
  }
}
