/*
 * LitePal row with a readable name and write-only userId and type; extending DataSupport gives it
 * save and query methods, and callers set its fields before saving.
 */
package com.sh.iwantstudy.bean;

import org.litepal.crud.DataSupport;

/**
 * A chat member of a live room cached locally (LitePal),
 * so that chat rows show the sender's name instead of the bare Rong user id.
 */
public class RongUserInfo extends DataSupport {

    private String userId;
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }
}
