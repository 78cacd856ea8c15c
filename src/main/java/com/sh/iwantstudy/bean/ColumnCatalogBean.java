/*
 * Read-only row holder with getters only.
 */
package com.sh.iwantstudy.bean;

/**
 * One entry of a column's catalog or of the gift list;
 * extId 8 is a video, state ("WZS", "WLQ", "YLQ") is set only on gift rows.
 */
public class ColumnCatalogBean {

    private long id;
    /**
     * A primitive long, so a missing value reads 0, which differs from the video value 8.
     */
    private long extId;
    private String title;
    private String coverUrl;
    /**
     * Stays null on catalog rows, so a check written as "WLQ".equals(state) avoids a null
     * dereference.
     */
    private String state;
    private long createdAt;

    public long getId() {
        return id;
    }

    public long getExtId() {
        return extId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getState() {
        return state;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
