/*
 * Server-filled chat entry whose only mutable field is customDuration. Since user is not
 * transient, serializing a message works only if UserBean is Serializable as well.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * One chat message of a competition (GET
 * /evaluates/{}/chat); type TEXT (content), PIC or VOICE (url). customDuration is filled on the
 * client once a voice's length is known.
 */
public class MatchChatBean implements Serializable {

    private UserBean user;
    private String type;
    private String content;
    private String url;
    /**
     * Primitive long, so a missing timestamp reads as 0.
     */
    private long createdAt;
    /**
     * Starts null until set; treat null as an unknown length, not as zero.
     */
    private String customDuration;

    public UserBean getUser() {
        return user;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getCustomDuration() {
        return customDuration;
    }

    public void setCustomDuration(String customDuration) {
        this.customDuration = customDuration;
    }
}
