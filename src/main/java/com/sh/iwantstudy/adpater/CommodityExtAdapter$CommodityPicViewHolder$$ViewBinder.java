/*
 * Finds the four views of a picture row by resource ID and assigns them to the holder: the title,
 * the result text, the picture container and the image. unbind sets all four fields back to null.
 * Each lookup is required, so the row layout must contain every ID.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class CommodityExtAdapter$CommodityPicViewHolder$$ViewBinder<T extends CommodityExtAdapter.CommodityPicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_commodity_pictitle, "field 'tvCommodityPictitle'");
    target.tvCommodityPictitle = finder.castView(view, R.id.tv_commodity_pictitle, "field 'tvCommodityPictitle'");
    view = finder.findRequiredView(source, R.id.tv_commodity_picresult, "field 'tvCommodityPicresult'");
    target.tvCommodityPicresult = finder.castView(view, R.id.tv_commodity_picresult, "field 'tvCommodityPicresult'");
    // The container looked up here is what the adapter hides when a row has no picture path and
    // shows when it has one.
    view = finder.findRequiredView(source, R.id.rl_commodity_pic, "field 'rlCommodityPic'");
    target.rlCommodityPic = finder.castView(view, R.id.rl_commodity_pic, "field 'rlCommodityPic'");
    view = finder.findRequiredView(source, R.id.iv_commodity_pic, "field 'ivCommodityPic'");
    target.ivCommodityPic = finder.castView(view, R.id.iv_commodity_pic, "field 'ivCommodityPic'");
  }

  @Override
  public void unbind(T target) {
    target.tvCommodityPictitle = null;
    target.tvCommodityPicresult = null;
    target.rlCommodityPic = null;
    target.ivCommodityPic = null;
  }
}
