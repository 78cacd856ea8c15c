/*
 * Read-only brand entry whose three fields are filled only by reflection; number is a long and
 * defaults to 0 when absent.
 */
package com.sh.iwantstudy.bean;

/**
 * A recommended brand organisation of a homepage;
 * number is the organisation's user number.
 */
public class RecommendBrandBean {

    private long number;
    private String name;
    private String autograph;

    public long getNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getAutograph() {
        return autograph;
    }
}
