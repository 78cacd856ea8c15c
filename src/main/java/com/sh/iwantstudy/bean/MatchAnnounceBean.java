/*
 * Holds a single flag for whether an announcement exists; it stays false until set or parsed.
 */
package com.sh.iwantstudy.bean;

//比赛公告实体类
public class MatchAnnounceBean {
    //是否有公告
    private boolean ifHasAnnounce;

    public boolean isIfHasAnnounce() {
        return ifHasAnnounce;
    }

    public void setIfHasAnnounce(boolean ifHasAnnounce) {
        this.ifHasAnnounce = ifHasAnnounce;
    }

}
