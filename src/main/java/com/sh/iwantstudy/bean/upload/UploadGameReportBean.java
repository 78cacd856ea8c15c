/*
 * The constructor sets all three fields once and there are no getters; userId is a primitive long,
 * so it is always present in the JSON.
 */
package com.sh.iwantstudy.bean.upload;

import java.io.Serializable;

/**
 * Body of POST v2:/user/report, the reported game user,
 * the chosen reasons joined by commas and the free text.
 */
public class UploadGameReportBean implements Serializable {

    private long userId;
    private String type;
    private String desc;

    public UploadGameReportBean(long userId, String type, String desc) {
        this.userId = userId;
        this.type = type;
        this.desc = desc;
    }
}
