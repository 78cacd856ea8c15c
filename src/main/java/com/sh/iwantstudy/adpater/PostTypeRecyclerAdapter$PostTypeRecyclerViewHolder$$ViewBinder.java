/*
 * Finds the title button and close image of a tag row by id when binding and puts them into the
 * holder's btnPosttypeTitle and ivPosttypeClose fields. Both views are looked up with
 * findRequiredView, and castView converts each one to the field's declared type. Unbind sets both
 * fields to null so the holder drops its references to the row's views.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class PostTypeRecyclerAdapter$PostTypeRecyclerViewHolder$$ViewBinder<T extends PostTypeRecyclerAdapter.PostTypeRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.btn_posttype_title_recycler, "field 'btnPosttypeTitle'");
        target.btnPosttypeTitle = finder.castView(view, R.id.btn_posttype_title_recycler, "field 'btnPosttypeTitle'");
        view = finder.findRequiredView(source, R.id.iv_posttype_close_recycler, "field 'ivPosttypeClose'");
        target.ivPosttypeClose = finder.castView(view, R.id.iv_posttype_close_recycler, "field 'ivPosttypeClose'");
    }

    @Override
    public void unbind(T target) {
        target.btnPosttypeTitle = null;
        target.ivPosttypeClose = null;

    }
}
