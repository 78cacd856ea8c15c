/*
 * Immutable two-field request body built only through its constructor; it has no getters, so only
 * reflection reads it.
 */
package com.sh.iwantstudy.bean;

/**
 * Request body of evaluate/applyVerfiy, the item to
 * join and its verification code.
 */
public class RxApplyItemVerifyBean {

    private long itemId;
    private String code;

    public RxApplyItemVerifyBean(long itemId, String code) {
        this.itemId = itemId;
        this.code = code;
    }
}
