/*
 * Read-only reply envelope with getters only. The outer class holds code and message, and the
 * static nested DataBean holds the payload, so reading the name takes getData().getNickName()
 * after checking data for null.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

/**
 * The {code, message, data} reply of
 * GET /users/{userid}/userdetail; data holds the user's name and interest tags.
 */
public class GetUserDetail {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Static, so it can be created without an instance of GetUserDetail.
     */
    public static class DataBean {
        private long userNumber;
        private String nickName;
        private String type;
        private List<TagsBean> interestTags;

        public long getUserNumber() {
            return userNumber;
        }

        public String getNickName() {
            return nickName;
        }

        public String getType() {
            return type;
        }

        public List<TagsBean> getInterestTags() {
            return interestTags;
        }
    }
}
