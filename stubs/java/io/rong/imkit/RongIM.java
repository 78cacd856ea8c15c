// Stand-in for RongCloud IM (not served by any registry): the IM service is
// not reachable here: connecting reports an error, the status stays DISCONNECTED, unread count is 0.
package io.rong.imkit;

import android.content.Context;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private UserInfo currentUserInfo;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static RongIM connect(String token, RongIMClient.ConnectCallback callback) {
        if (callback != null) {
            callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
        }
        return INSTANCE;
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    }

    public void disconnect() {
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
    }

    public void setMessageAttachedUserInfo(boolean attached) {
    }

    public void setOnReceiveUnreadCountChangedListener(OnReceiveUnreadCountChangedListener listener,
                                                       Conversation.ConversationType... types) {
        if (listener != null) {
            listener.onMessageIncreased(0);
        }
    }

    /** There are no local conversations, so removing one always succeeds. */
    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        if (callback != null) {
            callback.onSuccess(true);
        }
    }

    public void refreshGroupInfoCache(Group group) {
    }

    /** No message ever arrives from the unreachable service, so the listener is never called. */
    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
    }

    /** Joining needs the service: reports that the network is unavailable. */
    public void joinGroup(String groupId, String groupName, RongIMClient.OperationCallback callback) {
        if (callback != null) {
            callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
        }
    }

    public void quitGroup(String groupId, RongIMClient.OperationCallback callback) {
        if (callback != null) {
            callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
        }
    }

    /** Sending needs the service: reports that the network is unavailable. */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, RongIMClient.SendMessageCallback callback,
                            RongIMClient.ResultCallback<Message> resultCallback) {
        if (callback != null) {
            callback.onError(null, RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
        }
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
    }

    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }
}
