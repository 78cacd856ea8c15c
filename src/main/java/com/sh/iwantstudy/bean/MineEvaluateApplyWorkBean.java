/*
 * Keeps only the work's id, a long that reads 0 when missing.
 */
package com.sh.iwantstudy.bean;

/**
 * The work uploaded for one of my competition entries.
 */
public class MineEvaluateApplyWorkBean {

    private long id;

    public long getId() {
        return id;
    }
}
