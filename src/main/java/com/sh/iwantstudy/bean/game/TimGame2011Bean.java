/*
 * Read-only pair that Gson fills from the message data; both ids are primitive longs, so a missing
 * key reads as 0.
 */
package com.sh.iwantstudy.bean.game;

/**
 * Data of the TIM custom message code 2011, a game
 * invitation (room id and the inviting record's id).
 */
public class TimGame2011Bean {

    private long id;
    private long roomId;

    public long getId() {
        return id;
    }

    public long getRoomId() {
        return roomId;
    }
}
