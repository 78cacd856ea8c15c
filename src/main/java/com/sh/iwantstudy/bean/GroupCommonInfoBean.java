/*
 * Read-only Serializable member record with getters only.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * One member of a team registration. text is the JSON
 * of the extra form fields; passed between the member screens in Intents.
 */
public class GroupCommonInfoBean implements Serializable {

    /**
     * Boxed and may be null; unboxing it without a check throws.
     */
    private Long id;
    private String fullName;
    private String phone;
    private String groupName;
    /**
     * Stays raw JSON text that the bean never parses, so a malformed value only shows up where the
     * text is read.
     */
    private String text;

    public Long getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhone() {
        return phone;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getText() {
        return text;
    }
}
