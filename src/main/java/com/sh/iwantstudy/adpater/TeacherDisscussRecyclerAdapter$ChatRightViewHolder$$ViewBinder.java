/*
 * Fills the two text fields of a ChatRightViewHolder from its item view and clears them on unbind;
 * ButterKnife.bind in the holder's constructor relies on this binder.
 */
package com.sh.iwantstudy.adpater;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class TeacherDisscussRecyclerAdapter$ChatRightViewHolder$$ViewBinder<T extends TeacherDisscussRecyclerAdapter.ChatRightViewHolder>
    implements ButterKnife.ViewBinder<T>
{

    /**
     * Both views are required, so a missing id raises an error before the holder is used.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_chatright_text, "field 'tvChatrightText'");
        target.tvChatrightText = finder.castView(view, R.id.tv_chatright_text, "field 'tvChatrightText'");
        view = (View) finder.findRequiredView(source, R.id.tv_chatright_author, "field 'tvChatrightAuthor'");
        target.tvChatrightAuthor = finder.castView(view, R.id.tv_chatright_author, "field 'tvChatrightAuthor'");
    }

    @Override
    public void unbind(T target) {
        target.tvChatrightText = null;
        target.tvChatrightAuthor = null;
    }
}
