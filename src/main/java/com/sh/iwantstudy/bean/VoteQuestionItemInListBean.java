/*
 * Gson fills one vote option with its name, order, points, vote count, ratio and a vote flag, and
 * the accessors only pass values through. The ratio is held as a String, so Gson keeps a JSON
 * number such as the sample's 0 as the text "0", and callers must parse it before doing
 * arithmetic.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VoteQuestionItemInListBean implements Serializable{


    /**
     * voteRatio : 0
     * id : 15
     * voteCount : 0
     * point : 30
     * name : 故事大王
     * squen : 1
     * isVote : 0
     */

    @SerializedName("voteRatio")
    private String voteRatio;
    @SerializedName("id")
    private long id;
    /**
     * Counts and points are primitive ints, so each reads as 0 when its key is absent.
     */
    @SerializedName("voteCount")
    private int voteCount;
    @SerializedName("point")
    private int point;
    @SerializedName("name")
    private String name;
    @SerializedName("squen")
    private int squen;
    /**
     * A primitive boolean that is false when the key is absent; its accessor is named isIsVote
     * because the field name already starts with "is".
     */
    @SerializedName("isVote")
    private boolean isVote;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSquen() {
        return squen;
    }

    public void setSquen(int squen) {
        this.squen = squen;
    }

    public String getVoteRatio() {
        return voteRatio;
    }

    public void setVoteRatio(String voteRatio) {
        this.voteRatio = voteRatio;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public boolean isIsVote() {
        return isVote;
    }

    public void setIsVote(boolean isVote) {
        this.isVote = isVote;
    }
}
