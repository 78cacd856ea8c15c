/*
 * Receives either a single pushed message or a list of fetched latest messages.
 */
package com.sh.iwantstudy.event;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

public interface ConversationView {
    void updateMessage(TIMMessage message);
    void updateMessage(List<TIMMessage> result);

}
