/*
 * Maps one points record from JSON with Gson: an id, the createdAt and modifiedAt longs, a serial
 * number, type and detail text, and three int point values. Each field has a plain setter and
 * getter with no checks.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

/**--------------------
 * 积分
 * -------------------*/
public class ScoreCommonBean {
    @SerializedName("id")
    private long id;
    /**
     * Timestamps are copied exactly as received, with no unit conversion. A caller that formats
     * them must know the unit the server sends.
     */
    @SerializedName("createdAt")
    private long createdAt;
    @SerializedName("modifiedAt")
    private long modifiedAt;
    @SerializedName("serialNumber")
    private String serialNumber;
    @SerializedName("type")
    private String type;
    /**
     * The three point fields are independent ints that default to 0 when their keys are missing.
     * Setting one does not update the others, and nothing checks that currentPoint or totalPoint
     * stays consistent with operatePoint.
     */
    @SerializedName("operatePoint")
    private int operatePoint;
    @SerializedName("currentPoint")
    private int currentPoint;
    @SerializedName("totalPoint")
    private int totalPoint;
    @SerializedName("detail")
    private String detail;

    public void setId(long id) {
        this.id = id;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setModifiedAt(long modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOperatePoint(int operatePoint) {
        this.operatePoint = operatePoint;
    }

    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
    }

    public void setTotalPoint(int totalPoint) {
        this.totalPoint = totalPoint;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getId() {
        return id;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getModifiedAt() {
        return modifiedAt;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getType() {
        return type;
    }

    public int getOperatePoint() {
        return operatePoint;
    }

    public int getCurrentPoint() {
        return currentPoint;
    }

    public int getTotalPoint() {
        return totalPoint;
    }

    public String getDetail() {
        return detail;
    }
}
