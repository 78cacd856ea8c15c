/*
 * Binds the views of the match upload screen to the activity's fields and sends four of their
 * clicks to the activity's onClick. bind looks each view up by resource id in source through the
 * ButterKnife finder, casts it to the field's type and stores it on target. unbind sets all
 * seventeen fields back to null. Until bind has run these fields are null, and the same is true
 * after unbind. A required lookup throws, ending the bind, when its id is missing from the
 * inflated layout or the view has another type.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.ColorBar;
import com.sh.iwantstudy.view.NavigationBar;
import com.sh.iwantstudy.view.SlideNestedScrollView;

public class MatchUploadWorksActivity$$ViewBinder<T extends MatchUploadWorksActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Holds the current view between lookup, cast and listener setup for the four clickable views,
    // so each one is found only once.
    View view;
    // The quoted text only feeds the exception message when the id is missing or the cast fails,
    // naming the field to check.
    target.navbar = (NavigationBar) finder.castView((View) finder.findRequiredView(source, R.id.navbar, "field 'navbar'"), R.id.navbar, "field 'navbar'");
    target.colorbar = (ColorBar) finder.castView((View) finder.findRequiredView(source, R.id.colorbar, "field 'colorbar'"), R.id.colorbar, "field 'colorbar'");
    target.frMatchcurContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fr_matchcur_container, "field 'frMatchcurContainer'"), R.id.fr_matchcur_container, "field 'frMatchcurContainer'");
    target.llMatchHistory = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_match_history, "field 'llMatchHistory'"), R.id.ll_match_history, "field 'llMatchHistory'");
    target.tvMatchMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_match_more, "field 'tvMatchMore'"), R.id.tv_match_more, "field 'tvMatchMore'");
    target.ivMatchMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_match_more, "field 'ivMatchMore'"), R.id.iv_match_more, "field 'ivMatchMore'");
    // This id backs both a field and a click handler, so the message names both.
    view = (View) finder.findRequiredView(source, R.id.rl_match_more, "field 'rlMatchMore' and method 'onClick'");
    target.rlMatchMore = (RelativeLayout) finder.castView(view, R.id.rl_match_more, "field 'rlMatchMore'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled and clicking re-enabled, so two quick taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, and the activity tells them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_match_confirm, "field 'btnMatchConfirm' and method 'onClick'");
    target.btnMatchConfirm = (Button) finder.castView(view, R.id.btn_match_confirm, "field 'btnMatchConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMatchConfirm = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_match_confirm, "field 'llMatchConfirm'"), R.id.ll_match_confirm, "field 'llMatchConfirm'");
    target.llContainerType1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container_type1, "field 'llContainerType1'"), R.id.ll_container_type1, "field 'llContainerType1'");
    view = (View) finder.findRequiredView(source, R.id.rl_matchhistory_new, "field 'rlMatchhistoryNew' and method 'onClick'");
    target.rlMatchhistoryNew = (RelativeLayout) finder.castView(view, R.id.rl_matchhistory_new, "field 'rlMatchhistoryNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.frMatchhistoryContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fr_matchhistory_container, "field 'frMatchhistoryContainer'"), R.id.fr_matchhistory_container, "field 'frMatchhistoryContainer'");
    target.llMatchhistoryContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_matchhistory_container, "field 'llMatchhistoryContainer'"), R.id.ll_matchhistory_container, "field 'llMatchhistoryContainer'");
    view = (View) finder.findRequiredView(source, R.id.btn_matchhistory_confirm, "field 'btnMatchhistoryConfirm' and method 'onClick'");
    target.btnMatchhistoryConfirm = (Button) finder.castView(view, R.id.btn_matchhistory_confirm, "field 'btnMatchhistoryConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llMatchhistoryConfirm = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_matchhistory_confirm, "field 'llMatchhistoryConfirm'"), R.id.ll_matchhistory_confirm, "field 'llMatchhistoryConfirm'");
    target.llContainerType2 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_container_type2, "field 'llContainerType2'"), R.id.ll_container_type2, "field 'llContainerType2'");
    // The scroll view is shown and hidden together with llContainerType1 when the activity
    // switches panels.
    target.svPostdetailAll = (SlideNestedScrollView) finder.castView((View) finder.findRequiredView(source, R.id.sv_postdetail_all, "field 'svPostdetailAll'"), R.id.sv_postdetail_all, "field 'svPostdetailAll'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are cleared. The click listeners set in bind stay attached to the views
    // and still hold target.
    target.navbar = null;
    target.colorbar = null;
    target.frMatchcurContainer = null;
    target.llMatchHistory = null;
    target.tvMatchMore = null;
    target.ivMatchMore = null;
    target.rlMatchMore = null;
    target.btnMatchConfirm = null;
    target.llMatchConfirm = null;
    target.llContainerType1 = null;
    target.rlMatchhistoryNew = null;
    target.frMatchhistoryContainer = null;
    target.llMatchhistoryContainer = null;
    target.btnMatchhistoryConfirm = null;
    target.llMatchhistoryConfirm = null;
    target.llContainerType2 = null;
    target.svPostdetailAll = null;
  }
}
