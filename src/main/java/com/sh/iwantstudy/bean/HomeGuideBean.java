/*
 * Plain Serializable pair of guide URL and name strings with accessors and no Gson annotations, so
 * if Gson decodes it, the JSON keys must match the field names guideUrl and guideName exactly.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

public class HomeGuideBean implements Serializable {
    private String guideUrl;

    public String getGuideUrl() {
        return guideUrl;
    }

    public void setGuideUrl(String guideUrl) {
        this.guideUrl = guideUrl;
    }

    public String getGuideName() {
        return guideName;
    }

    public void setGuideName(String guideName) {
        this.guideName = guideName;
    }

    private String guideName;
}
