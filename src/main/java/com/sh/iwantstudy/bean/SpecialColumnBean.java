/*
 * Read-only column entry of six fields filled only by reflection; there are no setters, so a
 * change needs a fresh instance.
 */
package com.sh.iwantstudy.bean;

/**
 * One special column (a paid series of articles) in
 * the column lists.
 */
public class SpecialColumnBean {

    private long id;
    private String title;
    private String description;
    private String coverUrl;
    /**
     * count and buyCount are ints that default to 0 when the reply omits them.
     */
    private int count;
    private int buyCount;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getCount() {
        return count;
    }

    public int getBuyCount() {
        return buyCount;
    }
}
