/*
 * Finds the required view with id rv_posttype_fooer in the source on bind and stores it in the
 * footer holder's rvPosttypeFooer field, then sets that field back to null on unbind.
 */
package com.sh.iwantstudy.adpater;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class PostTypeRecyclerAdapter$FootViewHolder$$ViewBinder<T extends PostTypeRecyclerAdapter.FootViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.rv_posttype_fooer, "field 'rvPosttypeFooer'");
        target.rvPosttypeFooer = finder.castView(view, R.id.rv_posttype_fooer, "field 'rvPosttypeFooer'");
    }

    @Override
    public void unbind(T target) {
        target.rvPosttypeFooer = null;

    }
}
