/*
 * Connects the five views of a visitor row (icon, name, sex image, age and time) to the holder's
 * fields and later releases them. bind looks up each id in the source through the finder, which
 * fails on a missing view, and casts it to the field's declared type. unbind sets those same
 * fields back to null.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class NewsVisitorGoodAdapter$VisitorViewHolder$$ViewBinder<T extends NewsVisitorGoodAdapter.VisitorViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_news_visitoricon, "field 'civNewsVisitoricon'");
    target.civNewsVisitoricon = finder.castView(view, R.id.civ_news_visitoricon, "field 'civNewsVisitoricon'");
    view = finder.findRequiredView(source, R.id.tv_news_visitorname, "field 'tvNewsVisitorname'");
    target.tvNewsVisitorname = finder.castView(view, R.id.tv_news_visitorname, "field 'tvNewsVisitorname'");
    view = finder.findRequiredView(source, R.id.iv_news_visitorsex, "field 'ivNewsVisitorsex'");
    target.ivNewsVisitorsex = finder.castView(view, R.id.iv_news_visitorsex, "field 'ivNewsVisitorsex'");
    view = finder.findRequiredView(source, R.id.tv_news_visitorage, "field 'tvNewsVisitorage'");
    target.tvNewsVisitorage = finder.castView(view, R.id.tv_news_visitorage, "field 'tvNewsVisitorage'");
    // The quoted text names the holder field for error messages, hence the capital T where the id
    // has none.
    view = finder.findRequiredView(source, R.id.tv_news_visitortime, "field 'tvNewsVisitorTime'");
    target.tvNewsVisitorTime = finder.castView(view, R.id.tv_news_visitortime, "field 'tvNewsVisitorTime'");
  }

  @Override public void unbind(T target) {
    target.civNewsVisitoricon = null;
    target.tvNewsVisitorname = null;
    target.ivNewsVisitorsex = null;
    target.tvNewsVisitorage = null;
    target.tvNewsVisitorTime = null;
  }
}
