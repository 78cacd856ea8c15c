/*
 * Connects a MineMatchViewHolder to its layout. bind finds the required RecyclerView, the "more"
 * TextView and the LinearLayout wrapper by id and stores each in its field. unbind nulls all
 * three.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * 描 述 : Generated code from Butter Knife. Do not modify!
 */
public class MineMatchViewHolder$$ViewBinder<T extends com.sh.iwantstudy.adpater.common.MineMatchViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This RecyclerView is the one that MineMatchViewHolder's constructor attaches its
    // PagerSnapHelper to.
    view = finder.findRequiredView(source, R.id.rv_homepage_mine, "field 'rvHomepageMine'");
    target.rvHomepageMine = finder.castView(view, R.id.rv_homepage_mine, "field 'rvHomepageMine'");
    view = finder.findRequiredView(source, R.id.tv_homepage_mine_more, "field 'tvHomepageMineMore'");
    target.tvHomepageMineMore = finder.castView(view, R.id.tv_homepage_mine_more, "field 'tvHomepageMineMore'");
    view = finder.findRequiredView(source, R.id.ll_homepage_mine, "field 'llHomepageMine'");
    target.llHomepageMine = finder.castView(view, R.id.ll_homepage_mine, "field 'llHomepageMine'");
  }

  /**
   * Releases the three view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.rvHomepageMine = null;
    target.tvHomepageMineMore = null;
    target.llHomepageMine = null;
  }
}
