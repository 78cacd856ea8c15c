/*
 * Pairs a numeric media type with a url in public fields, set by the constructor.
 */
package com.sh.iwantstudy.bean.upload;

import java.io.Serializable;

public class UploadMedias implements Serializable {

    public int type;
    public String url;

    public UploadMedias(int type, String url) {
        this.type = type;
        this.url = url;
    }

    @Override
    public String toString() {
        return "UploadMedias{" +
                "type=" + type +
                ", url='" + url + '\'' +
                '}';
    }
}
