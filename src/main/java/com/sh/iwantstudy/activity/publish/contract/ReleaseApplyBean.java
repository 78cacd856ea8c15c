/*
 * Setter-only holder of one release application; nothing is validated or converted, so every
 * value, including scale and the beginAt and endAt times, goes out as the string it was given.
 * type should be one of the three codes, and fields left unset stay null.
 */
package com.sh.iwantstudy.activity.publish.contract;

/**
 * Request body of POST account/releaseApply, an
 * application to publish a competition ("BS"), activity ("HD") or live ("ZB").
 */
public class ReleaseApplyBean {

    private String type;
    private String fullName;
    private String phone;
    private String evaluateName;
    private String detail;
    private String scale;
    private String hostUnit;
    private String area;
    private String beginAt;
    private String endAt;

    public void setType(String type) {
        this.type = type;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEvaluateName(String evaluateName) {
        this.evaluateName = evaluateName;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setHostUnit(String hostUnit) {
        this.hostUnit = hostUnit;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBeginAt(String beginAt) {
        this.beginAt = beginAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }
}
