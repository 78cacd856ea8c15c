/*
 * All state is static and shared by every screen: the handler list, the content-to-view map, the
 * current user and the group joined last. The static block runs on first use of the class,
 * installing the default view mapping and the single receive listener. Receiving and sending both
 * depend on joinGroup having stored a group id, and quitGroup clears it. Each event goes to every
 * registered Handler as its own android.os.Message.
 */
package com.sh.iwantstudy.live;

import android.os.Handler;

import com.sh.iwantstudy.live.message.BaseMsgView;
import com.sh.iwantstudy.live.message.InfoMsgView;
import com.sh.iwantstudy.live.message.TextMsgView1;
import com.sh.iwantstudy.live.message.TextMsgView2;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The chat of a live room over Rong IM. Screens add a
 * Handler; a message of the joined group arrives there as what 0, a message the user sent as what 1
 * and a failed send as what -1 (obj = the error code). registerPart / registerFull choose the row
 * view that LiveChatAdapter uses for text messages: avatar, name and text under the video, or one
 * line over the full screen video.
 */
public class LiveKit {

    public static final int MESSAGE_ARRIVED = 0;
    public static final int MESSAGE_SENT = 1;
    public static final int MESSAGE_SEND_ERROR = -1;

    /**
     * Each Handler delivers on its own Looper's thread, so an event reaches a screen on the thread
     * its Handler was made for.
     */
    private static final List<Handler> eventHandlers = new ArrayList<>();
    /**
     * Keyed by message content class; the TextMessage entry is the one registerPart and
     * registerFull swap.
     */
    private static final Map<Class<? extends MessageContent>, Class<? extends BaseMsgView>> msgViewMap = new HashMap<>();
    private static UserInfo currentUser;
    /**
     * null means no group is joined; it filters incoming messages and is the target of every send.
     */
    private static String currentGroupId;

    static {
        msgViewMap.put(InformationNotificationMessage.class, InfoMsgView.class);
        msgViewMap.put(TextMessage.class, TextMsgView1.class);
        // Registered once, at class load; it reads currentGroupId on every message, so joinGroup
        // and quitGroup change what it accepts without registering again.
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                // only the messages of the live room joined last
                if (currentGroupId != null && currentGroupId.equals(message.getTargetId())) {
                    handleEvent(MESSAGE_ARRIVED, message);
                    // true marks the message as handled here; messages for other groups return
                    // false and reach no handler.
                    return true;
                }
                return false;
            }
        });
    }

    public static void setCurrentUser(UserInfo user) {
        currentUser = user;
    }

    public static void addEventHandler(Handler handler) {
        // The contains check means a Handler added twice still gets each event once.
        if (!eventHandlers.contains(handler)) {
            eventHandlers.add(handler);
        }
    }

    public static void removeEventHandler(Handler handler) {
        // The static list holds a Handler until it is removed, so a screen that never removes its
        // Handler keeps receiving events.
        eventHandlers.remove(handler);
    }

    private static void handleEvent(int what, Object obj) {
        for (Handler handler : eventHandlers) {
            // obtain takes a pooled Message and sets its target, what and obj; each Handler gets
            // its own Message, because one Message can be queued only once.
            android.os.Message m = android.os.Message.obtain(handler, what, obj);
            handler.sendMessage(m);
        }
    }

    /**
     * 竖屏：聊天列表在视频下方，行内显示头像、昵称和内容
     */
    public static void registerPart() {
        // Same mapping the static block installs, so calling this restores the default after
        // registerFull.
        msgViewMap.put(TextMessage.class, TextMsgView1.class);
    }

    /**
     * 横屏/推流：聊天浮在视频上，一行显示 "昵称：内容"
     */
    public static void registerFull() {
        // The map is static, so this changes the result of every later getRegisterMessageView call
        // on any screen.
        msgViewMap.put(TextMessage.class, TextMsgView2.class);
    }

    public static Class<? extends BaseMsgView> getRegisterMessageView(Class<? extends MessageContent> msgClass) {
        // Returns null for a content class that was never mapped, so callers must handle message
        // types with no view.
        return msgViewMap.get(msgClass);
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIM.connect(token, callback);
    }

    public static void joinGroup(String groupId, RongIMClient.OperationCallback callback) {
        // Stored before the join completes, so incoming messages for this group pass the filter
        // even if the join then fails.
        currentGroupId = groupId;
        RongIM.getInstance().joinGroup(groupId, groupId, callback);
    }

    public static void quitGroup(RongIMClient.OperationCallback callback) {
        String groupId = currentGroupId;
        // Cleared before the quit request, so the filter drops this group's messages at once.
        currentGroupId = null;
        if (groupId == null) {
            // With no group joined, success is reported immediately and no request is made.
            callback.onSuccess();
            return;
        }
        RongIM.getInstance().quitGroup(groupId, callback);
    }

    /**
     * Sends to the group joined last; the stored message comes back to the handlers as what 1.
     */
    public static void sendMessage(MessageContent content) {
        if (currentGroupId == null) {
            // No group joined: handlers get what -1 with a null obj, whereas a Rong failure
            // carries its error code.
            handleEvent(MESSAGE_SEND_ERROR, null);
            return;
        }
        RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, currentGroupId, content, null, null,
                new RongIMClient.SendMessageCallback() {
                    // Left empty; what 1 comes from the stored-message callback below, and since
                    // the two callbacks are separate, one send can produce both what 1 and what
                    // -1.
                    @Override
                    public void onSuccess(Integer messageId) {
                    }

                    @Override
                    public void onError(Integer messageId, RongIMClient.ErrorCode errorCode) {
                        // obj is the RongIMClient.ErrorCode; messageId is dropped, so a handler
                        // can't tell which send failed.
                        handleEvent(MESSAGE_SEND_ERROR, errorCode);
                    }
                }, new RongIMClient.ResultCallback<Message>() {
                    @Override
                    public void onSuccess(Message message) {
                        handleEvent(MESSAGE_SENT, message);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // Reported to the handlers the same way as a send failure.
                        handleEvent(MESSAGE_SEND_ERROR, errorCode);
                    }
                });
    }
}
