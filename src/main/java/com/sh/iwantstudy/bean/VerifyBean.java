/*
 * Verification record with a settable type and state and a read-only why; it is Serializable so it
 * can be passed whole between components, and its setters let a caller build or update one
 * locally.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * One verification record of a user (users/{}/verify),
 * its type (e.g. "TeacherPersonID"), review state ("Waiting", "Agree", "Disagree") and the reason
 * of a refusal. Serializable, it travels as an Intent extra.
 */
public class VerifyBean implements Serializable {

    private String type;
    private String state;
    private String why;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getWhy() {
        return why;
    }
}
