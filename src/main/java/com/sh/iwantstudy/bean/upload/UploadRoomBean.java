/*
 * Holds a room id and a user id as primitives.
 */
package com.sh.iwantstudy.bean.upload;

import java.io.Serializable;

public class UploadRoomBean implements Serializable {

    private long roomId;
    private long userId;

    /**
     * Leaves userId at 0 because a primitive cannot be null.
     */
    public UploadRoomBean(long roomId) {
        this.roomId = roomId;
    }

    public UploadRoomBean(long roomId, long userId) {
        this.roomId = roomId;
        this.userId = userId;
    }
}
