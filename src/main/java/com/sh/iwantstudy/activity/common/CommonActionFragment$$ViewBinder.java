/*
 * Finds the three views the fragment needs in its inflated layout and stores them in the
 * fragment's package-visible fields, then clears those fields on unbind. findRequiredView fails if
 * an id is missing from the layout, and the quoted field names only label that failure.
 */
package com.sh.iwantstudy.activity.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.RecyclerImageView;

public class CommonActionFragment$$ViewBinder<T extends CommonActionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.prv_common_action, "field 'prvCommonAction'");
    target.prvCommonAction = finder.castView(view, R.id.prv_common_action, "field 'prvCommonAction'");
    view = finder.findRequiredView(source, R.id.trl_common_action, "field 'trlCommonAction'");
    target.trlCommonAction = finder.castView(view, R.id.trl_common_action, "field 'trlCommonAction'");
    view = finder.findRequiredView(source, R.id.iv_common_see, "field 'ivCommonSee'");
    target.ivCommonSee = finder.castView(view, R.id.iv_common_see, "field 'ivCommonSee'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, the fragment must not use the views; refreshAndLoadMoreComplete checks
    // trlCommonAction for null for this reason.
    target.prvCommonAction = null;
    target.trlCommonAction = null;
    target.ivCommonSee = null;
  }
}
