/*
 * Binds the big-picture article row of FindNewArticleAdapter. It looks up the clickable container,
 * the badge icon, the title and the large image in the source and stores them on the holder;
 * unbind clears all four.
 */
package com.sh.iwantstudy.adpater.find;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.RecyclerImageView;

public class FindNewArticleAdapter$FindNewArticleBigPicHolder$$ViewBinder<T extends FindNewArticleAdapter.FindNewArticleBigPicHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// FindNewArticleHolder's binder also looks up ll_container, so every row layout used by
		// either holder must define it. The adapter attaches its click listener to this view.
		view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
		target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
		view = finder.findRequiredView(source, R.id.iv_special_icon, "field 'mIvSpecialIcon'");
		target.mIvSpecialIcon = finder.castView(view, R.id.iv_special_icon, "field 'mIvSpecialIcon'");
		view = finder.findRequiredView(source, R.id.tv_special_title, "field 'mTvSpecialTitle'");
		target.mTvSpecialTitle = finder.castView(view, R.id.tv_special_title, "field 'mTvSpecialTitle'");
		view = finder.findRequiredView(source, R.id.iv_special_img, "field 'mIvSpecialImg'");
		target.mIvSpecialImg = finder.castView(view, R.id.iv_special_img, "field 'mIvSpecialImg'");
	}

	@Override public void unbind(T target) {
		target.mLlContainer = null;
		target.mIvSpecialIcon = null;
		target.mTvSpecialTitle = null;
		target.mIvSpecialImg = null;
	}
}
