/*
 * Holds only a notice title, which is read-only and set solely by reflection.
 */
package com.sh.iwantstudy.bean;

/**
 * One notice to organisations (orgNotice), shown on the
 * Mine tab of an ORG user.
 */
public class OrgNoticeBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
