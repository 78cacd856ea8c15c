/*
 * Holds one apply entry, an evaluateApplyId and its text. Gson maps these from the keys named in
 * the annotations, or a caller sets them through the constructor or setters.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**--------------------
 * 申请的单个信息。 申请ID和申请的文本
 * -------------------*/
public class RxApplyItemBean implements Serializable {
    @SerializedName("evaluateApplyId")
    private long evaluateApplyId;
    @SerializedName("text")
    private String text;

    /**
     * Builds an empty bean to fill through setters. Until then, evaluateApplyId stays 0 and text
     * stays null.
     */
    public RxApplyItemBean() {
    }

    public RxApplyItemBean(long evaluateApplyId, String text) {
        this.evaluateApplyId = evaluateApplyId;
        this.text = text;
    }

    public long getEvaluateApplyId() {
        return evaluateApplyId;
    }

    public void setEvaluateApplyId(long evaluateApplyId) {
        this.evaluateApplyId = evaluateApplyId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
