/*
 * Binds the same four ids as the picture-wall binder, but into a ZTViewHolder's time, cover, title
 * and container fields. unbind releases them, so the holder stops referencing the item layout.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class DelegateRecyclerAdapter$ZTViewHolder$$ViewBinder<T extends DelegateRecyclerAdapter.ZTViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		// Each view is cast to the holder field's declared type, so a layout whose view type
		// differs for an id fails at bind time, not when data is set.
		target.mTvNewsTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_news_time, "field 'mTvNewsTime'"), R.id.tv_news_time, "field 'mTvNewsTime'");
		target.mIvNewsCover = finder.castView((View) finder.findRequiredView(source, R.id.iv_news_cover, "field 'mIvNewsCover'"), R.id.iv_news_cover, "field 'mIvNewsCover'");
		target.mTvNewsTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_news_title, "field 'mTvNewsTitle'"), R.id.tv_news_title, "field 'mTvNewsTitle'");
		target.mRlNewsContainer = finder.castView((View) finder.findRequiredView(source, R.id.rl_news_container, "field 'mRlNewsContainer'"), R.id.rl_news_container, "field 'mRlNewsContainer'");
	}

	@Override
	public void unbind(T target) {
		target.mTvNewsTime = null;
		target.mIvNewsCover = null;
		target.mTvNewsTitle = null;
		target.mRlNewsContainer = null;
	}
}
