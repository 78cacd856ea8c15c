// Stand-in for RongCloud IM (not served by any registry): the IM service is
// not reachable here. A token that the backend stand-in hands out ("rong-token-<userId>") connects
// (status CONNECTED until disconnect) to nothing: no message arrives or is delivered, there are no
// conversations, unread count is 0. Any other token would need the real service: the network is
// unavailable. Opening a chat starts rong://<app>/conversation/<type>?targetId=&title=, as the kit
// does; the app's screen for it hosts io.rong.imkit.fragment.ConversationFragment.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class RongIM {
    private static final String TOKEN_PREFIX = "rong-token-";
    private static final RongIM INSTANCE = new RongIM();
    private UserInfo currentUserInfo;
    private RongIMClient.ConnectionStatusListener.ConnectionStatus status =
            RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static RongIM connect(String token, RongIMClient.ConnectCallback callback) {
        if (token != null && token.startsWith(TOKEN_PREFIX)) {
            INSTANCE.status = RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
            if (callback != null) {
                callback.onSuccess(token.substring(TOKEN_PREFIX.length()));
            }
        } else if (callback != null) {
            callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
        }
        return INSTANCE;
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void disconnect() {
        status = RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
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

    /** There are no conversations: the list is empty. */
    public void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback,
                                    Conversation.ConversationType... types) {
        if (callback != null) {
            callback.onSuccess(new ArrayList<Conversation>());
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

    /** Sending needs the service, which is not reachable: nothing is delivered, the network is unavailable. */
    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, RongIMClient.SendMessageCallback callback,
                            RongIMClient.ResultCallback<Message> resultCallback) {
        if (callback != null) {
            callback.onError(null, RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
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
