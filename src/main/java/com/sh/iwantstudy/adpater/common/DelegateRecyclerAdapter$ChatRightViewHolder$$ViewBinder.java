/*
 * Binds the two TextViews of a ChatRightViewHolder, the message text and its author, by id, and
 * clears both on unbind.
 */
package com.sh.iwantstudy.adpater.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class DelegateRecyclerAdapter$ChatRightViewHolder$$ViewBinder<T extends DelegateRecyclerAdapter.ChatRightViewHolder> implements ButterKnife.ViewBinder<T> {
   public DelegateRecyclerAdapter$ChatRightViewHolder$$ViewBinder() {
   }

   /**
    * Both lookups are required: a source without tv_chatright_text or tv_chatright_author throws
    * instead of leaving a field null.
    */
   @Override
   public void bind(ButterKnife.Finder finder, T holder, Object source) {
      holder.tvChatrightText = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_chatright_text, "field 'tvChatrightText'"), R.id.tv_chatright_text, "field 'tvChatrightText'");
      holder.tvChatrightAuthor = (TextView)finder.<TextView>castView((View)finder.findRequiredView(source, R.id.tv_chatright_author, "field 'tvChatrightAuthor'"), R.id.tv_chatright_author, "field 'tvChatrightAuthor'");
   }

   /**
    * Drops both view references so the holder no longer holds the item's views.
    */
   @Override
   public void unbind(T holder) {
      holder.tvChatrightText = null;
      holder.tvChatrightAuthor = null;
   }
}
