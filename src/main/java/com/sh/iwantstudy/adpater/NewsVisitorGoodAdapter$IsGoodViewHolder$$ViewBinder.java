/*
 * Connects the four views of a liked-post row to the holder's fields and later releases them. bind
 * finds each id in the source through the finder, which fails on a missing view instead of leaving
 * a null field, and casts it to the field's type. unbind nulls the same four fields so the holder
 * stops referencing its views.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class NewsVisitorGoodAdapter$IsGoodViewHolder$$ViewBinder<T extends NewsVisitorGoodAdapter.IsGoodViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_news_isgoodicon, "field 'civNewsIsgoodicon'");
    target.civNewsIsgoodicon = finder.castView(view, R.id.civ_news_isgoodicon, "field 'civNewsIsgoodicon'");
    view = finder.findRequiredView(source, R.id.tv_news_isgoodname, "field 'tvNewsIsgoodname'");
    target.tvNewsIsgoodname = finder.castView(view, R.id.tv_news_isgoodname, "field 'tvNewsIsgoodname'");
    view = finder.findRequiredView(source, R.id.tv_news_isgoodcategoty, "field 'tvNewsIsgoodcategoty'");
    target.tvNewsIsgoodcategoty = finder.castView(view, R.id.tv_news_isgoodcategoty, "field 'tvNewsIsgoodcategoty'");
    view = finder.findRequiredView(source, R.id.tv_news_isgoodtime, "field 'tvNewsIsgoodtime'");
    target.tvNewsIsgoodtime = finder.castView(view, R.id.tv_news_isgoodtime, "field 'tvNewsIsgoodtime'");
  }

  /**
   * Mirrors bind: every field set there is cleared here.
   */
  @Override public void unbind(T target) {
    target.civNewsIsgoodicon = null;
    target.tvNewsIsgoodname = null;
    target.tvNewsIsgoodcategoty = null;
    target.tvNewsIsgoodtime = null;
  }
}
