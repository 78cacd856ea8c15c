/*
 * Connects the footer holder of PostTypeNewRecyclerAdapter to the RecyclerView nested inside its
 * footer view. bind finds rv_posttype_fooer in the source view and casts it, failing with the
 * field name if the view is absent. unbind clears that reference.
 */
package com.sh.iwantstudy.adpater.column;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

/**
* ==============================================
* ==当前类的功能描述: 帖子标签 RecyclerAdapter 构造器类
* =============================================
*/


public class PostTypeNewRecyclerAdapter$FootViewHolder$$ViewBinder<T extends PostTypeNewRecyclerAdapter.FootViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.rvPosttypeFooer = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_posttype_fooer, "field 'rvPosttypeFooer'"), R.id.rv_posttype_fooer, "field 'rvPosttypeFooer'");
    }

    @Override
    public void unbind(T target) {
        target.rvPosttypeFooer = null;
    }
}
