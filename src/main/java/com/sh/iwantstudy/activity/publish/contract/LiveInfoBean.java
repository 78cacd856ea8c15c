/*
 * Setter-only holder for a live broadcast's title, picture and size; width and height are carried
 * as strings, and nothing here checks or converts them.
 */
package com.sh.iwantstudy.activity.publish.contract;

/**
 * Request body of POST live/broadcase/beginLive.
 */
public class LiveInfoBean {

    private String title;
    private String pic;
    private String width;
    private String height;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }
}
