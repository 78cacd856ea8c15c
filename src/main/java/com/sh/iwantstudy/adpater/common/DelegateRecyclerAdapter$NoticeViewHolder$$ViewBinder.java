/*
 * Binds a NoticeViewHolder's time, cover image, content text and container views by id, and clears
 * them on unbind.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class DelegateRecyclerAdapter$NoticeViewHolder$$ViewBinder<T extends DelegateRecyclerAdapter.NoticeViewHolder> implements ButterKnife.ViewBinder<T> {
   public DelegateRecyclerAdapter$NoticeViewHolder$$ViewBinder() {
   }

   /**
    * Lookups use findRequiredView plus castView, so each id must exist in the source and match its
    * field's type.
    */
   @Override
   public void bind(ButterKnife.Finder finder, T holder, Object source) {
      holder.mTvNoticeTime = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_notice_time, "field 'mTvNoticeTime'"), R.id.tv_notice_time, "field 'mTvNoticeTime'");
      holder.mIvNoticeCover = (ImageView)finder.<ImageView>castView((View)finder.findRequiredView(source, R.id.iv_notice_cover, "field 'mIvNoticeCover'"), R.id.iv_notice_cover, "field 'mIvNoticeCover'");
      holder.mTvNoticeContent = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_notice_content, "field 'mTvNoticeContent'"), R.id.tv_notice_content, "field 'mTvNoticeContent'");
      // rl_notice_container is cast to LinearLayout, so the layout's view with that id must be a
      // LinearLayout or castView throws.
      holder.mRlNoticeContainer = (LinearLayout)finder.<LinearLayout>castView((View)finder.findRequiredView(source, R.id.rl_notice_container, "field 'mRlNoticeContainer'"), R.id.rl_notice_container, "field 'mRlNoticeContainer'");
   }

   /**
    * Nulls the four fields in bind's order, so the holder keeps no view references after
    * unbinding.
    */
   @Override
   public void unbind(T holder) {
      holder.mTvNoticeTime = null;
      holder.mIvNoticeCover = null;
      holder.mTvNoticeContent = null;
      holder.mRlNoticeContainer = null;
   }
}
