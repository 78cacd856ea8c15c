/*
 * Serializable holder for one course record, mapped field by field from JSON through Gson
 * @SerializedName keys and exposed through plain getters and setters. Numeric fields are
 * primitives, so keys absent from the JSON leave them at 0, while String fields stay null. No
 * method computes or checks anything.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 课程基础类
 */

public class CourseCommonBean implements Serializable{

    /**
     * id : 1078320951402496
     * price : 60
     * name : 人物肖像/组画的色彩练习
     * state : REVIEW
     * tagId : 1078311511330816
     * tagName : 插画
     * text : null
     * type : COURSE
     */
    @SerializedName("userNumber")
    private long userNumber;
    /**
     * Long rather than int because ids like the sample's 1078320951402496 exceed the int maximum
     * of 2147483647.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("userName")
    private String userName;
    /**
     * Float, so a whole-number price such as the sample's 60 reads as 60.0, and fractional prices
     * are held only approximately.
     */
    @SerializedName("price")
    private float price;
    @SerializedName("name")
    private String name;
    /**
     * Raw state text, such as REVIEW in the sample; no allowed values are checked here.
     */
    @SerializedName("state")
    private String state;
    /**
     * Long like id, since the sample value 1078311511330816 also exceeds int range.
     */
    @SerializedName("tagId")
    private long tagId;
    @SerializedName("tagName")
    private String tagName;
    /**
     * Paired with l1tagId further down; tagName and tagId are separate fields filled
     * independently.
     */
    @SerializedName("l1tagName")
    private String l1tagName;
    /**
     * A JSON null, as in the sample, leaves this field null.
     */
    @SerializedName("text")
    private String text;
    /**
     * Raw type text, such as COURSE in the sample.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("institu")
    private String institu;

    /**
     * Share address stored as given; it is not built or checked here.
     */
    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("addressCity")
    private String addressCity;     //地址
    /**
     * collectCount and collect are separate ints, and nothing here keeps them in step.
     */
    @SerializedName("collectCount")
    private int collectCount;
    @SerializedName("collect")
    private int collect;
    @SerializedName("l1tagId")
    private long l1tagId;  //一级标签id
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setL1tagName(String l1tagName) {
        this.l1tagName = l1tagName;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }

    public void setInstitu(String institu) {
        this.institu = institu;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUserNumber(long userNumber) {
        this.userNumber = userNumber;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public void setL1tagId(long l1tagId) {
        this.l1tagId = l1tagId;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public String getL1tagName() {
        return l1tagName;
    }

    public long getTagId() {
        return tagId;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public String getInstitu() {
        return institu;
    }

    public String getUserName() {
        return userName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getText() {
        return text;
    }

    public long getUserNumber() {
        return userNumber;
    }

    public int getCollect() {
        return collect;
    }

    public long getL1tagId() {
        return l1tagId;
    }

    public String getAddressCity() {
        return addressCity;
    }
}
