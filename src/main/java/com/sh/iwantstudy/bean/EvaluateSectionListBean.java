/*
 * Read-only Serializable holder of one following competition, with getters only.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * A following competition ("nextEvaluates") of a
 * competition detail, listed in the promotion list.
 */
public class EvaluateSectionListBean implements Serializable {

    private long id;
    private String title;
    private String area;
    private String coverUrl;
    /**
     * beginAt and endAt are primitives, so an absent value reads 0 rather than null, and nothing
     * here checks that beginAt comes before endAt.
     */
    private long beginAt;
    private long endAt;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArea() {
        return area;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getBeginAt() {
        return beginAt;
    }

    public long getEndAt() {
        return endAt;
    }
}
