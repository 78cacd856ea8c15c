/*
 * Read-only news item. One class covers every listed type, so the fields that a given type does
 * not use simply stay null.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * One news / notice / photo wall / ZT / YOU_ZAN item of a
 * competition (GET /evaluate/new/findByEvaluateId, /evaluate/new/findByEvaluateGroupId,
 * /evaluate/new/findById). type: NEW, NOTICE, PICWALL, ZT, YOU_ZAN.
 */
public class MatchNewsBean implements Serializable {

    private long id;
    private String type;
    private String title;
    private String content;
    private String contentImg;
    private String pic;
    /**
     * Boxed Long, so an item without a linked post holds null here rather than 0; unboxing it
     * without a check throws a NullPointerException.
     */
    private Long blogId;
    private long createdAt;
    /**
     * top and groupTop are boxed Booleans and may be null, so compare them with
     * Boolean.TRUE.equals rather than unboxing them.
     */
    private Boolean top;
    private Boolean groupTop;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getContentImg() {
        return contentImg;
    }

    public String getPic() {
        return pic;
    }

    public Long getBlogId() {
        return blogId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public Boolean getTop() {
        return top;
    }

    public Boolean getGroupTop() {
        return groupTop;
    }
}
