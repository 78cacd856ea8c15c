/*
 * Resolves the icon, title text and title image of an embedded item into EmbeddedViewHolder's
 * package-private fields, and unbind nulls all three.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.view.RecyclerImageView;

public class EmbeddedViewHolder$$ViewBinder<T extends EmbeddedViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		target.ivEmbeddedIcon = finder.castView((View) finder.findRequiredView(source, R.id.iv_embedded_icon, "field 'ivEmbeddedIcon'"), R.id.iv_embedded_icon, "field 'ivEmbeddedIcon'");
		target.tvEmbeddedTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_embedded_title, "field 'tvEmbeddedTitle'"), R.id.tv_embedded_title, "field 'tvEmbeddedTitle'");
		// Both image fields are RecyclerImageView in the holder, so the views under
		// iv_embedded_icon and iv_embedded_titleimg must be of that type for the cast to succeed.
		target.ivEmbeddedTitleImg = finder.castView((View) finder.findRequiredView(source, R.id.iv_embedded_titleimg, "field 'ivEmbeddedTitleImg'"), R.id.iv_embedded_titleimg, "field 'ivEmbeddedTitleImg'");
	}

	@Override
	public void unbind(T target) {
		target.ivEmbeddedIcon = null;
		target.tvEmbeddedTitle = null;
		target.ivEmbeddedTitleImg = null;
	}
}
