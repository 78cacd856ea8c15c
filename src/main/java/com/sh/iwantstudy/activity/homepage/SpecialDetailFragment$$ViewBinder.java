/*
 * Connects the six view fields of SpecialDetailFragment to views in a layout, and clears them
 * again. bind looks up each id in source through the Finder and casts it to the field's type.
 * unbind sets the same fields to null, so the fragment must not touch them after unbinding until
 * bind runs again.
 */
package com.sh.iwantstudy.activity.homepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.tencent.smtt.sdk.WebView;

public class SpecialDetailFragment$$ViewBinder<T extends com.sh.iwantstudy.activity.homepage.SpecialDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, so every id here must exist in the
    // bound layout. The description string only names the field in that failure.
    view = finder.findRequiredView(source, R.id.tv_specialdetail_title, "field 'tvSpecialdetailTitle'");
    target.tvSpecialdetailTitle = finder.<TextView>castView(view, R.id.tv_specialdetail_title, "field 'tvSpecialdetailTitle'");
    view = finder.findRequiredView(source, R.id.tv_specialdetail_time, "field 'tvSpecialdetailTime'");
    target.tvSpecialdetailTime = finder.<TextView>castView(view, R.id.tv_specialdetail_time, "field 'tvSpecialdetailTime'");
    view = finder.findRequiredView(source, R.id.tv_specialdetail_admin, "field 'tvSpecialdetailAdmin'");
    target.tvSpecialdetailAdmin = finder.<TextView>castView(view, R.id.tv_specialdetail_admin, "field 'tvSpecialdetailAdmin'");
    view = finder.findRequiredView(source, R.id.wv_specialdetail_content, "field 'wvSpecialdetailContent'");
    // The content view is cast to the Tencent X5 WebView rather than android.webkit.WebView, so
    // the layout's view at this id must be of that class.
    target.wvSpecialdetailContent = finder.<WebView>castView(view, R.id.wv_specialdetail_content, "field 'wvSpecialdetailContent'");
    view = finder.findRequiredView(source, R.id.ll_specialdetail, "field 'llSpecialdetail'");
    target.llSpecialdetail = finder.<LinearLayout>castView(view, R.id.ll_specialdetail, "field 'llSpecialdetail'");
    view = finder.findRequiredView(source, R.id.iv_special_title_header, "field 'ivSpecialTitleHeader'");
    target.ivSpecialTitleHeader = finder.<ImageView>castView(view, R.id.iv_special_title_header, "field 'ivSpecialTitleHeader'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView. It nulls exactly the six
   * fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.tvSpecialdetailTitle = null;
    target.tvSpecialdetailTime = null;
    target.tvSpecialdetailAdmin = null;
    target.wvSpecialdetailContent = null;
    target.llSpecialdetail = null;
    target.ivSpecialTitleHeader = null;
  }
}
