/*
 * Holds one tag entry, with each field bound by Gson's @SerializedName to the JSON key of the same
 * name, and is Serializable so it can be passed as a whole. The nested TagsBean holds the tag
 * itself, while id, the two timestamps, squen and state belong to this entry.
 */
package com.sh.iwantstudy.contract.commonnew;

import com.google.gson.annotations.SerializedName;
import com.sh.iwantstudy.bean.TagsBean;

import java.io.Serializable;

public class YYTagCommonBean implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("createdAt")
    private long createdAt;
    @SerializedName("modifiedAt")
    private long modifiedAt;
    @SerializedName("tag")
    private TagsBean tag;
    @SerializedName("squen")
    private int squen;
    @SerializedName("state")
    private String state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getModifiedAt() {
        return modifiedAt;
    }

    public void setModifiedAt(long modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public TagsBean getTag() {
        return tag;
    }

    public void setTag(TagsBean tag) {
        this.tag = tag;
    }

    public int getSquen() {
        return squen;
    }

    public void setSquen(int squen) {
        this.squen = squen;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
