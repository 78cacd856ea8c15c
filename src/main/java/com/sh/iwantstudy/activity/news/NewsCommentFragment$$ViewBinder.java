/*
 * Fills the indicator, pager and list fields of NewsCommentFragment from the fragment's layout by
 * id, and sets them back to null on unbind. Each lookup goes through the finder: findRequiredView
 * fails with the quoted field name when the id is absent, and castView turns the found view into
 * the field's type.
 */
package com.sh.iwantstudy.activity.news;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class NewsCommentFragment$$ViewBinder<T extends NewsCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.siv_news_comment_indicator, "field 'sivNewsCommentIndicator'");
    target.sivNewsCommentIndicator = (ScrollIndicatorView) finder.castView(view, R.id.siv_news_comment_indicator, "field 'sivNewsCommentIndicator'");
    view = finder.findRequiredView(source, R.id.vp_news_comment_detail, "field 'vpNewsCommentDetail'");
    target.vpNewsCommentDetail = (ViewPager) finder.castView(view, R.id.vp_news_comment_detail, "field 'vpNewsCommentDetail'");
    view = finder.findRequiredView(source, R.id.plv_news_comment, "field 'plvNewsComment'");
    target.plvNewsComment = (XRecyclerView) finder.castView(view, R.id.plv_news_comment, "field 'plvNewsComment'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, the fragment's delayed refresh sees the missing list view and skips its
    // work.
    target.sivNewsCommentIndicator = null;
    target.vpNewsCommentDetail = null;
    target.plvNewsComment = null;
  }
}
