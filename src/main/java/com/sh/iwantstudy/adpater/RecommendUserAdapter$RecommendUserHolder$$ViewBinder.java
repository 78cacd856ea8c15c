/*
 * Looks up the six views of a recommended-user row and stores them in a
 * RecommendUserAdapter.RecommendUserHolder, then clears those fields again on unbind. Each lookup
 * pairs one resource id with the name of the holder field it fills, and that name is reported if
 * the lookup fails.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecommendUserAdapter$RecommendUserHolder$$ViewBinder<T extends RecommendUserAdapter.RecommendUserHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * castView converts each found view to the type of its field; for example, the view at
     * iv_ru_icon is assigned as a CircleImageView. A missing id, or a view of a different type,
     * makes bind fail with the quoted field name in the message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
        target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
        view = finder.findRequiredView(source, R.id.iv_ru_icon, "field 'mIvRuIcon'");
        target.mIvRuIcon = finder.castView(view, R.id.iv_ru_icon, "field 'mIvRuIcon'");
        view = finder.findRequiredView(source, R.id.iv_teacher_tag, "field 'mIvTeacherTag'");
        target.mIvTeacherTag = finder.castView(view, R.id.iv_teacher_tag, "field 'mIvTeacherTag'");
        view = finder.findRequiredView(source, R.id.tv_ru_name, "field 'mTvRuName'");
        target.mTvRuName = finder.castView(view, R.id.tv_ru_name, "field 'mTvRuName'");
        view = finder.findRequiredView(source, R.id.tv_ru_autograph, "field 'mTvRuAutograph'");
        target.mTvRuAutograph = finder.castView(view, R.id.tv_ru_autograph, "field 'mTvRuAutograph'");
        view = finder.findRequiredView(source, R.id.tv_ru_tag, "field 'mTvRuTag'");
        target.mTvRuTag = finder.castView(view, R.id.tv_ru_tag, "field 'mTvRuTag'");
    }

    /**
     * Sets every field that bind assigned back to null, in the same order, so the holder drops its
     * references to the row's views.
     */
    @Override public void unbind(T target) {
        target.mLlContainer = null;
        target.mIvRuIcon = null;
        target.mIvTeacherTag = null;
        target.mTvRuName = null;
        target.mTvRuAutograph = null;
        target.mTvRuTag = null;
    }
}
