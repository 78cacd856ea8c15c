/*
 * Binds the reply text view of a GameQuickReplyViewHolder by resource id and clears it on unbind.
 * The holder type is nested in GameQuickReplyAdapter, so the binder names it through that class.
 */
package com.sh.iwantstudy.adpater.game;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class GameQuickReplyAdapter$GameQuickReplyViewHolder$$ViewBinder<T extends GameQuickReplyAdapter.GameQuickReplyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvGameQuickReplyMsg = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_game_quick_reply_msg, "field 'tvGameQuickReplyMsg'"), R.id.tv_game_quick_reply_msg, "field 'tvGameQuickReplyMsg'");
    }

    @Override
    public void unbind(T target) {
        target.tvGameQuickReplyMsg = null;
    }
}
