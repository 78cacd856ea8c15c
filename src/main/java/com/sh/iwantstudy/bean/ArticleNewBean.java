/*
 * Plain holder of one article row, with getters only.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

/**
 * One article of the find tab (GET find article list);
 * style "0", "1" or "2" picks the row layout, extId is the content type passed on when opened.
 */
public class ArticleNewBean {

    private long id;
    /**
     * Boxed, so it is null when the reply omits it; unboxing it without a check throws.
     */
    private Long extId;
    private String title;
    private String style;
    private long createdAt;
    /**
     * May be null or of any length, and the bean never checks the number of URLs against style.
     */
    private List<String> urls;

    public long getId() {
        return id;
    }

    public Long getExtId() {
        return extId;
    }

    public String getTitle() {
        return title;
    }

    public String getStyle() {
        return style;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public List<String> getUrls() {
        return urls;
    }
}
