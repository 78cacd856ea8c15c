/*
 * Binds the chat input bar, message list and text field of LivePartChatFragment and nulls them on
 * unbind. Each lookup fails at bind time with the field name if the id is missing or the view has
 * the wrong type, and the fragment's initData and setRoomId rely on these fields being set.
 */
package com.sh.iwantstudy.activity.live;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sh.iwantstudy.R;

public class LivePartChatFragment$$ViewBinder<T extends LivePartChatFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mLlLiveChatInput = (LinearLayout) finder.castView(
                (View) finder.findRequiredView(source, R.id.ll_live_chat_input, "field 'mLlLiveChatInput'"),
                R.id.ll_live_chat_input,
                "field 'mLlLiveChatInput'");
        target.mLvLiveChat = (ListView) finder.castView(
                (View) finder.findRequiredView(source, R.id.lv_live_chat, "field 'mLvLiveChat'"),
                R.id.lv_live_chat,
                "field 'mLvLiveChat'");
        target.mEtLiveChatInput = (EditText) finder.castView(
                (View) finder.findRequiredView(source, R.id.et_live_chat_input, "field 'mEtLiveChatInput'"),
                R.id.et_live_chat_input,
                "field 'mEtLiveChatInput'");
    }

    /**
     * Called through ButterKnife.unbind from onDestroyView.
     */
    @Override
    public void unbind(T target) {
        target.mLlLiveChatInput = null;
        target.mLvLiveChat = null;
        target.mEtLiveChatInput = null;

    }
}
