/*
 * Holds one listing record decoded by Gson, with each field named by a @SerializedName key and
 * exposed through a plain getter and setter. Times are raw long values, counts and state codes are
 * ints or strings, and several fields are typed Object so they accept any JSON shape. The class
 * does not implement Serializable, so Java serialization of an instance fails with
 * NotSerializableException.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

public class HomeEvaluateBean {

    /**
     * id is an int here, so a JSON number above 2147483647 makes Gson fail with a
     * JsonSyntaxException instead of storing a truncated value. An absent key leaves 0.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * beginAt, endAt, signupEndAt and voteEndAt are stored exactly as sent, with no unit
     * conversion and no check that they are in order. A missing key reads as 0 for that time.
     */
    @SerializedName("beginAt")
    private long beginAt;
    @SerializedName("endAt")
    private long endAt;
    @SerializedName("signupEndAt")
    private long signupEndAt;
    @SerializedName("voteEndAt")
    private long voteEndAt;
    @SerializedName("area")
    private String area;
    /**
     * Fields declared as Object take whatever Gson's default object adapter builds: a JSON object
     * becomes a map, an array becomes a list, a number becomes a Double and text becomes a String.
     * For example, an array [1, 2] arrives as a list holding 1.0 and 2.0.
     */
    @SerializedName("labelArray")
    private Object labelArray;
    /**
     * ifNeedParentInfo and ifNeedJury are strings, not booleans, so callers test them by comparing
     * text, and they get null when the key is absent.
     */
    @SerializedName("ifNeedParentInfo")
    private String ifNeedParentInfo;
    @SerializedName("parentInfoLabelArray")
    private Object parentInfoLabelArray;
    @SerializedName("uploadType")
    private String uploadType;
    @SerializedName("ifNeedJury")
    private String ifNeedJury;
    @SerializedName("detail")
    private String detail;
    @SerializedName("notice")
    private String notice;
    @SerializedName("type")
    private String type;
    @SerializedName("state")
    private String state;
    @SerializedName("evaluateApply")
    private Object evaluateApply;
    @SerializedName("teachers")
    private Object teachers;
    /**
     * looked and joined are primitive ints, so an absent key or JSON null leaves them at 0.
     */
    @SerializedName("looked")
    private int looked;
    @SerializedName("joined")
    private int joined;
    @SerializedName("evaluateApplyWorks")
    private Object evaluateApplyWorks;
    @SerializedName("media")
    private Object media;
    @SerializedName("bannerUrl")
    private String bannerUrl;
    /**
     * shareUrl is typed Object, so a string value arrives as a String, and callers must check its
     * type before casting.
     */
    @SerializedName("shareUrl")
    private Object shareUrl;
    @SerializedName("applyState")
    private int applyState;

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * originalPrice is kept as a string, so any numeric use needs parsing by the caller, which
     * throws on null or non-numeric text.
     */
    @SerializedName("originalPrice")
    private String originalPrice;
    @SerializedName("timeInList")
    private String timeInList;
    public String getTimeInList() {
        return timeInList;
    }

    public void setTimeInList(String timeInList) {
        this.timeInList = timeInList;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getBeginAt() {
        return beginAt;
    }

    public void setBeginAt(long beginAt) {
        this.beginAt = beginAt;
    }

    public long getEndAt() {
        return endAt;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public long getSignupEndAt() {
        return signupEndAt;
    }

    public void setSignupEndAt(long signupEndAt) {
        this.signupEndAt = signupEndAt;
    }

    public long getVoteEndAt() {
        return voteEndAt;
    }

    public void setVoteEndAt(long voteEndAt) {
        this.voteEndAt = voteEndAt;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    /**
     * Callers get back a plain Object and must use instanceof before casting, since the runtime
     * type depends on the JSON shape received.
     */
    public Object getLabelArray() {
        return labelArray;
    }

    public void setLabelArray(Object labelArray) {
        this.labelArray = labelArray;
    }

    public String getIfNeedParentInfo() {
        return ifNeedParentInfo;
    }

    public void setIfNeedParentInfo(String ifNeedParentInfo) {
        this.ifNeedParentInfo = ifNeedParentInfo;
    }

    public Object getParentInfoLabelArray() {
        return parentInfoLabelArray;
    }

    public void setParentInfoLabelArray(Object parentInfoLabelArray) {
        this.parentInfoLabelArray = parentInfoLabelArray;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public String getIfNeedJury() {
        return ifNeedJury;
    }

    public void setIfNeedJury(String ifNeedJury) {
        this.ifNeedJury = ifNeedJury;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Object getEvaluateApply() {
        return evaluateApply;
    }

    public void setEvaluateApply(Object evaluateApply) {
        this.evaluateApply = evaluateApply;
    }

    public Object getTeachers() {
        return teachers;
    }

    public void setTeachers(Object teachers) {
        this.teachers = teachers;
    }

    public int getLooked() {
        return looked;
    }

    public void setLooked(int looked) {
        this.looked = looked;
    }

    public int getJoined() {
        return joined;
    }

    public void setJoined(int joined) {
        this.joined = joined;
    }

    public Object getEvaluateApplyWorks() {
        return evaluateApplyWorks;
    }

    public void setEvaluateApplyWorks(Object evaluateApplyWorks) {
        this.evaluateApplyWorks = evaluateApplyWorks;
    }

    public Object getMedia() {
        return media;
    }

    public void setMedia(Object media) {
        this.media = media;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public Object getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(Object shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getApplyState() {
        return applyState;
    }

    public void setApplyState(int applyState) {
        this.applyState = applyState;
    }



    @SerializedName("showTime")
    private String showTime;

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }


}
