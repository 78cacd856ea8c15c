/*
 * Pairs a url string with a token string, both set and read through plain accessors, and is
 * Serializable.
 */
package com.sh.iwantstudy.bean.originapp;

import java.io.Serializable;

public class QiNiuResultBean implements Serializable {

    private String qiniuUrl;
    private String token;

    public String getQiniuUrl() {
        return qiniuUrl;
    }

    public void setQiniuUrl(String qiniuUrl) {
        this.qiniuUrl = qiniuUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
