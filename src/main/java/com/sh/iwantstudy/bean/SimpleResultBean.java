/*
 * Has the same three-field shape as ResultBean but is a separate generic class; all its fields are
 * read-only, and data stays null when absent.
 */
package com.sh.iwantstudy.bean;

/**
 * The {code, message, data} envelope read with a raw
 * class literal by older OkHttp models; code 200 means success.
 */
public class SimpleResultBean<T> {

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
