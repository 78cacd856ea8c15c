/*
 * Three-string holder with getters only; any field the reply omits stays null.
 */
package com.sh.iwantstudy.bean;

/**
 * The Rong IM group a user joins for a competition.
 */
public class GroupRYBean {

    private String groupId;
    private String groupName;
    private String groupImg;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupImg() {
        return groupImg;
    }
}
