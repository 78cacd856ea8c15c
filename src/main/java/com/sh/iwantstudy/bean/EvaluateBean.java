/*
 * Serializable holder for one evaluation record as mapped by Gson: title and texts, four long
 * timestamps, option strings, counters, addresses, a media item, a teacher list and several nested
 * values. Most fields carry @SerializedName. bigNotice and smallNotice carry none, so under Gson's
 * default naming they match keys spelled exactly like the fields. Four fields are typed Object, so
 * their contents keep whatever generic shape the parser gives them and need casting by the caller.
 * The accessors only store and return values.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 评测
 */
public class EvaluateBean implements Serializable {

    /**
     * id : 1078326784098368
     * title : 小升中评测
     * description : 基础知识通识
     * beginAt : 1560225208000
     * endAt : 1562817240000
     * signupEndAt : 1562203339000
     * voteEndAt : 1562467140000
     * area : 四川
     * labelArray : []
     * ifNeedParentInfo : OPEN
     * parentInfoLabelArray : []
     * uploadType : WORK
     * ifNeedJury : OPEN
     * detail : 详细介绍
     * notice : 评测需知的一些事情
     * type : TEST
     * state : review
     * evaluateApply : null
     * looked : 2986
     * joined : 22
     * media : null
     * evaluateApplyWorks : null
     */
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * Timestamps are long because values like the sample's 1560225208000 exceed the int maximum of
     * 2147483647; an absent key leaves 0.
     */
    @SerializedName("beginAt")
    private long beginAt;
    @SerializedName("endAt")
    private long endAt;
    /**
     * Nothing here checks how signupEndAt, voteEndAt and endAt are ordered relative to beginAt.
     */
    @SerializedName("signupEndAt")
    private long signupEndAt;
    @SerializedName("voteEndAt")
    private long voteEndAt;
    @SerializedName("area")
    private String area;
    /**
     * Typed Object: Gson turns a JSON array such as the sample's [] into a List and an object into
     * a Map, with numbers as Double, so callers must inspect the runtime type.
     */
    @SerializedName("labelArray")
    private Object labelArray;
    /**
     * Kept as raw text, such as OPEN in the sample; no allowed values are enforced here.
     */
    @SerializedName("ifNeedParentInfo")
    private String ifNeedParentInfo;
    @SerializedName("parentInfoLabelArray")
    private Object parentInfoLabelArray;
    /**
     * Raw text such as WORK in the sample.
     */
    @SerializedName("uploadType")
    private String uploadType;
    /**
     * Same raw-text handling as ifNeedParentInfo, also OPEN in the sample.
     */
    @SerializedName("ifNeedJury")
    private String ifNeedJury;
    @SerializedName("detail")
    private String detail;
    @SerializedName("notice")
    private String notice;

    public String getBigNotice() {
        return bigNotice;
    }

    public void setBigNotice(String bigNotice) {
        this.bigNotice = bigNotice;
    }

    private String bigNotice;
    public String getSmallNotice() {
        return smallNotice;
    }

    public void setSmallNotice(String smallNotice) {
        this.smallNotice = smallNotice;
    }

    /**
     * Same mapping rule as bigNotice.
     */
    private String smallNotice;
    /**
     * type and state are raw text such as TEST and review; the sample's state is lower case, and
     * String equality is case-sensitive, so a comparison must match the case exactly.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("state")
    private String state;
    /**
     * Object like labelArray; the sample shows null, which leaves the field null.
     */
    @SerializedName("evaluateApply")
    private Object evaluateApply;
    /**
     * List of UserBean that is null when the key is absent, so check before iterating.
     */
    @SerializedName("teachers")
    private List<UserBean> teachers;
    /**
     * looked and joined are plain ints read as given, for example 2986 and 22 in the sample, and
     * nothing here increments them.
     */
    @SerializedName("looked")
    private int looked;
    @SerializedName("joined")
    private int joined;
    @SerializedName("evaluateApplyWorks")
    private Object evaluateApplyWorks;
    /**
     * Single MediasBean that is null in the sample, so check it for null before reading from it.
     */
    @SerializedName("media")
    private MediasBean media;
    /**
     * Address strings such as bannerUrl, shareUrl, appShareUrl and signUpUrl are stored exactly as
     * received.
     */
    @SerializedName("bannerUrl")
    private String bannerUrl;
    @SerializedName("shareUrl")
    private String shareUrl;
    /**
     * Boxed Long, unlike id: an absent or null key leaves null, and unboxing that into a long
     * throws NullPointerException.
     */
    @SerializedName("blogId")
    private Long blogId;
    /**
     * Int read directly from the JSON number; this class gives no meaning to its values.
     */
    @SerializedName("applyState")
    private int applyState;
    /**
     * Int read as given; no boolean conversion happens here.
     */
    @SerializedName("ifMyCollected")
    private int ifMyCollected;
    @SerializedName("teacherBanner")
    private String teacherBanner;
    /**
     * Typed bean, unlike the Object-typed evaluateApplyWorks, so Gson builds an
     * EvaluateApplyWorkBean carrying only its id.
     */
    @SerializedName("evaluateApplyWork")
    private EvaluateApplyWorkBean evaluateApplyWork;
    @SerializedName("appShareUrl")
    private String appShareUrl;
    @SerializedName("signUpUrl")
    private String signUpUrl;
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
     * Returns the raw parsed value; see the field for the runtime types to expect.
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

    /**
     * Returns an untyped value, so cast it only after checking its runtime type.
     */
    public Object getEvaluateApply() {
        return evaluateApply;
    }

    public void setEvaluateApply(Object evaluateApply) {
        this.evaluateApply = evaluateApply;
    }

    public List<UserBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<UserBean> teachers) {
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

    public MediasBean getMedia() {
        return media;
    }

    public void setMedia(MediasBean media) {
        this.media = media;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getIfMyCollected() {
        return ifMyCollected;
    }

    public void setIfMyCollected(int ifMyCollected) {
        this.ifMyCollected = ifMyCollected;
    }

    /**
     * May return null, so guard the result before unboxing it.
     */
    public Long getBlogId() {
        return blogId;
    }

    public void setBlogId(Long blogId) {
        this.blogId = blogId;
    }

    public int getApplyState() {
        return applyState;
    }

    public void setApplyState(int applyState) {
        this.applyState = applyState;
    }

    @SerializedName("teacherBanner")
    public String getTeacherBanner() {
        return teacherBanner;
    }

    public void setTeacherBanner(String teacherBanner) {
        this.teacherBanner = teacherBanner;
    }

    public EvaluateApplyWorkBean getEvaluateApplyWork() {
        return evaluateApplyWork;
    }

    public void setEvaluateApplyWork(EvaluateApplyWorkBean evaluateApply) {
        this.evaluateApplyWork = evaluateApply;
    }

    public String getSignUpUrl() {
        return signUpUrl;
    }

    public void setSignUpUrl(String signUpUrl) {
        this.signUpUrl = signUpUrl;
    }

    public String getAppShareUrl() {
        return appShareUrl;
    }

    public void setAppShareUrl(String appShareUrl) {
        this.appShareUrl = appShareUrl;
    }
}
