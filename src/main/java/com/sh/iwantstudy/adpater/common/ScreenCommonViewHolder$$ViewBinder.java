/*
 * Sets and clears the single button field of a ScreenCommonViewHolder. bind looks up the required
 * button id in the source and casts it, and unbind nulls the field so the holder drops the view.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class ScreenCommonViewHolder$$ViewBinder<T extends ScreenCommonViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_common_screen, "field 'btnCommonScreen'");
        target.btnCommonScreen = finder.castView(view, R.id.btn_common_screen, "field 'btnCommonScreen'");
    }

    @Override public void unbind(T target) {
        target.btnCommonScreen = null;
    }
}
