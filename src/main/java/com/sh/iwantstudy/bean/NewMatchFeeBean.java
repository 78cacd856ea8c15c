/*
 * Read-only fee option. charge stays text, so free plans are found by comparing strings, and
 * descript and content stay null when absent.
 */
package com.sh.iwantstudy.bean;

/**
 * One fee option of a competition; charge is the
 * amount as text ("0.00" = free), content an optional HTML description.
 */
public class NewMatchFeeBean {

    private long id;
    private String title;
    private String charge;
    private String descript;
    private String content;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCharge() {
        return charge;
    }

    public String getDescript() {
        return descript;
    }

    public String getContent() {
        return content;
    }
}
