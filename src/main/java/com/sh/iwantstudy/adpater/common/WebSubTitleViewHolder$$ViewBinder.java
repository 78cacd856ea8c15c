/*
 * Assigns the subtitle text view and its enclosing linear layout from the source to a
 * WebSubTitleViewHolder, then sets both to null on unbind.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class WebSubTitleViewHolder$$ViewBinder<T extends WebSubTitleViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Each lookup stands alone, so the order of the two does not matter. Either one fails with
		// its field description if the id is missing or the view has another type.
		view = finder.findRequiredView(source, R.id.tv_match_subtitle_item_v2, "field 'tvMatchSubTitleItemV2'");
		target.tvMatchSubTitleItemV2 = finder.castView(view, R.id.tv_match_subtitle_item_v2, "field 'tvMatchSubTitleItemV2'");
		view = finder.findRequiredView(source, R.id.ll_match_subtitle_item_v2, "field 'llMatchSubtitleItemV2'");
		target.llMatchSubtitleItemV2 = finder.castView(view, R.id.ll_match_subtitle_item_v2, "field 'llMatchSubtitleItemV2'");
	}

	@Override public void unbind(T target) {
		target.tvMatchSubTitleItemV2 = null;
		target.llMatchSubtitleItemV2 = null;
	}
}
