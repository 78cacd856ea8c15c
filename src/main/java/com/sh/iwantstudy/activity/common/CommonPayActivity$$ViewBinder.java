/*
 * Copies the pay screen's bottom text view into the activity's tvCommonpayBottom field when
 * ButterKnife binds the layout, and nulls the field on unbind; findRequiredView fails if the
 * layout lacks that id.
 */
package com.sh.iwantstudy.activity.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class CommonPayActivity$$ViewBinder<T extends CommonPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_commonpay_bottom, "field 'tvCommonpayBottom'");
    target.tvCommonpayBottom = finder.castView(view, R.id.tv_commonpay_bottom, "field 'tvCommonpayBottom'");
  }

  @Override public void unbind(T target) {
    target.tvCommonpayBottom = null;
  }
}
