/*
 * Mutable row of the invite list; id and number are boxed Longs, so a reply that omits them leaves
 * null, which throws if unboxed to long without a check.
 */
package com.sh.iwantstudy.bean.game;

/**
 * A friend in the invite list, with its online state
 * (Online, PushOnline, Offline, Room or Game).
 */
public class GameInviteFriendsBean {

    private Long id;
    private Long number;
    private String name;
    /**
     * Kept as the raw string, not an enum, so a value outside the documented five is stored
     * unchanged.
     */
    private String onlineState;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getNumber() {
        return number;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(String onlineState) {
        this.onlineState = onlineState;
    }
}
