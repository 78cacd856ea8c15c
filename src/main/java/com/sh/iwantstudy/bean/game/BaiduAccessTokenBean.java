/*
 * Read-only holder that Gson fills from the token reply; @SerializedName maps the snake_case keys,
 * error needs no annotation because its key already matches, and keys absent from the reply leave
 * their fields null.
 */
package com.sh.iwantstudy.bean.game;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of Baidu's OAuth token endpoint, a token
 * or an error with its description.
 */
public class BaiduAccessTokenBean {

    @SerializedName("access_token")
    private String accessToken;
    private String error;
    @SerializedName("error_description")
    private String errorDescription;

    public String getAccessToken() {
        return accessToken;
    }

    public String getError() {
        return error;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
