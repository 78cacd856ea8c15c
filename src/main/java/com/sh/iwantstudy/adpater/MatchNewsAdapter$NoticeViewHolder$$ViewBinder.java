/*
 * Connects the notice row's views to MatchNewsAdapter.NoticeViewHolder. bind looks up each of the
 * six ids in the row inflated for notice items and casts the view to the type declared by the
 * holder field; unbind releases the views. A missing id stops holder creation with an exception
 * naming the field.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class MatchNewsAdapter$NoticeViewHolder$$ViewBinder<T extends MatchNewsAdapter.NoticeViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mTvNoticeDetail = finder.castView((View) finder.findRequiredView(source, R.id.tv_notice_detail, "field 'mTvNoticeDetail'"), R.id.tv_notice_detail, "field 'mTvNoticeDetail'");
        // The holder declares mIvNoticeCover as a TextView, so the view at iv_notice_cover must be
        // a TextView for the cast to succeed.
        target.mIvNoticeCover = finder.castView((View) finder.findRequiredView(source, R.id.iv_notice_cover, "field 'mIvNoticeCover'"), R.id.iv_notice_cover, "field 'mIvNoticeCover'");
        target.mTvNoticeContent = finder.castView((View) finder.findRequiredView(source, R.id.tv_notice_content, "field 'mTvNoticeContent'"), R.id.tv_notice_content, "field 'mTvNoticeContent'");
        // Likewise, the view at rl_notice_container must be a LinearLayout, matching the holder's
        // declared field type.
        target.mRlNoticeContainer = finder.castView((View) finder.findRequiredView(source, R.id.rl_notice_container, "field 'mRlNoticeContainer'"), R.id.rl_notice_container, "field 'mRlNoticeContainer'");
        target.mTvNoticeTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_notice_time, "field 'mTvNoticeTime'"), R.id.tv_notice_time, "field 'mTvNoticeTime'");
        target.mTvNoticeTop = finder.castView((View) finder.findRequiredView(source, R.id.tv_notice_top, "field 'mTvNoticeTop'"), R.id.tv_notice_top, "field 'mTvNoticeTop'");
    }

    @Override
    public void unbind(T target) {
        // Nulls all six references so the holder stops holding the row's views.
        target.mTvNoticeDetail = null;
        target.mIvNoticeCover = null;
        target.mTvNoticeContent = null;
        target.mRlNoticeContainer = null;
        target.mTvNoticeTime = null;
        target.mTvNoticeTop = null;
    }
}
