/*
 * Binds the four views of one article page (its clickable container, cover image, title and date)
 * into a FindNewArticlePageAdapter.ViewHolder, and clears them again on unbind. Each lookup is
 * required, so a layout missing any of these ids fails during bind with a message naming the
 * missing field.
 */
package com.sh.iwantstudy.adpater.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class FindNewArticlePageAdapter$ViewHolder$$ViewBinder<T extends com.sh.iwantstudy.adpater.find.FindNewArticlePageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.iv_find_article_icon, "field 'mIvFindArticleIcon'");
    target.mIvFindArticleIcon = finder.castView(view, R.id.iv_find_article_icon, "field 'mIvFindArticleIcon'");
    view = finder.findRequiredView(source, R.id.tv_find_article_title, "field 'mTvFindArticleTitle'");
    target.mTvFindArticleTitle = finder.castView(view, R.id.tv_find_article_title, "field 'mTvFindArticleTitle'");
    view = finder.findRequiredView(source, R.id.tv_find_article_time, "field 'mTvFindArticleTime'");
    target.mTvFindArticleTime = finder.castView(view, R.id.tv_find_article_time, "field 'mTvFindArticleTime'");
  }

  /**
   * Nulling the fields lets the holder stop referring to the page's views once those views are
   * released.
   */
  @Override public void unbind(T target) {
    target.mLlContainer = null;
    target.mIvFindArticleIcon = null;
    target.mTvFindArticleTitle = null;
    target.mTvFindArticleTime = null;
  }
}
