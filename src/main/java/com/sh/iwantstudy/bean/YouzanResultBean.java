/*
 * Read-only login answer of three strings whose snake_case field names give matching snake_case
 * getters; under name-based deserialization, renaming a field would change the key it binds to.
 */
package com.sh.iwantstudy.bean;

/**
 * The Youzan shop login answer, copied into the
 * YouzanToken of the shop web view.
 */
public class YouzanResultBean {

    private String access_token;
    private String cookie_key;
    private String cookie_value;

    public String getAccess_token() {
        return access_token;
    }

    public String getCookie_key() {
        return cookie_key;
    }

    public String getCookie_value() {
        return cookie_value;
    }
}
