/*
 * Connects the fragment's list field to the matching view in its layout on bind, and clears that
 * reference on unbind.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MatchContentNoticeFragment$$ViewBinder<T extends MatchContentNoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the layout lacks this id, so the
    // field is never left null after a successful bind.
    view = finder.findRequiredView(source, R.id.xlv_matchcontent_all, "field \'xlvMatchcontentAll\'");
    target.xlvMatchcontentAll = finder.castView(view, R.id.xlv_matchcontent_all, "field \'xlvMatchcontentAll\'");
  }

  @Override public void unbind(T target) {
    target.xlvMatchcontentAll = null;
  }
}
