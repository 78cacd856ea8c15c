/*
 * Read-only wall item whose five fields are filled only by reflection; being Serializable, it can
 * be passed whole between components.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * The photo wall item ("picWall") of a competition
 * content entry; contentImg holds the wall's pictures.
 */
public class PicWallBean implements Serializable {

    private String title;
    private String content;
    /**
     * A single String rather than a list, so a reader must split out any separate pictures itself.
     */
    private String contentImg;
    private String pic;
    /**
     * A long that reads as 0 when absent.
     */
    private long createdAt;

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

    public long getCreatedAt() {
        return createdAt;
    }
}
