/*
 * Carries one push URL string, set through the constructor or the setter, with no checks on its
 * value.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

public class UploadRTMPBean implements Serializable {
    private String livePushUrl;

    public UploadRTMPBean(String livePushUrl) {
        this.livePushUrl = livePushUrl;
    }

    public String getLivePushUrl() {
        return livePushUrl;
    }

    public void setLivePushUrl(String livePushUrl) {
        this.livePushUrl = livePushUrl;
    }
}
