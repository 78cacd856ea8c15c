/*
 * Wraps a single Gson-mapped Boolean. Being the boxed type, it reads as null, not false, when the
 * key is missing or null.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveUseStateBean implements Serializable {
    @SerializedName("isLiveBroadcast")
    private Boolean isLiveBroadcast;

    /**
     * Unboxing the returned value into a boolean throws NullPointerException when it is null.
     */
    public Boolean getLiveBroadcast() {
        return isLiveBroadcast;
    }

    public void setLiveBroadcast(Boolean liveBroadcast) {
        isLiveBroadcast = liveBroadcast;
    }
}
