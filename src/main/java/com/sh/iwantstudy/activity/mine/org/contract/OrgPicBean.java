/*
 * Carries one organization picture value for the profile update request. SerializedName fixes its
 * JSON key as orgPic, and the empty constructor allows creation without arguments.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrgPicBean implements Serializable {

    @SerializedName("orgPic")
    private String orgPic;

    public OrgPicBean() {
    }

    public OrgPicBean(String orgPic) {
        this.orgPic = orgPic;
    }

    public String getOrgPic() {
        return orgPic;
    }

    public void setOrgPic(String orgPic) {
        this.orgPic = orgPic;
    }
}
