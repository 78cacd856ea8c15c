/*
 * Read-only topic or label with no setters; being Serializable, lists of it can be passed whole
 * between components.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * A topic or a label as the feeds, the post screens and
 * the topic/label detail show it. Serializable, label lists travel as Intent extras.
 */
public class TopicLabelCommonBean implements Serializable {

    private long id;
    private String name;
    private String description;
    private String url;
    /**
     * A boxed Long here, unlike the primitive in TopicCommonBean, so it can be null and must be
     * checked before unboxing.
     */
    private Long ifMyFollowd;
    private Long totalElements;
    private String appShareUrl;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public Long getIfMyFollowd() {
        return ifMyFollowd;
    }

    public Long getTotalElements() {
        return totalElements;
    }

    public String getAppShareUrl() {
        return appShareUrl;
    }
}
