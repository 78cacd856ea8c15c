/*
 * Binds the error text view of DelegateRecyclerAdapter's OnErrorViewHolder. bind finds
 * tv_error_info in the source view and stores it on the holder as tv_error_info, and unbind clears
 * that field again.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class DelegateRecyclerAdapter$OnErrorViewHolder$$ViewBinder<T extends DelegateRecyclerAdapter.OnErrorViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tv_error_info = finder.castView((View) finder.findRequiredView(source, R.id.tv_error_info, "field 'tv_error_info'"), R.id.tv_error_info, "field 'tv_error_info'");
    }

    @Override
    public void unbind(T target) {
        target.tv_error_info = null;
    }
}
