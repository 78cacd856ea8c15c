/*
 * Generic read-only envelope in which T is fixed by the caller's declared type, and data stays
 * null whenever the reply carries none.
 */
package com.sh.iwantstudy.bean;

/**
 * The {code, message, data} response envelope.
 * code 200 means success; data depends on the call.
 */
public class ResultBean<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
