/*
 * LitePal row of a chosen category; DataSupport supplies its save and query methods, and the time
 * field lets callers order rows by recency.
 */
package com.sh.iwantstudy.bean;

import org.litepal.crud.DataSupport;

/**
 * A post category the user chose, kept in the local
 * LitePal store (newest first) for the "frequent" row of the post type screen. labels is the JSON
 * array of the category's labels.
 */
public class TagStoreBean extends DataSupport {

    private int tagId;
    private String name;
    /**
     * labels is one String rather than a list, so the reader must parse it back into label
     * objects.
     */
    private String labels;
    /**
     * time has a setter but no getter in this class.
     */
    private long time;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
