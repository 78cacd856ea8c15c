/*
 * Binds the eight view fields of DynamicRecyclerAdapter.DynamicViewHolder to the views with
 * matching ids inside a row, and clears them again. ButterKnife.bind(this, itemView) in the
 * holder's constructor reaches bind with the row view as source, and unbind sets the same fields
 * back to null.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class DynamicRecyclerAdapter$DynamicViewHolder$$ViewBinder<T extends DynamicRecyclerAdapter.DynamicViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each line finds the view by id in source, then casts it to the field's declared type. The
   * quoted field name is the text reported when the id is absent or the cast fails, so a layout
   * lacking any of these ids fails at bind time rather than later.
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
  }

  /**
   * Nulls exactly the fields that bind set, dropping the holder's references to the row's views.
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
  }
}
