/*
 * Connects a tag row holder of PostTypeNewRecyclerAdapter to its views. bind finds the title
 * button and the close icon by their recycler-row ids, casts each to its field type, and fails
 * with the field name if either view is missing. unbind sets both fields back to null. The adapter
 * calls bind from the holder's constructor for every non-footer row.
 */
package com.sh.iwantstudy.adpater.column;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
* ==============================================
* ==当前类的功能描述: 帖子标签 RecyclerAdapter 构造器类
* =============================================
*/


public class PostTypeNewRecyclerAdapter$PostTypeRecyclerViewHolder$$ViewBinder<T extends PostTypeNewRecyclerAdapter.PostTypeRecyclerViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.btnPosttypeTitle = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_posttype_title_recycler, "field 'btnPosttypeTitle'"), R.id.btn_posttype_title_recycler, "field 'btnPosttypeTitle'");
        target.ivPosttypeClose = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_posttype_close_recycler, "field 'ivPosttypeClose'"), R.id.iv_posttype_close_recycler, "field 'ivPosttypeClose'");
    }

    @Override
    public void unbind(T target) {
        target.btnPosttypeTitle = null;
        target.ivPosttypeClose = null;
    }
}
