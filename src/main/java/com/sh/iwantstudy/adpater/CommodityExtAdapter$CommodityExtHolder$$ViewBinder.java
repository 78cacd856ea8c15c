/*
 * Finds the tag label and content field of an input row by resource ID, stores them in the holder,
 * and sets both back to null on unbind. The content view is cast to EditText, the field's type, so
 * the layout must hold an EditText under that ID.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class CommodityExtAdapter$CommodityExtHolder$$ViewBinder<T extends CommodityExtAdapter.CommodityExtHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_commodity_ext_tag, "field 'mEtCommodityExtTag'");
    target.mEtCommodityExtTag = finder.castView(view, R.id.et_commodity_ext_tag, "field 'mEtCommodityExtTag'");
    view = finder.findRequiredView(source, R.id.et_commodity_ext_content, "field 'mEtCommodityExtContent'");
    target.mEtCommodityExtContent = finder.castView(view, R.id.et_commodity_ext_content, "field 'mEtCommodityExtContent'");
  }

  @Override
  public void unbind(T target) {
    target.mEtCommodityExtTag = null;
    target.mEtCommodityExtContent = null;
  }
}
