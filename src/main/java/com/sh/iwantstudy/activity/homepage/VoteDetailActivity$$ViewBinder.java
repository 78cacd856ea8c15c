/*
 * Binds VoteDetailActivity's navigation bar, question list and submit button by id, and routes
 * clicks on the button to target.onClick(). unbind nulls the three fields but does not remove the
 * listener from the button view.
 */
package com.sh.iwantstudy.activity.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.NavigationBar;

public class VoteDetailActivity$$ViewBinder<T extends com.sh.iwantstudy.activity.homepage.VoteDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.navbar, "field 'navbar'");
    target.navbar = finder.<NavigationBar>castView(view, R.id.navbar, "field 'navbar'");
    view = finder.findRequiredView(source, R.id.rv_votedetail, "field 'rvVotedetail'");
    target.rvVotedetail = finder.<RecyclerView>castView(view, R.id.rv_votedetail, "field 'rvVotedetail'");
    view = finder.findRequiredView(source, R.id.btn_votedetail_submit, "field 'btnVotedetailSubmit' and method 'onClick'");
    target.btnVotedetailSubmit = finder.<Button>castView(view, R.id.btn_votedetail_submit, "field 'btnVotedetailSubmit'");
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs. A burst
    // of taps within one main-loop pass therefore calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.navbar = null;
    target.rvVotedetail = null;
    target.btnVotedetailSubmit = null;
  }
}
