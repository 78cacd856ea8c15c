/*
 * Non-generic three-field envelope with its data fixed to LoginBean, read-only and filled only by
 * reflection.
 */
package com.sh.iwantstudy.bean;

/**
 * The reply of the older login calls (/users/newLogin),
 * {code, message, data} with the signed-in user as data.
 */
public class UserLoginBean {

    /**
     * A primitive int that reads 0 when the reply omits it.
     */
    private int code;
    private String message;
    private LoginBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public LoginBean getData() {
        return data;
    }
}
