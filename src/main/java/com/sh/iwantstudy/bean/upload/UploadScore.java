/*
 * Wraps a single public point string, set in the constructor.
 */
package com.sh.iwantstudy.bean.upload;

public class UploadScore {

    public String point;

    public UploadScore(String point) {
        this.point = point;
    }
}
