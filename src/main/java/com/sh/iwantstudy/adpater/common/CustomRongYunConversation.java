package com.sh.iwantstudy.adpater.common;

import io.rong.imlib.model.Conversation;

/**
 * Rong IM `Conversation` extended with a display name and an icon URL for the portrait. Both are
 * plain, unvalidated fields that callers set and read.
 */
public class CustomRongYunConversation extends Conversation {
    /**
     * Remains null until its setter is called.
     */
    private String portraitName;
    private String portraitIconUrl;

    public String getPortraitName() {
        return portraitName;
    }

    public String getPortraitIconUrl() {
        return portraitIconUrl;
    }

    public void setPortraitName(String portraitName) {
        this.portraitName = portraitName;
    }

    public void setPortraitIconUrl(String portraitIconUrl) {
        this.portraitIconUrl = portraitIconUrl;
    }

}
