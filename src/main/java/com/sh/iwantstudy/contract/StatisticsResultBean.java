package com.sh.iwantstudy.contract;

/**
 * Written from its callers (missing class): reply of the page-visit statistics service.
 */
public class StatisticsResultBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
