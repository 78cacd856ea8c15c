/*
 * Connects NewMatchResultActivity to its layout: bind looks up each required view by id inside
 * source through the ButterKnife Finder, casts it to the type of the matching field and stores it
 * on the target, and unbind clears those same twelve fields again. The only behavior wired here is
 * a click listener on the upload row, which forwards to target.onClick(). bind must run once the
 * layout is in place, since every lookup is a required one.
 */
package com.sh.iwantstudy.activity.matchnew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NFRecyclerView;
import com.sh.iwantstudy.view.NavigationBar;

public class NewMatchResultActivity$$ViewBinder<T extends NewMatchResultActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls fetches one view and then casts it; the quoted text names the field and
   * goes into the error ButterKnife raises when the id is missing or the view has another type, so
   * a layout lacking any of these ids fails here rather than later with a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_matchresult_info, "field 'tvMatchresultInfo'");
    target.tvMatchresultInfo = finder.castView(view, R.id.tv_matchresult_info, "field 'tvMatchresultInfo'");
    view = finder.findRequiredView(source, R.id.rv_matchresult_info, "field 'rvMatchresultInfo'");
    target.rvMatchresultInfo = finder.castView(view, R.id.rv_matchresult_info, "field 'rvMatchresultInfo'");
    view = finder.findRequiredView(source, R.id.rv_matchresult_orderinfo, "field 'rvMatchresultOrderinfo'");
    target.rvMatchresultOrderinfo = finder.castView(view, R.id.rv_matchresult_orderinfo, "field 'rvMatchresultOrderinfo'");
    view = finder.findRequiredView(source, R.id.ll_matchresult_payinfo, "field 'llMatchresultPayinfo'");
    target.llMatchresultPayinfo = finder.castView(view, R.id.ll_matchresult_payinfo, "field 'llMatchresultPayinfo'");
    // The description mentions both the field and the method because this one view feeds the field
    // and also carries the click binding set just below.
    view = finder.findRequiredView(source, R.id.rl_matchresult_upload, "field 'rlMatchresultUpload' and method 'onClick'");
    target.rlMatchresultUpload = finder.castView(view, R.id.rl_matchresult_upload, "field 'rlMatchresultUpload'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so
    // fast repeated taps on the upload row start the upload screen once; the clicked view is
    // ignored because onClick takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = finder.castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.tv_matchresult_upload, "field 'tvMatchresultUpload'");
    target.tvMatchresultUpload = finder.castView(view, R.id.tv_matchresult_upload, "field 'tvMatchresultUpload'");
    view = finder.findRequiredView(source, R.id.rv_matchresult_parents, "field 'rvMatchresultParents'");
    target.rvMatchresultParents = finder.castView(view, R.id.rv_matchresult_parents, "field 'rvMatchresultParents'");
    view = finder.findRequiredView(source, R.id.ll_matchresult_parentsinfo, "field 'llMatchresultParentsinfo'");
    target.llMatchresultParentsinfo = finder.castView(view, R.id.ll_matchresult_parentsinfo, "field 'llMatchresultParentsinfo'");
    view = finder.findRequiredView(source, R.id.tv_matchresult_eavalue, "field 'tvMatchresultEavalue'");
    target.tvMatchresultEavalue = finder.castView(view, R.id.tv_matchresult_eavalue, "field 'tvMatchresultEavalue'");
    view = finder.findRequiredView(source, R.id.tv_matchresult_idvalue, "field 'tvMatchresultIdvalue'");
    target.tvMatchresultIdvalue = finder.castView(view, R.id.tv_matchresult_idvalue, "field 'tvMatchresultIdvalue'");
    view = finder.findRequiredView(source, R.id.tv_matchresult_orgvalue, "field 'tvMatchresultOrgValue'");
    target.tvMatchresultOrgValue = finder.castView(view, R.id.tv_matchresult_orgvalue, "field 'tvMatchresultOrgValue'");
  }

  /**
   * Sets every field that bind filled back to null so the activity stops holding those views; the
   * click listener stays attached to the upload view itself.
   */
  @Override public void unbind(T target) {
    target.tvMatchresultInfo = null;
    target.rvMatchresultInfo = null;
    target.rvMatchresultOrderinfo = null;
    target.llMatchresultPayinfo = null;
    target.rlMatchresultUpload = null;
    target.navbar = null;
    target.tvMatchresultUpload = null;
    target.rvMatchresultParents = null;
    target.llMatchresultParentsinfo = null;
    target.tvMatchresultEavalue = null;
    target.tvMatchresultIdvalue = null;
    target.tvMatchresultOrgValue = null;
  }
}
