/*
 * Programme entry with read-only id, eatuId and itemName, plus a settable verify so a caller can
 * update the application state on the existing instance.
 */
package com.sh.iwantstudy.bean;

/**
 * One programme of a team entry that a user can apply
 * to join; verify is "Waiting", "Pass" or empty, eatuId is the user's application (may be null).
 */
public class TeamItemBean {

    private long id;
    /**
     * eatuId is a boxed Long, so it can be null.
     */
    private Long eatuId;
    private String itemName;
    private String verify;

    public long getId() {
        return id;
    }

    public Long getEatuId() {
        return eatuId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }
}
