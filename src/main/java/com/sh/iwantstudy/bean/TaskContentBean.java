/*
 * Maps one level of a task's requirements from JSON. It holds a level, an invite user type, invite
 * and comment counts, and an award name and word, each with a plain setter and getter.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

/**--------------------
 * 积分任务详情
 * -------------------*/
public class TaskContentBean {
    /**
     * An int level, matching the int level in TaskAwardBean.
     */
    @SerializedName("level")
    private int level;
    @SerializedName("inviteUserType")
    private String inviteUserType;
    /**
     * inviteNumber and commentNumber are ints that default to 0 when missing. TaskResultBean
     * carries similar counts as Strings, so comparing the two needs a parse first.
     */
    @SerializedName("inviteNumber")
    private int inviteNumber;
    @SerializedName("commentNumber")
    private int commentNumber;
    @SerializedName("awardName")
    private String awardName;
    @SerializedName("awardWord")
    private String awardWord;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setInviteUserType(String inviteUserType) {
        this.inviteUserType = inviteUserType;
    }

    public void setInviteNumber(int inviteNumber) {
        this.inviteNumber = inviteNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public void setAwardWord(String awardWord) {
        this.awardWord = awardWord;
    }

    public int getLevel() {
        return level;
    }

    public String getInviteUserType() {
        return inviteUserType;
    }

    public int getInviteNumber() {
        return inviteNumber;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public String getAwardName() {
        return awardName;
    }

    public String getAwardWord() {
        return awardWord;
    }
}
