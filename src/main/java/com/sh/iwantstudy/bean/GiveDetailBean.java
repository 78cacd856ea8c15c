/*
 * Serializable holder for one record read through Gson @SerializedName keys: a price, user and
 * receiving-user names and numbers, an id, a title, two cover addresses and a state string. The
 * accessors only store and return values.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiveDetailBean implements Serializable {

    /**
     * price : 0.01
     * receiveUserName : 测试号
     * id : 1111934100414464
     * videoCoverUrl : video_cover.jpeg
     */

    @SerializedName("price")
    private double price;

    /**
     * receiveUserNumber is read as a String but userNumber as a long. Gson turns a JSON number
     * into text here, while non-numeric text for userNumber fails parsing.
     */
    @SerializedName("receiveUserNumber")
    private String receiveUserNumber;

    @SerializedName("receiveUserName")
    private String receiveUserName;
    @SerializedName("userNumber")
    private long userNumber;
    /**
     * Long, since ids like the sample's 1111934100414464 exceed int range.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("userName")
    private String userName;
    @SerializedName("title")
    private String title;
    /**
     * videoCoverUrl and coverUrl are separate fields; the sample value is a bare file name, so
     * nothing here assumes a full address.
     */
    @SerializedName("videoCoverUrl")
    private String videoCoverUrl;
    @SerializedName("coverUrl")
    private String coverUrl;


    /**
     * Raw state text with no allowed values checked here.
     */
    @SerializedName("state")
    private String state;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    /**
     * Double, so an amount such as the sample's 0.01 is held as the nearest binary value; format
     * it for display rather than comparing it exactly.
     */
    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getReceiveUserNumber() {
        return receiveUserNumber;
    }

    public void setReceiveUserNumber(String receiveUserNumber) {
        this.receiveUserNumber = receiveUserNumber;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public long getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(long userNumber) {
        this.userNumber = userNumber;
    }
}
