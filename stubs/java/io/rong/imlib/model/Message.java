// Stand-in for RongCloud IM (not served by any registry): a received message.
package io.rong.imlib.model;

public class Message {
    private String targetId;
    private String senderUserId;
    private MessageContent content;

    public String getTargetId() {
        return targetId;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public MessageContent getContent() {
        return content;
    }
}
