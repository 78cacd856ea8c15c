/*
 * Read-only detail. Serializing it also serializes the teachers list, which works only if UserBean
 * is Serializable; teachers stays null when the reply has none, so check it before iterating.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The older competition / activity detail of GET
 * /evaluates/{} as the activity detail screen shows it (type BiSai / PingJi).
 */
public class MatchShowBean implements Serializable {

    private String type;
    private String detail;
    private String notice;
    private List<UserBean> teachers;
    private String teacherBanner;

    public String getType() {
        return type;
    }

    public String getDetail() {
        return detail;
    }

    public String getNotice() {
        return notice;
    }

    public List<UserBean> getTeachers() {
        return teachers;
    }

    public String getTeacherBanner() {
        return teacherBanner;
    }
}
