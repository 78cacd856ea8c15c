/*
 * Holds only the connection token, read through its single getter, with no setter.
 */
package com.sh.iwantstudy.bean;

/**
 * The Rong IM connection data of GET
 * /users/{userId}/IMToken (the reply's data is this object as JSON text).
 */
public class ConversationBean {

    private String token;

    public String getToken() {
        return token;
    }
}
