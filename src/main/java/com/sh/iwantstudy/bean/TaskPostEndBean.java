/*
 * Maps the outcome sent back once a task ends. It holds result and which text, required and
 * current comment and invite counts, and a message, each with a plain setter and getter.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

/**--------------------
 * 任务结束后的信息
 * -------------------*/
public class TaskPostEndBean {
    /**
     * result and which are free text with no checked set of values.
     */
    @SerializedName("result")
    private String result;
    @SerializedName("which")
    private String which;
    /**
     * Every count field here is a String. For example, comparing nowCommentNum "3" with commentNum
     * "5" needs Integer.parseInt on each, which throws NumberFormatException for null or
     * non-numeric text.
     */
    @SerializedName("commentNum")
    private String commentNum;
    @SerializedName("nowCommentNum")
    private String nowCommentNum;
    @SerializedName("nowInviteNum")
    private String nowInviteNum;
    @SerializedName("inviteNum")
    private String inviteNum;
    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setWhich(String which) {
        this.which = which;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public void setNowCommentNum(String nowCommentNum) {
        this.nowCommentNum = nowCommentNum;
    }

    public void setNowInviteNum(String nowInviteNum) {
        this.nowInviteNum = nowInviteNum;
    }

    public void setInviteNum(String inviteNum) {
        this.inviteNum = inviteNum;
    }

    public String getResult() {
        return result;
    }

    public String getWhich() {
        return which;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getNowCommentNum() {
        return nowCommentNum;
    }

    public String getNowInviteNum() {
        return nowInviteNum;
    }

    public String getInviteNum() {
        return inviteNum;
    }
}
