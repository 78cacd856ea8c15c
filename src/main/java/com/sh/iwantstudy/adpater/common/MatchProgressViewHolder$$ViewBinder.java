/*
 * Connects a MatchProgressViewHolder to its layout. bind stores the required
 * ll_banner_match_progress view as a LinearLayout and the arv_banner_match_progress view as the
 * holder's ConvenientBanner. unbind sets both fields back to null.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
 * 描 述 : Generated code from Butter Knife. Do not modify!
 */
public class MatchProgressViewHolder$$ViewBinder<T extends com.sh.iwantstudy.adpater.common.MatchProgressViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_banner_match_progress, "field 'llBannerMatchProgress'");
    target.llBannerMatchProgress = finder.castView(view, R.id.ll_banner_match_progress, "field 'llBannerMatchProgress'");
    // The view is cast to ConvenientBanner, so this id must belong to a view of that type.
    view = finder.findRequiredView(source, R.id.arv_banner_match_progress, "field 'bannerMatchProgress'");
    target.bannerMatchProgress = finder.castView(view, R.id.arv_banner_match_progress, "field 'bannerMatchProgress'");
  }

  @Override public void unbind(T target) {
    target.llBannerMatchProgress = null;
    target.bannerMatchProgress = null;
  }
}
