/*
 * Read-only price tier whose bounds and price are all Strings, so any comparison or arithmetic
 * needs parsing first.
 */
package com.sh.iwantstudy.bean;

/**
 * One price tier of a team entry, e.g. 3-5 people,
 * each pays price (yuan).
 */
public class TeamPriceListBean {

    private String minCount;
    private String maxCount;
    private String price;

    public String getMinCount() {
        return minCount;
    }

    public String getMaxCount() {
        return maxCount;
    }

    public String getPrice() {
        return price;
    }
}
