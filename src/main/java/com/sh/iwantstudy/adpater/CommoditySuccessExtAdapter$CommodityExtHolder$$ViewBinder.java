/*
 * Finds the title text, content text and image of a success-page row by resource ID and stores
 * them in the holder. unbind sets all three fields back to null. Every ID is looked up as
 * required, and each view is cast to its field's type, so the row layout must provide matching
 * views.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class CommoditySuccessExtAdapter$CommodityExtHolder$$ViewBinder<T extends CommoditySuccessExtAdapter.CommodityExtHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_title, "field 'mTvOrderTitle'");
    target.mTvOrderTitle = finder.castView(view, R.id.tv_order_title, "field 'mTvOrderTitle'");
    view = finder.findRequiredView(source, R.id.tv_order_content, "field 'mTvOrderContent'");
    target.mTvOrderContent = finder.castView(view, R.id.tv_order_content, "field 'mTvOrderContent'");
    view = finder.findRequiredView(source, R.id.iv_order_img, "field 'mIvOrderImg'");
    target.mIvOrderImg = finder.castView(view, R.id.iv_order_img, "field 'mIvOrderImg'");
  }

  @Override
  public void unbind(T target) {
    target.mTvOrderTitle = null;
    target.mTvOrderContent = null;
    target.mIvOrderImg = null;
  }
}
