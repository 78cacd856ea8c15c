// Stand-in for RongCloud IM (not served by any registry): the local side of this one client, in
// memory. A token that the backend stand-in hands out ("rong-token-<userId>") connects that user
// (status CONNECTED until disconnect) to no service. While connected, a sent message is kept in its
// conversation (the connected user as sender, its object name, the sent time) and both send
// callbacks answer success; the conversation list and a conversation's latest messages are read
// from what is kept, and disconnect drops it. No other client exists, so no message ever arrives
// and the unread count stays 0. Any other token, and sending while not connected, would need the
// real service: the network is unavailable. Opening a chat starts
// rong://<app>/conversation/<type>?targetId=&title=, as the kit does; the app's screen for it hosts
// io.rong.imkit.fragment.ConversationFragment.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RongIM {
    private static final String TOKEN_PREFIX = "rong-token-";
    private static final RongIM INSTANCE = new RongIM();
    private UserInfo currentUserInfo;
    private String userId;
    /** The messages this client sent since it connected, oldest first. */
    private final List<Message> messages = new ArrayList<>();
    private int lastMessageId;
    private RongIMClient.ConnectionStatusListener.ConnectionStatus status =
            RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static RongIM connect(String token, RongIMClient.ConnectCallback callback) {
        if (token != null && token.startsWith(TOKEN_PREFIX)) {
            INSTANCE.status = RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
            INSTANCE.userId = token.substring(TOKEN_PREFIX.length());
            if (callback != null) {
                callback.onSuccess(INSTANCE.userId);
            }
        } else if (callback != null) {
            // RongCloud IM reports a rejected token through onTokenIncorrect, but this stub never
            // calls it: every token without the prefix gets onError with RC_NET_UNAVAILABLE.
            callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
        }
        return INSTANCE;
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void disconnect() {
        status = RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
        userId = null;
        messages.clear();
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    /**
     * The flag is ignored in this stub, unlike RongCloud IM, where true makes each sent message
     * carry the current user info; messages kept here never carry it.
     */
    public void setMessageAttachedUserInfo(boolean attached) {
    }

    public void setOnReceiveUnreadCountChangedListener(OnReceiveUnreadCountChangedListener listener,
                                                       Conversation.ConversationType... types) {
        if (listener != null) {
            listener.onMessageIncreased(0);
        }
    }

    /** The kept conversations of these types, newest first, each with its latest message. */
    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        List<Conversation> list = new ArrayList<>();
        Set<String> listed = new HashSet<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i);
            if (Arrays.asList(types).contains(message.getConversationType())
                    && listed.add(message.getConversationType() + "/" + message.getTargetId())) {
                Conversation conversation = new Conversation();
                conversation.setTargetId(message.getTargetId());
                conversation.setObjectName(message.getObjectName());
                conversation.setLatestMessage(message.getContent());
                conversation.setReceivedTime(message.getSentTime());
                list.add(conversation);
            }
        }
        if (callback != null) {
            callback.onSuccess(list);
        }
    }

    /** The conversation's last count kept messages, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  RongIMClient.ResultCallback<List<Message>> callback) {
        List<Message> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && list.size() < count; i--) {
            if (inConversation(messages.get(i), type, targetId)) {
                list.add(messages.get(i));
            }
        }
        if (callback != null) {
            callback.onSuccess(list);
        }
    }

    /** Drops the conversation and its kept messages. */
    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        for (Iterator<Message> it = messages.iterator(); it.hasNext(); ) {
            if (inConversation(it.next(), type, targetId)) {
                it.remove();
            }
        }
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    private static boolean inConversation(Message message, Conversation.ConversationType type, String targetId) {
        return message.getConversationType() == type && message.getTargetId().equals(targetId);
    }

    /**
     * Does nothing in this stub, unlike RongCloud IM, which replaces the kit's cached info for
     * that group so that its name and portrait show anew.
     */
    public void refreshGroupInfoCache(Group group) {
    }

    /** No other client exists, so no message ever arrives and the listener is never called. */
    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
    }

    /** Joining succeeds while connected (the group stays silent); otherwise the network is unavailable. */
    public void joinGroup(String groupId, String groupName, RongIMClient.OperationCallback callback) {
        answer(callback);
    }

    public void quitGroup(String groupId, RongIMClient.OperationCallback callback) {
        answer(callback);
    }

    private void answer(RongIMClient.OperationCallback callback) {
        if (callback == null) {
            return;
        }
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            callback.onSuccess();
        } else {
            callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
        }
    }

    /**
     * While connected the message is kept in its conversation, sent by the connected user, and both
     * callbacks answer success (the Message, then its id); otherwise the network is unavailable.
     */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, RongIMClient.SendMessageCallback callback,
                            RongIMClient.ResultCallback<Message> resultCallback) {
        if (status != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            if (callback != null) {
                callback.onError(null, RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
            }
            return;
        }
        Message message = Message.obtain(targetId, type, content);
        message.setMessageId(++lastMessageId);
        message.setSenderUserId(userId);
        message.setObjectName(content.getClass().getAnnotation(MessageTag.class).value());
        message.setSentTime(System.currentTimeMillis());
        messages.add(message);
        if (resultCallback != null) {
            resultCallback.onSuccess(message);
        }
        if (callback != null) {
            callback.onSuccess(message.getMessageId());
        }
    }

    /** Opens the app's conversation screen for this user, as the kit does. */
    public void startPrivateChat(Context context, String targetUserId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter("targetId", targetUserId).appendQueryParameter("title", title).build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }
}
