/*
 * Butter Knife binder for TextMsgView1. bind finds the avatar, name and content views by id in the
 * source and stores them in the target's fields. unbind clears the same three fields.
 */
package com.sh.iwantstudy.live.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class TextMsgView1$$ViewBinder<T extends TextMsgView1> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws, naming the field, if the inflated layout lacks this id.
        // castView then checks the view's type before the assignment.
        target.mIvLiveUserIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_live_user_icon, "field 'mIvLiveUserIcon'"), R.id.iv_live_user_icon, "field 'mIvLiveUserIcon'");
        target.mTvLiveUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_live_user_name, "field 'mTvLiveUserName'"), R.id.tv_live_user_name, "field 'mTvLiveUserName'");
        target.mTvLiveChatContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_live_chat_content, "field 'mTvLiveChatContent'"), R.id.tv_live_chat_content, "field 'mTvLiveChatContent'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the references keeps the target from holding its views after unbinding.
        target.mIvLiveUserIcon = null;
        target.mTvLiveUserName = null;
        target.mTvLiveChatContent = null;
    }
}
