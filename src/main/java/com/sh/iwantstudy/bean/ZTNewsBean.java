/*
 * Read-only article item whose fields are filled only by reflection; being Serializable, it can be
 * passed whole between components.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * A special-article item ("ztNew") of a competition
 * content entry, opening the article blogId.
 */
public class ZTNewsBean implements Serializable {

    private long blogId;
    private String title;
    private String pic;
    /**
     * createdAt is a long, 0 when absent, as is blogId.
     */
    private long createdAt;

    public long getBlogId() {
        return blogId;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
