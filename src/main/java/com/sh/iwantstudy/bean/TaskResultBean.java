/*
 * Maps a task's progress counts (invited students, invited teachers, comments) from JSON as
 * Strings.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

public class TaskResultBean {
    /**
     * All three counts are Strings and are null when their keys are absent, so a caller must check
     * and parse them before doing any arithmetic.
     */
    @SerializedName("inviteStudyNumber")
    private String inviteStudyNumber;
    @SerializedName("inviteTeacherNumber")
    private String inviteTeacherNumber;
    @SerializedName("commentNumber")
    private String commentNumber;

    public void setInviteStudyNumber(String inviteStudyNumber) {
        this.inviteStudyNumber = inviteStudyNumber;
    }

    public void setInviteTeacherNumber(String inviteTeacherNumber) {
        this.inviteTeacherNumber = inviteTeacherNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getInviteStudyNumber() {
        return inviteStudyNumber;
    }

    public String getInviteTeacherNumber() {
        return inviteTeacherNumber;
    }

    public String getCommentNumber() {
        return commentNumber;
    }
}
