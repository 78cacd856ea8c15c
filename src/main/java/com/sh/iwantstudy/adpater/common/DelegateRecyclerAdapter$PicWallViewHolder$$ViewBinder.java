/*
 * Connects a PicWallViewHolder to four child views: the time text, the cover image, the title text
 * and the container layout. bind resolves each id against the given source through the ButterKnife
 * finder and assigns the cast view to the matching holder field. unbind sets all four fields back
 * to null, so the holder must not use them after unbinding.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class DelegateRecyclerAdapter$PicWallViewHolder$$ViewBinder<T extends DelegateRecyclerAdapter.PicWallViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView stops with an error quoting the field name when the id is absent, so
        // the item layout must contain all four ids.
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
