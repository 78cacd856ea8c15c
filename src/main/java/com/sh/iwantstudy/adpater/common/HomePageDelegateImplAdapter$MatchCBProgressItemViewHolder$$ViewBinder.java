/*
 * Looks up the five views of a match-progress banner page by resource id and stores each one in
 * the matching field of MatchCBProgressItemViewHolder, then clears all five on unbind. The
 * holder's initView reaches this class through ButterKnife.bind.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class HomePageDelegateImplAdapter$MatchCBProgressItemViewHolder$$ViewBinder<T extends HomePageDelegateImplAdapter.MatchCBProgressItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from the page layout, and names the field in its
   * message. castView checks each view's widget type. The layout must therefore keep all five ids
   * with these widget types.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_progress_icon, "field 'ivProgressIcon'");
    target.ivProgressIcon = (ImageView) finder.castView(view, R.id.iv_progress_icon, "field 'ivProgressIcon'");
    view = (View) finder.findRequiredView(source, R.id.tv_progress_match_name, "field 'tvProgressMatchName'");
    target.tvProgressMatchName = (TextView) finder.castView(view, R.id.tv_progress_match_name, "field 'tvProgressMatchName'");
    view = (View) finder.findRequiredView(source, R.id.tv_progress_status, "field 'tvProgressStatus'");
    target.tvProgressStatus = (TextView) finder.castView(view, R.id.tv_progress_status, "field 'tvProgressStatus'");
    view = (View) finder.findRequiredView(source, R.id.iv_progress_close, "field 'ivProgressClose'");
    target.ivProgressClose = (ImageView) finder.castView(view, R.id.iv_progress_close, "field 'ivProgressClose'");
    view = (View) finder.findRequiredView(source, R.id.rl_progress_close, "field 'rlProgressClose'");
    target.rlProgressClose = (RelativeLayout) finder.castView(view, R.id.rl_progress_close, "field 'rlProgressClose'");
  }

  /**
   * After unbind the fields are null, so any later call that uses them, such as
   * setOnCloseClickListener, would throw NullPointerException.
   */
  @Override
  public void unbind(T target) {
    target.ivProgressIcon = null;
    target.tvProgressMatchName = null;
    target.tvProgressStatus = null;
    target.ivProgressClose = null;
    target.rlProgressClose = null;
  }
}
