/*
 * Wraps a single primitive boolean. Unlike most beans here it is not Serializable.
 */
package com.sh.iwantstudy.bean.upload;

public class UploadGameKnowBean {

    private boolean isCan;

    public UploadGameKnowBean(boolean isCan) {
        this.isCan = isCan;
    }

    @Override
    public String toString() {
        return "UploadGameKnowBean{" +
                "isCan=" + isCan +
                '}';
    }
}
