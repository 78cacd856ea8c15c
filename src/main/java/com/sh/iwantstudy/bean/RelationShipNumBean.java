/*
 * Maps the capitalised MyFollows and FollowMes JSON keys onto two boxed Long counts.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

public class RelationShipNumBean {
    /**
     * Boxed Long, so a missing key leaves null. Unboxing the getter's result to long without a
     * check throws NullPointerException.
     */
    @SerializedName("MyFollows")
    private Long MyFollows;
    @SerializedName("FollowMes")
    private Long FollowMes;

    public Long getMyFollows() {
        return MyFollows;
    }

    public void setMyFollows(Long myFollows) {
        MyFollows = myFollows;
    }

    public Long getFollowMes() {
        return FollowMes;
    }

    public void setFollowMes(Long followMes) {
        FollowMes = followMes;
    }


}
