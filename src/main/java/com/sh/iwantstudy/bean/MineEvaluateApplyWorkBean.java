package com.sh.iwantstudy.bean;

/**
 * Written from its callers (missing class): the work uploaded for one of my competition entries.
 */
public class MineEvaluateApplyWorkBean {

    private long id;

    public long getId() {
        return id;
    }
}
