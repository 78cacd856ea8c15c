/*
 * Feeds a ConversationView from two sources: messages pushed by the MessageEvent singleton, which
 * it observes from the moment it is constructed, and a one-off pull of the local conversation list
 * with each conversation's newest message. getConversation skips System conversations and asks for
 * one message from each of the others asynchronously. The view therefore gets a separate list
 * callback for each conversation, in whatever order the requests finish. delConversation deletes a
 * conversation along with its local messages.
 */
package com.sh.iwantstudy.event;

import android.util.Log;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ConversationPresenter implements Observer {
    private ConversationView view;
    private static final String TAG = "ConversationPresenter";

    public ConversationPresenter(ConversationView view) {
        MessageEvent.getInstance().addObserver(this);
        this.view = view;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only TIMMessage payloads from MessageEvent are forwarded; any other observable or
        // payload type is ignored.
        if (observable instanceof MessageEvent) {
           if (data instanceof TIMMessage) {
               TIMMessage message = (TIMMessage) data;
               view.updateMessage(message);
           }
        }
    }

    public void getConversation() {
//获取会话列表
        List<TIMConversation> list = TIMManagerExt.getInstance().getConversationList();
        List<TIMConversation> conversationList = new ArrayList<>();
        for (TIMConversation conversation : list) {
            // System conversations are skipped before any message request is made for them.
            if (conversation.getType() == TIMConversationType.System) {
                continue;
            }
            conversationList.add(conversation);
            TIMConversationExt conversationExt = new TIMConversationExt(conversation);
            //获取该会话列表中最后一条消息，作为当前会话显示的会话摘要，即最新消息
            TIMMessage lastMsg = null;
            //由于消息是从新到旧开始读取，因此读取1条获取的就是当前会话的最新一条消息
            conversationExt.getMessage(1, lastMsg, new TIMValueCallBack<List<TIMMessage>>(){
                @Override
                public void onError(int code, String desc) {//获取消息失败
                    Log.e(TAG, "get message error" + desc);
                }

                @Override
                public void onSuccess(List<TIMMessage> result) {//获取消息成功
                    Log.e("5151STUDY", "get message ");
                    // A conversation with no messages returns an empty result, which leads to no
                    // view call.
                    if (result.size() > 0) {
                        view.updateMessage(result);
                    }
                }
            });
        }

    }

    /**
     * Returns the SDK's boolean result directly without notifying the view.
     */
    public boolean delConversation(TIMConversationType type, String peer) {
       return TIMManagerExt.getInstance().deleteConversationAndLocalMsgs(type, peer);
    }
}
