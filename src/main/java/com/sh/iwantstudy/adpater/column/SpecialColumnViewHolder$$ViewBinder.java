/*
 * Sets SpecialColumnViewHolder's WebView field to the view with id wv_column_item through
 * ButterKnife, failing if that view is missing, and clears the field on unbind.
 */
package com.sh.iwantstudy.adpater.column;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.tencent.smtt.sdk.WebView;

public class SpecialColumnViewHolder$$ViewBinder<T extends SpecialColumnViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.wvColumnItem = (WebView) finder.castView(finder.findRequiredView(source, R.id.wv_column_item, "field 'wvColumnItem'"), R.id.wv_column_item, "field 'wvColumnItem'");
    }

    @Override
    public void unbind(T target) {

        target.wvColumnItem = null;
    }
}
