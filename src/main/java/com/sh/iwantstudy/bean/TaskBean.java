/*
 * Maps one task-list entry from JSON through Gson annotations. It holds ids, names, counts, state
 * text, start and end times, a banner url, and three payloads kept as raw JSON strings. Each field
 * has a plain setter and getter with no checks or conversions.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 任务中心
 */
public class TaskBean {

    /**
     * An int here, while TaskDetailBean stores taskId as a long.
     */
    @SerializedName("taskId")
    private int    taskId;
    @SerializedName("name")
    private String name;
    @SerializedName("joinNumber")
    private int    joinNumber;
    @SerializedName("awardNumber")
    private int    awardNumber;
    @SerializedName("type")
    private String type;
    @SerializedName("userType")
    private String userType;
    @SerializedName("state")
    private String state;
    /**
     * ifAllJoin and state are Strings, not booleans or enums; their values are kept as the server
     * sends them.
     */
    @SerializedName("ifAllJoin")
    private String ifAllJoin;
    /**
     * Raw JSON text kept unparsed. Nothing here decodes it, so a caller must parse it itself and
     * handle null or malformed content.
     */
    @SerializedName("contentJson")
    private String contentJson;
    @SerializedName("descript")
    private String descript;
    /**
     * beginAt and endAt are longs, 0 when absent. Nothing checks that beginAt is not after endAt.
     */
    @SerializedName("beginAt")
    private long   beginAt;
    @SerializedName("endAt")
    private long   endAt;
    /**
     * Primitive long, so an absent key leaves 0.
     */
    @SerializedName("userTaskId")
    private long   userTaskId;
    /**
     * resultJson and awardJson are also raw JSON strings, left for callers to parse.
     */
    @SerializedName("resultJson")
    private String resultJson;
    @SerializedName("awardJson")
    private String awardJson;
    @SerializedName("bannerUrl")
    private String bannerUrl;
    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setJoinNumber(int joinNumber) {
        this.joinNumber = joinNumber;
    }

    public void setAwardNumber(int awardNumber) {
        this.awardNumber = awardNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setIfAllJoin(String ifAllJoin) {
        this.ifAllJoin = ifAllJoin;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public void setBeginAt(long beginAt) {
        this.beginAt = beginAt;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public void setUserTaskId(long userTaskId) {
        this.userTaskId = userTaskId;
    }

    public void setResultJson(String resultJson) {
        this.resultJson = resultJson;
    }

    public void setAwardJson(String awardJson) {
        this.awardJson = awardJson;
    }

    public int getTaskId() {
        return taskId;
    }

    public String getName() {
        return name;
    }

    public int getJoinNumber() {
        return joinNumber;
    }

    public int getAwardNumber() {
        return awardNumber;
    }

    public String getType() {
        return type;
    }

    public String getUserType() {
        return userType;
    }

    public String getState() {
        return state;
    }

    public String getIfAllJoin() {
        return ifAllJoin;
    }

    public String getContentJson() {
        return contentJson;
    }

    public String getDescript() {
        return descript;
    }

    public long getBeginAt() {
        return beginAt;
    }

    public long getEndAt() {
        return endAt;
    }

    public long getUserTaskId() {
        return userTaskId;
    }

    public String getResultJson() {
        return resultJson;
    }

    public String getAwardJson() {
        return awardJson;
    }
}
