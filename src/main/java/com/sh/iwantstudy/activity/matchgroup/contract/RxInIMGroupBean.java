/*
 * Carries a group id and a type string; it is serialisable, and Gson maps it to the keys groupId
 * and type. getId and setId read and write groupId, and the empty constructor leaves 0 and null.
 */
package com.sh.iwantstudy.activity.matchgroup.contract;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Rx订阅
 * 加入比赛组/IM群组
 */
public class RxInIMGroupBean implements Serializable {
    @SerializedName("groupId")
    private long groupId;
    @SerializedName("type")
    private String type;

    public RxInIMGroupBean() {
    }

    public RxInIMGroupBean(long groupId, String type) {
        this.groupId = groupId;
        this.type = type;
    }

    public long getId() {
        return groupId;
    }

    public void setId(long groupId) {
        this.groupId = groupId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
