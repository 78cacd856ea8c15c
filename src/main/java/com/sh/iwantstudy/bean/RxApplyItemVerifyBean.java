package com.sh.iwantstudy.bean;

/**
 * Written from its caller (missing class): request body of evaluate/applyVerfiy, the item to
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
