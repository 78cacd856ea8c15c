/*
 * Holds a user id and a boolean flag, both set only through the constructor.
 */
package com.sh.iwantstudy.bean.upload;

import java.io.Serializable;

public class UploadGameFollowBean implements Serializable {

    private boolean isReal;
    private Long userId;

    /**
     * The user id comes first here, even though the field isReal is declared first.
     */
    public UploadGameFollowBean(Long userId,boolean isReal) {
        this.isReal = isReal;
        this.userId = userId;
    }


    @Override
    public String toString() {
        return "UploadGameFollowBean{" +
                "isReal=" + isReal +
                ", userId=" + userId +
                '}';
    }
}
