/*
 * Binds the required view with id plv_news_isgood into the target fragment's plvNewsIsgood field
 * when bind runs, and findRequiredView fails if that view is missing. unbind clears the field to
 * null.
 */
package com.sh.iwantstudy.activity.news;

import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;

public class IsGoodFragment$$ViewBinder<T extends IsGoodFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.plv_news_isgood, "field 'plvNewsIsgood'");
    target.plvNewsIsgood = finder.castView(view, R.id.plv_news_isgood, "field 'plvNewsIsgood'");
  }

  @Override public void unbind(T target) {
    target.plvNewsIsgood = null;
  }
}
