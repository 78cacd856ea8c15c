/*
 * Read-only comment record that Gson fills; each @SerializedName repeats its field's own name,
 * which pins the JSON key even if the Java field is renamed.
 */
package com.sh.iwantstudy.contract.commonnew;

import com.google.gson.annotations.SerializedName;
import com.sh.iwantstudy.bean.MediasBean;

import java.io.Serializable;
import java.util.List;

/**
 * A comment shown under a home-page item (its author
 * and either text or one VOICE/PIC media).
 */
public class HomePageCommentBean implements Serializable {

    /**
     * Primitive, so a reply without the key gives 0 rather than null.
     */
    @SerializedName("userNumber")
    private long userNumber;
    @SerializedName("userName")
    private String userName;
    @SerializedName("userType")
    private String userType;
    @SerializedName("gender")
    private String gender;
    @SerializedName("text")
    private String text;
    /**
     * Uses the shared MediasBean type; a text-only comment can carry no media, so the list may be
     * empty, or null when the key is absent.
     */
    @SerializedName("medias")
    private List<MediasBean> medias;

    public long getUserNumber() {
        return userNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public String getGender() {
        return gender;
    }

    public String getText() {
        return text;
    }

    public List<MediasBean> getMedias() {
        return medias;
    }
}
