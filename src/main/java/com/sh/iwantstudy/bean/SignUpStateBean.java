/*
 * Maps a sign-up status object from JSON. It holds a text flag for whether the user signed up, an
 * optional evaluateApplyId, three boolean flags and a signupEndAt long, each with a plain getter
 * and setter.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignUpStateBean implements Serializable {

    /**
     * A String, not a boolean: its values come straight from the JSON, and nothing here limits or
     * checks them.
     */
    @SerializedName("ifSignUp")
    private String  ifSignUp;
    /**
     * Boxed Long, so it can be null when the key is absent. The primitive fields below instead
     * default to false or 0.
     */
    @SerializedName("evaluateApplyId")
    private Long    evaluateApplyId;
    @SerializedName("ifSignupLimit")
    private boolean ifSignupLimit;
    @SerializedName("ifNomination")
    private boolean ifNomination;
    @SerializedName("ifUploadWork")
    private boolean ifUploadWork;
    /**
     * Primitive long; an absent key leaves 0, and the value is stored without conversion.
     */
    @SerializedName("signupEndAt")
    private  long signupEndAt;

    public long getSignupEndAt() {
        return signupEndAt;
    }

    public void setSignupEndAt(long signupEndAt) {
        this.signupEndAt = signupEndAt;
    }

    public String getIfSignUp() {
        return ifSignUp;
    }

    public void setIfSignUp(String ifSignUp) {
        this.ifSignUp = ifSignUp;
    }

    public Long getEvaluateApplyId() {
        return evaluateApplyId;
    }

    public void setEvaluateApplyId(Long evaluateApplyId) {
        this.evaluateApplyId = evaluateApplyId;
    }

    public boolean isIfSignupLimit() {
        return ifSignupLimit;
    }

    public void setIfSignupLimit(boolean ifSignupLimit) {
        this.ifSignupLimit = ifSignupLimit;
    }

    public boolean isIfNomination() {
        return ifNomination;
    }

    public void setIfNomination(boolean ifNomination) {
        this.ifNomination = ifNomination;
    }

    public boolean isIfUploadWork() {
        return ifUploadWork;
    }

    public void setIfUploadWork(boolean ifUploadWork) {
        this.ifUploadWork = ifUploadWork;
    }
}
