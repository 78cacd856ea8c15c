/*
 * Links MainH5Activity's wvH5Main field to the view with id wv_h5_main, failing when that view is
 * absent, and sets the field back to null on unbind.
 */
package com.sh.iwantstudy.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.tencent.smtt.sdk.WebView;

public class MainH5Activity$$ViewBinder<T extends com.sh.iwantstudy.activity.MainH5Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_h5_main, "field 'wvH5Main'");
    target.wvH5Main = finder.<WebView>castView(view, R.id.wv_h5_main, "field 'wvH5Main'");
  }

  @Override public void unbind(T target) {
    target.wvH5Main = null;
  }
}
