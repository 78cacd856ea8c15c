/*
 * Connects a home guide row to HomeGuideAdapter.HomeGuideViewHolder. bind looks up the required
 * image and text views by resource id and assigns them to iv_homepage_jump and tv_homepage_jump.
 * unbind clears both fields to null.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class HomeGuideAdapter$HomeGuideViewHolder$$ViewBinder<T extends HomeGuideAdapter.HomeGuideViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, the quoted field text appears in the failure message.
    view = finder.findRequiredView(source, R.id.iv_homepage_jump, "field 'iv_homepage_jump'");
    target.iv_homepage_jump = finder.castView(view, R.id.iv_homepage_jump, "field 'iv_homepage_jump'");
    view = finder.findRequiredView(source, R.id.tv_homepage_jump, "field 'tv_homepage_jump'");
    target.tv_homepage_jump = finder.castView(view, R.id.tv_homepage_jump, "field 'tv_homepage_jump'");
  }

  @Override
  public void unbind(T target) {
    target.iv_homepage_jump = null;
    target.tv_homepage_jump = null;
  }
}
