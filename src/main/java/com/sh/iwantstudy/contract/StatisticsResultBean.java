/*
 * Gson fills the one flag; a reply without success reads as false.
 */
package com.sh.iwantstudy.contract;

/**
 * Reply of the page-visit statistics service.
 */
public class StatisticsResultBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
