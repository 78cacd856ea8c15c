/*
 * Two-field reply holder with getters only; code is a primitive int, so a missing code reads 0.
 */
package com.sh.iwantstudy.bean;

/**
 * The {code, message} reply of POST /userdetails/my
 * after the home columns were saved.
 */
public class EditColumnBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
