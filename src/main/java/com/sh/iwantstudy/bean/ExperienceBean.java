/*
 * Mutable Serializable holder with a getter and a setter for each field, so one instance can be
 * built and edited on the client.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * One line of a teacher's experience
 * (begin and end as "yyyy-MM", a description).
 */
public class ExperienceBean implements Serializable {

    /**
     * begin and end are free text; the form is not checked here, and any string is accepted.
     */
    private String begin;
    private String end;
    private String desc;

    public String getBegin() {
        return begin;
    }

    public void setBegin(String begin) {
        this.begin = begin;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
