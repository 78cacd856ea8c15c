/*
 * Mutable media entry: id, url and type have setters, so items can be built on the client as well
 * as parsed from a reply.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * One media item (image, video, voice) of a post.
 * customDuration / customQuoteDuration are filled in on the client for voice items.
 * Serializable, media lists travel as Intent extras.
 */
public class MediasBean implements Serializable {

    private int id;
    private String url;
    private String type;
    /**
     * Both duration fields are strings that stay null until set; null means the length is not yet
     * known, not that it is zero.
     */
    private String customDuration;
    private String customQuoteDuration;

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCustomDuration() {
        return customDuration;
    }

    public void setCustomDuration(String customDuration) {
        this.customDuration = customDuration;
    }

    public String getCustomQuoteDuration() {
        return customQuoteDuration;
    }

    public void setCustomQuoteDuration(String customQuoteDuration) {
        this.customQuoteDuration = customQuoteDuration;
    }
}
