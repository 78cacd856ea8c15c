/*
 * Generic envelope: T passes through to MineDataBean, so one class serves every paged list, while
 * code and message report the outcome beside data.
 */
package com.sh.iwantstudy.bean;

/**
 * The {code, message, data} envelope of paged lists,
 * data being a MineDataBean page.
 */
public class MineResultBean<T> {

    private int code;
    private String message;
    private MineDataBean<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public MineDataBean<T> getData() {
        return data;
    }
}
