/*
 * Looks up the title and result text views of a choice row by resource ID and assigns them to the
 * holder's fields, then clears those fields on unbind. findRequiredView reports an error when an
 * ID is missing from the row, so the inflated layout must contain both views.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class CommodityExtAdapter$CommodityChooseViewHolder$$ViewBinder<T extends CommodityExtAdapter.CommodityChooseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_commodity_choosetitle, "field 'tvCommodityChooseTitle'");
    target.tvCommodityChooseTitle = finder.castView(view, R.id.tv_commodity_choosetitle, "field 'tvCommodityChooseTitle'");
    view = finder.findRequiredView(source, R.id.tv_commodity_chooseresult, "field 'tvCommodityChooseResult'");
    target.tvCommodityChooseResult = finder.castView(view, R.id.tv_commodity_chooseresult, "field 'tvCommodityChooseResult'");
  }

  @Override
  public void unbind(T target) {
    target.tvCommodityChooseTitle = null;
    target.tvCommodityChooseResult = null;
  }
}
