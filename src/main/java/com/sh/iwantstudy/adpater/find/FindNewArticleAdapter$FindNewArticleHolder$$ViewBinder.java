/*
 * Binds the standard article row of FindNewArticleAdapter, storing its icon, title, time text and
 * container on the holder. The adapter's bind step then resizes the icon and fills in the texts.
 */
package com.sh.iwantstudy.adpater.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class FindNewArticleAdapter$FindNewArticleHolder$$ViewBinder<T extends FindNewArticleAdapter.FindNewArticleHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// castView checks the icon against the field's declared type, a plain ImageView, unlike
		// the RecyclerImageView fields of the big-picture row.
		view = finder.findRequiredView(source, R.id.iv_find_article_icon, "field 'mIvFindArticleIcon'");
		target.mIvFindArticleIcon = finder.castView(view, R.id.iv_find_article_icon, "field 'mIvFindArticleIcon'");
		view = finder.findRequiredView(source, R.id.tv_find_article_title, "field 'mTvFindArticleTitle'");
		target.mTvFindArticleTitle = finder.castView(view, R.id.tv_find_article_title, "field 'mTvFindArticleTitle'");
		view = finder.findRequiredView(source, R.id.tv_find_article_time, "field 'mTvFindArticleTime'");
		target.mTvFindArticleTime = finder.castView(view, R.id.tv_find_article_time, "field 'mTvFindArticleTime'");
		// item_find_article and item_find_article_big both use this holder, so each must contain
		// all four ids, or binding fails when the holder is built.
		view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
		target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
	}

	@Override public void unbind(T target) {
		target.mIvFindArticleIcon = null;
		target.mTvFindArticleTitle = null;
		target.mTvFindArticleTime = null;
		target.mLlContainer = null;
	}
}
