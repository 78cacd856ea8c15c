/*
 * Fills a WebTitleViewHolder's container layout, title text and icon image from the source view,
 * and clears them on unbind. It runs when that holder's constructor calls ButterKnife.bind.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class WebTitleViewHolder$$ViewBinder<T extends WebTitleViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.ll_match_title_item_v2, "field 'llMatchTitleItemV2'");
		target.llMatchTitleItemV2 = finder.castView(view, R.id.ll_match_title_item_v2, "field 'llMatchTitleItemV2'");
		view = finder.findRequiredView(source, R.id.tv_match_title_item_v2, "field 'tvMatchTitleItemV2'");
		target.tvMatchTitleItemV2 = finder.castView(view, R.id.tv_match_title_item_v2, "field 'tvMatchTitleItemV2'");
		view = finder.findRequiredView(source, R.id.iv_match_title_item_v2, "field 'ivMatchTitleItemV2'");
		target.ivMatchTitleItemV2 = finder.castView(view, R.id.iv_match_title_item_v2, "field 'ivMatchTitleItemV2'");
	}

	/**
	 * Setting the three fields to null releases the row views even while the holder object itself
	 * is still reachable.
	 */
	@Override public void unbind(T target) {
		target.llMatchTitleItemV2 = null;
		target.tvMatchTitleItemV2 = null;
		target.ivMatchTitleItemV2 = null;
	}
}
