/*
 * Binds the sign-up screen's views for ButterKnife: bind looks up each required id in source,
 * casts the view and stores it in the matching field of target, and unbind clears those same six
 * fields. The next-step button also gets a click listener that forwards to the target's onClick,
 * so that method can only fire after bind has run.
 */
package com.sh.iwantstudy.activity.matchactivity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NFRecyclerView;
import com.sh.iwantstudy.view.NavigationBar;

public class MatchSignUpActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.matchactivity.MatchSignUpActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is absent from source and names the field in its message,
    // so every id bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = (NavigationBar) finder.castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.rv_match_content, "field 'rvMatchContent'");
    target.rvMatchContent = (NFRecyclerView) finder.castView(view, R.id.rv_match_content, "field 'rvMatchContent'");
    view = finder.findRequiredView(source, R.id.rv_match_parents, "field 'rvMatchParents'");
    target.rvMatchParents = (NFRecyclerView) finder.castView(view, R.id.rv_match_parents, "field 'rvMatchParents'");
    view = finder.findRequiredView(source, R.id.btn_match_nextstep, "field 'btnMatchNextstep' and method 'onClick'");
    target.btnMatchNextstep = (Button) finder.castView(view, R.id.btn_match_nextstep, "field 'btnMatchNextstep'");
    // The debouncing listener collapses rapid repeated taps into a single doClick call before
    // forwarding the clicked view.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_match_parentsinfo, "field 'llMatchParentsInfo'");
    target.llMatchParentsInfo = (LinearLayout) finder.castView(view, R.id.ll_match_parentsinfo, "field 'llMatchParentsInfo'");
    view = finder.findRequiredView(source, R.id.tv_match_info, "field 'tvMatchInfo'");
    target.tvMatchInfo = (TextView) finder.castView(view, R.id.tv_match_info, "field 'tvMatchInfo'");
  }

  @Override
  public void unbind(T target) {
    // Only the references are dropped; any field read after unbind is null, so nothing should
    // touch these views once the screen is torn down.
    target.navbar = null;
    target.rvMatchContent = null;
    target.rvMatchParents = null;
    target.btnMatchNextstep = null;
    target.llMatchParentsInfo = null;
    target.tvMatchInfo = null;
  }
}
