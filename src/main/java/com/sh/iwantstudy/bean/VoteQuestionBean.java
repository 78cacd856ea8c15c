/*
 * Gson fills one vote question from JSON, with its options in a typed list of
 * VoteQuestionItemBean, and the getters and setters pass values through with no logic. The
 * answered state is a String (the sample shows "N") and the question kind is also a String (the
 * sample shows "MULTIPLE"). Callers therefore compare text values instead of booleans or enums.
 * Serializing a question also writes its item list, so those items must be serializable too.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VoteQuestionBean implements Serializable {


    /**
     * questionAnsweredCount : 0
     * ifAnswered : N
     * type : MULTIPLE
     * name : 叫服务费
     * id : 15
     * squen : 1
     */

    @SerializedName("questionAnsweredCount")
    private int questionAnsweredCount;
    /**
     * Compared as text, so a value such as "N" must match the server's exact spelling and case.
     */
    @SerializedName("ifAnswered")
    private String ifAnswered;
    @SerializedName("type")
    private String type;
    @SerializedName("name")
    private String name;
    @SerializedName("id")
    private long id;
    /**
     * A primitive int, so a missing key reads as 0.
     */
    @SerializedName("squen")
    private int squen;
    /**
     * Null when the server omits the key, so code that loops over the items must check for null
     * first.
     */
    @SerializedName("items")
    private List<VoteQuestionItemBean> items;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    public String getIfAnswered() {
        return ifAnswered;
    }

    public void setIfAnswered(String ifAnswered) {
        this.ifAnswered = ifAnswered;
    }

    public int getQuestionAnsweredCount() {
        return questionAnsweredCount;
    }

    public void setQuestionAnsweredCount(int questionAnsweredCount) {
        this.questionAnsweredCount = questionAnsweredCount;
    }

    public List<VoteQuestionItemBean> getItems() {
        return items;
    }

    public void setItems(List<VoteQuestionItemBean> items) {
        this.items = items;
    }
}
