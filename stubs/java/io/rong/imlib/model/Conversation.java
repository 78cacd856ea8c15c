// Stand-in for RongCloud IM (not served by any registry): a conversation row of the client's list:
// its target, and the object name, body and time of its latest message.
package io.rong.imlib.model;

public class Conversation {
    private String targetId;
    private String objectName;
    private MessageContent latestMessage;
    private long receivedTime;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public void setLatestMessage(MessageContent latestMessage) {
        this.latestMessage = latestMessage;
    }

    public long getReceivedTime() {
        return receivedTime;
    }

    public void setReceivedTime(long receivedTime) {
        this.receivedTime = receivedTime;
    }

    public enum ConversationType {
        /**
         * Only four types exist in this stub, unlike RongCloud IM, which also has others such as
         * DISCUSSION and CUSTOMER_SERVICE.
         */
        PRIVATE("private"), GROUP("group"), CHATROOM("chatroom"), SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
