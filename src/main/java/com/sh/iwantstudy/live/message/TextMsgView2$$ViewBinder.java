/*
 * Butter Knife binder for TextMsgView2. It finds only the chat content view by id on bind and
 * clears that field on unbind.
 */
package com.sh.iwantstudy.live.message;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class TextMsgView2$$ViewBinder<T extends TextMsgView2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // This throws if the inflated layout has no view with this id.
        target.mTvLiveChatContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_live_chat_content, "field 'mTvLiveChatContent'"), R.id.tv_live_chat_content, "field 'mTvLiveChatContent'");
    }

    @Override
    public void unbind(T target) {
        target.mTvLiveChatContent = null;
    }
}
