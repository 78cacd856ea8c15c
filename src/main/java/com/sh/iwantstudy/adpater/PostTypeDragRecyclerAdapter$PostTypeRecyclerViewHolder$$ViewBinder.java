/*
 * Fills PostTypeDragRecyclerAdapter.PostTypeRecyclerViewHolder's title button and close icon from
 * the row's ids when ButterKnife binds that holder. Either lookup fails if the inflated layout
 * lacks its id or the view has another type.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class PostTypeDragRecyclerAdapter$PostTypeRecyclerViewHolder$$ViewBinder<T extends PostTypeDragRecyclerAdapter.PostTypeRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_posttype_title, "field 'btnPosttypeTitle'");
    target.btnPosttypeTitle = (Button) finder.castView(view, R.id.btn_posttype_title, "field 'btnPosttypeTitle'");
    view = finder.findRequiredView(source, R.id.iv_posttype_close, "field 'ivPosttypeClose'");
    target.ivPosttypeClose = (ImageView) finder.castView(view, R.id.iv_posttype_close, "field 'ivPosttypeClose'");
  }

  /**
   * Unbinding drops both view references so the holder no longer points at the row.
   */
  @Override public void unbind(T target) {
    target.btnPosttypeTitle = null;
    target.ivPosttypeClose = null;
  }
}
