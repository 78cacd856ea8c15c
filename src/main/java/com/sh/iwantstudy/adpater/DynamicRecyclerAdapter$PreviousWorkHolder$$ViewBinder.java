/*
 * Does the same wiring for DynamicRecyclerAdapter.PreviousWorkHolder, with nine fields: the eight
 * shared with the dynamic row plus the selection icon mIvPreviousIfchecked. bind runs from the
 * holder's constructor through ButterKnife.bind, with the inflated previous-work row as source,
 * and unbind nulls the same nine fields.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class DynamicRecyclerAdapter$PreviousWorkHolder$$ViewBinder<T extends DynamicRecyclerAdapter.PreviousWorkHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here is required, so the previous-work row layout must contain all eight shared ids
   * as well as iv_previous_ifchecked. A missing id or a view of the wrong type stops binding with
   * an error that names the field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mLlContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'"), R.id.ll_container, "field 'mLlContainer'");
    target.mTvDongtaiDate = finder.castView((View) finder.findRequiredView(source, R.id.tv_dongtai_date, "field 'mTvDongtaiDate'"), R.id.tv_dongtai_date, "field 'mTvDongtaiDate'");
    target.mTvDongtaiMonth = finder.castView((View) finder.findRequiredView(source, R.id.tv_dongtai_month, "field 'mTvDongtaiMonth'"), R.id.tv_dongtai_month, "field 'mTvDongtaiMonth'");
    target.mTvDongtaiText = finder.castView((View) finder.findRequiredView(source, R.id.tv_dongtai_text, "field 'mTvDongtaiText'"), R.id.tv_dongtai_text, "field 'mTvDongtaiText'");
    target.mNsgDongtaiPic = finder.castView((View) finder.findRequiredView(source, R.id.nsg_dongtai_pic, "field 'mNsgDongtaiPic'"), R.id.nsg_dongtai_pic, "field 'mNsgDongtaiPic'");
    target.mLlDongtaiPic = finder.castView((View) finder.findRequiredView(source, R.id.ll_dongtai_pic, "field 'mLlDongtaiPic'"), R.id.ll_dongtai_pic, "field 'mLlDongtaiPic'");
    target.mVpbDongtaiVideo = finder.castView((View) finder.findRequiredView(source, R.id.vpb_dongtai_video, "field 'mVpbDongtaiVideo'"), R.id.vpb_dongtai_video, "field 'mVpbDongtaiVideo'");
    target.mLlDongtaiVideo = finder.castView((View) finder.findRequiredView(source, R.id.ll_dongtai_video, "field 'mLlDongtaiVideo'"), R.id.ll_dongtai_video, "field 'mLlDongtaiVideo'");
    // Only this row type has the icon; the adapter redraws it from its selection state and listens
    // for taps on it.
    target.mIvPreviousIfchecked = finder.castView((View) finder.findRequiredView(source, R.id.iv_previous_ifchecked, "field 'mIvPreviousIfchecked'"), R.id.iv_previous_ifchecked, "field 'mIvPreviousIfchecked'");
  }

  /**
   * Clears all nine references, including the icon, so the holder no longer points at the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.mLlContainer = null;
    target.mTvDongtaiDate = null;
    target.mTvDongtaiMonth = null;
    target.mTvDongtaiText = null;
    target.mNsgDongtaiPic = null;
    target.mLlDongtaiPic = null;
    target.mVpbDongtaiVideo = null;
    target.mLlDongtaiVideo = null;
    target.mIvPreviousIfchecked = null;
  }
}
