package com.sh.iwantstudy.bean;

/**
 * Written from its callers (missing class): the points awarded for an action, shown by ScoreToast.
 */
public class AddScoreBean {

    private String kide;
    private String type;
    private String detail;
    private int operatePoint;

    public String getKide() {
        return kide;
    }

    public void setKide(String kide) {
        this.kide = kide;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getOperatePoint() {
        return operatePoint;
    }

    public void setOperatePoint(int operatePoint) {
        this.operatePoint = operatePoint;
    }
}
