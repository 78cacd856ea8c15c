/*
 * Mutable url/type pair; unlike the other wall beans it has setters, so callers can build and fill
 * instances themselves rather than only receive them.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * One picture or video of a picture wall.
 * Serializable, lists of it travel as Intent extras.
 */
public class PicWallDetailBean implements Serializable {

    private String url;
    private String type;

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
}
