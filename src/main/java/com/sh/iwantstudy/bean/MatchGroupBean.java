/*
 * Describes one contest group in a list, as Gson maps it from JSON. It holds the organization
 * name, link and member count, the current evaluation, title, description, share links, media, a
 * text link and an end time. Every field has an explicit key equal to its name, so renaming a
 * field in Java keeps its key. The class only stores values and runs no checks.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

/*
 * 比赛群列表数据的Bean集合
 * */
public class MatchGroupBean {

    /**
     * id is a long, so values past the int range still parse.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("orgName")
    private String orgName;
    /**
     * currentEvaluate holds the nested object under that key parsed as an EvaluateBean; it is null
     * when the key is absent.
     */
    @SerializedName("currentEvaluate")
    private EvaluateBean currentEvaluate;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("shareUrl")
    private String shareUrl;
    @SerializedName("appShareUrl")
    private String appShareUrl;
    @SerializedName("media")
    private MediasBean media;
    @SerializedName("orgUrl")
    private String orgUrl;
    /**
     * orgUserNumber is a boxed Long, so it is null when the key is missing or JSON null, and
     * unboxing it for display or arithmetic then throws NullPointerException.
     */
    @SerializedName("orgUserNumber")
    private Long orgUserNumber;
    @SerializedName("textUrl")
    private String textUrl;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MediasBean getMedia() {
        return media;
    }

    public void setMedia(MediasBean media) {
        this.media = media;
    }

    public String getOrgUrl() {
        return orgUrl;
    }

    public void setOrgUrl(String orgUrl) {
        this.orgUrl = orgUrl;
    }

    public EvaluateBean getCurrentEvaluate() {
        return currentEvaluate;
    }

    public void setCurrentEvaluate(EvaluateBean currentEvaluate) {
        this.currentEvaluate = currentEvaluate;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Long getOrgUserNumber() {
        return orgUserNumber;
    }

    public void setOrgUserNumber(Long orgUserNumber) {
        this.orgUserNumber = orgUserNumber;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getAppShareUrl() {
        return appShareUrl;
    }

    public void setAppShareUrl(String appShareUrl) {
        this.appShareUrl = appShareUrl;
    }

    //比赛群数据中的结束时间
    @SerializedName("endAt")
    private long endAt;


    /**
     * getEndAt returns 0 when the key was absent, which a caller can't tell from a real 0 value.
     */
    public long getEndAt() {
        return endAt;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public String getTextUrl() {
        return textUrl;
    }

    public void setTextUrl(String textUrl) {
        this.textUrl = textUrl;
    }
}
