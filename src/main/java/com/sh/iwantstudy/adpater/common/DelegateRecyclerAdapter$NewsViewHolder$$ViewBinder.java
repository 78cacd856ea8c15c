/*
 * Binds a NewsViewHolder's four views (time, cover image, title and container) from a news item by
 * id, and nulls them on unbind.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class DelegateRecyclerAdapter$NewsViewHolder$$ViewBinder<T extends DelegateRecyclerAdapter.NewsViewHolder> implements ButterKnife.ViewBinder<T> {
   public DelegateRecyclerAdapter$NewsViewHolder$$ViewBinder() {
   }

   /**
    * Each view is required and type-checked; if rl_news_container is missing, the three fields
    * bound before it are already set when the exception is thrown.
    */
   @Override
   public void bind(ButterKnife.Finder finder, T holder, Object source) {
      holder.mTvNewsTime = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_news_time, "field 'mTvNewsTime'"), R.id.tv_news_time, "field 'mTvNewsTime'");
      holder.mIvNewsCover = (ImageView)finder.<ImageView>castView((View)finder.findRequiredView(source, R.id.iv_news_cover, "field 'mIvNewsCover'"), R.id.iv_news_cover, "field 'mIvNewsCover'");
      holder.mTvNewsTitle = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_news_title, "field 'mTvNewsTitle'"), R.id.tv_news_title, "field 'mTvNewsTitle'");
      holder.mRlNewsContainer = (RelativeLayout)finder.<RelativeLayout>castView((View)finder.findRequiredView(source, R.id.rl_news_container, "field 'mRlNewsContainer'"), R.id.rl_news_container, "field 'mRlNewsContainer'");
   }

   /**
    * Resets all four fields to null so the holder releases the item views once ButterKnife unbinds
    * it.
    */
   @Override
   public void unbind(T holder) {
      holder.mTvNewsTime = null;
      holder.mIvNewsCover = null;
      holder.mTvNewsTitle = null;
      holder.mRlNewsContainer = null;
   }
}
