/*
 * Holds the verification state text of a contest registration review; it is null until set or
 * parsed.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

//比赛注册申请审核时的数据
public class MatchVerifyBean implements Serializable {
    private String verifyState;

    public String getVerifyState() {
        return verifyState;
    }

    public void setVerifyState(String verifyState) {
        this.verifyState = verifyState;
    }
}
