/*
 * Vote record with a read-only id and questions and a settable voted flag.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The vote of a feed item: its id, whether the
 * current user has voted, and its questions.
 */
public class VoteBean implements Serializable {

    private long id;
    /**
     * SerializedName pins the JSON key to isVote, so Gson keeps that key even though the accessor
     * names drop the "is" prefix.
     */
    @SerializedName("isVote")
    private boolean isVote;
    private List<VoteQuestionInListBean> vqList;

    public long getId() {
        return id;
    }

    public boolean isVote() {
        return isVote;
    }

    public void setVote(boolean vote) {
        isVote = vote;
    }

    public List<VoteQuestionInListBean> getVqList() {
        return vqList;
    }
}
