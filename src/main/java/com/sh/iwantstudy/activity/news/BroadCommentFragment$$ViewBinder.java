/*
 * Binds the required view with id plv_news_broadcomment into the target fragment's
 * plvNewsBroadcomment field when bind runs, and findRequiredView fails if that view is absent.
 * unbind sets the field back to null.
 */
package com.sh.iwantstudy.activity.news;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;

public class BroadCommentFragment$$ViewBinder<T extends BroadCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plv_news_broadcomment, "field 'plvNewsBroadcomment'");
    target.plvNewsBroadcomment = finder.castView(view, R.id.plv_news_broadcomment, "field 'plvNewsBroadcomment'");
  }

  @Override public void unbind(T target) {
    target.plvNewsBroadcomment = null;
  }
}
