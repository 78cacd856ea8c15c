/*
 * Read-only competition summary that, unlike MatchNewBean, has no works or type; charge and
 * originalPrice are strings shown as received.
 */
package com.sh.iwantstudy.bean;

/**
 * A competition in "my competitions" and in section
 * lists; times are epoch milliseconds.
 */
public class MineMatchNewBean {

    private long id;
    private String title;
    private String pic;
    private String area;
    private String orgName;
    private String charge;
    private String originalPrice;
    private String timeInList;
    /**
     * beginAt and endAt are primitive longs, so missing times read as 0 and would be taken as the
     * epoch itself rather than as no time.
     */
    private long beginAt;
    private long endAt;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getArea() {
        return area;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getCharge() {
        return charge;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getTimeInList() {
        return timeInList;
    }

    public long getBeginAt() {
        return beginAt;
    }

    public long getEndAt() {
        return endAt;
    }
}
