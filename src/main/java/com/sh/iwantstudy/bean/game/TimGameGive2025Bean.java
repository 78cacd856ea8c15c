/*
 * Holds two user number values and a picture string for a give action, read and written through
 * plain getters and setters.
 */
package com.sh.iwantstudy.bean.game;

import java.io.Serializable;

public class TimGameGive2025Bean implements Serializable {
    /**
     * Boxed Long, so it is null until set; it is kept apart from userNumber below.
     */
    private Long giveUserNumber;
    private Long userNumber;
    private String pic;


    public Long getGiveUserNumber() {
        return giveUserNumber;
    }

    public void setGiveUserNumber(Long giveUserNumber) {
        this.giveUserNumber = giveUserNumber;
    }

    public Long getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(Long userNumber) {
        this.userNumber = userNumber;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
