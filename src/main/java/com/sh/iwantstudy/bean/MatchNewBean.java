/*
 * Read-only competition card filled from JSON. The exception is type, which has a setter and may
 * be overwritten after parsing; every other field keeps the server's value.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

/**
 * A competition (match) as shown in match lists
 * and cards.
 */
public class MatchNewBean {

    private long id;
    private long itemId;
    private String type;
    private String title;
    private String url;
    private String orgName;
    private String orgPic;
    private String area;
    /**
     * Prices are strings, so charge and originalPrice are shown as received and must be parsed
     * before any arithmetic.
     */
    private String charge;
    private String originalPrice;
    private String showTime;
    private String timeInList;
    private String prize;
    /**
     * beginAt and endAt are primitive longs, so absent times read as 0 rather than null.
     */
    private long beginAt;
    private long endAt;
    /**
     * Plain int, so a missing count reads as 0.
     */
    private int applyCount;
    /**
     * works stays null when the reply omits it, so callers must check it before iterating.
     */
    private List<EvaluateWorkBean> works;

    public long getId() {
        return id;
    }

    public long getItemId() {
        return itemId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgPic() {
        return orgPic;
    }

    public String getArea() {
        return area;
    }

    public String getCharge() {
        return charge;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getTimeInList() {
        return timeInList;
    }

    public String getPrize() {
        return prize;
    }

    public long getBeginAt() {
        return beginAt;
    }

    public long getEndAt() {
        return endAt;
    }

    public int getApplyCount() {
        return applyCount;
    }

    public List<EvaluateWorkBean> getWorks() {
        return works;
    }
}
