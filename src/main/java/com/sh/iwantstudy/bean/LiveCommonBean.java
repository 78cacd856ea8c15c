/*
 * Read-only record of one broadcast apart from relationShip, which is the only field with a
 * setter, so the follow state can be changed in place without building a new object.
 */
package com.sh.iwantstudy.bean;

/**
 * A live broadcast with its host (begin, play and
 * play-state answers). relationShip is whether the viewer follows the host.
 */
public class LiveCommonBean {

    /**
     * Primitive longs, so a missing id or userNumber reads as 0 rather than null.
     */
    private long id;
    private String title;
    private String pic;
    private String livePushUrl;
    private String livePlayUrl;
    private String chatGroup;
    private String liveDesc;
    private long userNumber;
    private String userName;
    private String autograph;
    private String address;
    /**
     * Boxed Boolean rather than boolean, so an absent value stays null and is distinct from false;
     * callers must handle null before unboxing it, or they get a NullPointerException.
     */
    private Boolean relationShip;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getLivePushUrl() {
        return livePushUrl;
    }

    public String getLivePlayUrl() {
        return livePlayUrl;
    }

    public String getChatGroup() {
        return chatGroup;
    }

    public String getLiveDesc() {
        return liveDesc;
    }

    public long getUserNumber() {
        return userNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getAutograph() {
        return autograph;
    }

    public String getAddress() {
        return address;
    }

    public Boolean getRelationShip() {
        return relationShip;
    }

    public void setRelationShip(Boolean relationShip) {
        this.relationShip = relationShip;
    }
}
