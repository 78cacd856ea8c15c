/*
 * The four fields have no setters and no constructor, so they keep their defaults unless they are
 * filled reflectively, as a JSON parser does.
 */
package com.sh.iwantstudy.bean;

/**
 * The points awarded for an action, shown by ScoreToast.
 */
public class AddScoreBean {

    private String kide;
    private String type;
    private String detail;
    private int operatePoint;

    public String getKide() {
        return kide;
    }

    public String getType() {
        return type;
    }

    public String getDetail() {
        return detail;
    }

    public int getOperatePoint() {
        return operatePoint;
    }
}
