/*
 * Holds a body text, an image list and a video string in public fields. Five constructors fill
 * different subsets of these, and any field a constructor does not set stays null.
 */
package com.sh.iwantstudy.bean.upload;

import java.util.List;

public class UploadActivityBean {

    public String body;
    public List<String> img;
    public String video;

    /**
     * A bare null argument matches both this constructor and the List one, so such a call does not
     * compile unless the null is cast.
     */
    public UploadActivityBean(String body) {
        this.body = body;
    }

    public UploadActivityBean(List<String> img) {
        this.img = img;
    }

    public UploadActivityBean(String body, List<String> img) {
        this.body = body;
        this.img = img;
    }

    /**
     * Sets body and video and leaves img null, unlike the constructors that take a list.
     */
    public UploadActivityBean(String body, String video) {
        this.body = body;
        this.video = video;
    }

    public UploadActivityBean(String body, List<String> img, String video) {
        this.body = body;
        this.img = img;
        this.video = video;
    }
}
