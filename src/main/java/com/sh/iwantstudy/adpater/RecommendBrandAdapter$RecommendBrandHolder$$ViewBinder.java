/*
 * Finds the four views of a recommended-brand row by id when binding: the icon image, the name and
 * autograph text views, and the container layout. Each one goes into the matching field of a
 * RecommendBrandHolder. Each view is looked up with findRequiredView and converted to the field's
 * declared type with castView. Unbind sets every one of these fields back to null.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class RecommendBrandAdapter$RecommendBrandHolder$$ViewBinder<T extends RecommendBrandAdapter.RecommendBrandHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_ru_icon, "field 'mIvRuIcon'");
        target.mIvRuIcon = finder.<ImageView>castView(view, R.id.iv_ru_icon, "field 'mIvRuIcon'");
        view = finder.findRequiredView(source, R.id.tv_ru_name, "field 'mTvRuName'");
        target.mTvRuName = finder.<TextView>castView(view, R.id.tv_ru_name, "field 'mTvRuName'");
        view = finder.findRequiredView(source, R.id.tv_ru_autograph, "field 'mTvRuAutograph'");
        target.mTvRuAutograph = finder.<TextView>castView(view, R.id.tv_ru_autograph, "field 'mTvRuAutograph'");
        // The container is bound as well, because the adapter attaches the row's click handler to
        // it.
        view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
        target.mLlContainer = finder.<LinearLayout>castView(view, R.id.ll_container, "field 'mLlContainer'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null lets the holder drop its references to the row's views.
        target.mIvRuIcon = null;
        target.mTvRuName = null;
        target.mTvRuAutograph = null;
        target.mLlContainer = null;

    }
}
