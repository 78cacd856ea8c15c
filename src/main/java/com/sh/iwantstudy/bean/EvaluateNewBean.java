/*
 * Serializable holder for evaluation details: texts, a sign-up end time, an apply-state string,
 * Boolean flags and two lists of related evaluations. No field has @SerializedName. Under Gson's
 * default naming each field is therefore filled from the key spelled like it, including
 * isRecommend and isWeb, whose accessors drop the is prefix. The fields are declared after their
 * accessors, which does not change how they behave.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;
import java.util.List;

public class EvaluateNewBean implements Serializable {

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    private String uploadType;  //评测上传类型
    /**
     * Boxed Long that is null when absent, so unboxing it into a long throws NullPointerException.
     */
    public Long getEvaluateApplyId() {
        return evaluateApplyId;
    }

    public void setEvaluateApplyId(Long evaluateApplyId) {
        this.evaluateApplyId = evaluateApplyId;
    }

    private Long evaluateApplyId;


    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    private String detail; //评测详细说明


    /**
     * The two lists differ in element type: prevEvaluates holds MineMatchNewBean and nextEvaluates
     * holds EvaluateSectionListBean.
     */
    public List<MineMatchNewBean> getPrevEvaluates() {
        return prevEvaluates;
    }

    public void setPrevEvaluates(List<MineMatchNewBean> prevEvaluates) {
        this.prevEvaluates = prevEvaluates;
    }

    private List<MineMatchNewBean> prevEvaluates;//上一个评测

    public List<EvaluateSectionListBean> getNextEvaluates() {
        return nextEvaluates;
    }

    public void setNextEvaluates(List<EvaluateSectionListBean> nextEvaluates) {
        this.nextEvaluates = nextEvaluates;
    }

    private List<EvaluateSectionListBean> nextEvaluates;//下一个评测


    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    /**
     * Compared as exact, case-sensitive text, since no enum guards the listed codes.
     */
    private String applyState;  //PRIVACY:未报名  REVIEW:审核中  FAILURE:审核失败  SUCCESS:报名成功
    private String title; //标题
    private String description;//描述
    /**
     * Boxed Boolean fields stay null when the key is absent, so writing if (getIfSignupLimit())
     * then throws NullPointerException, while Boolean.TRUE.equals(...) does not.
     */
    private Boolean ifSignupLimit;//是否已过报名时间
    private Boolean ifNomination;// 是否已开启提名模式
    /**
     * Primitive long, so an absent key reads as 0 rather than null.
     */
    private long signupEndAt;    //报名结束时间
    private String coverUrl;    //封面地址
    private Boolean isRecommend;    //是否推荐为默认封面
    private Boolean isWeb;    //是否显示到web端
    private String bigNotice; //大通知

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

    public Boolean getIfSignupLimit() {
        return ifSignupLimit;
    }

    public void setIfSignupLimit(Boolean ifSignupLimit) {
        this.ifSignupLimit = ifSignupLimit;
    }

    public Boolean getIfNomination() {
        return ifNomination;
    }

    public void setIfNomination(Boolean ifNomination) {
        this.ifNomination = ifNomination;
    }

    public long getSignupEndAt() {
        return signupEndAt;
    }

    public void setSignupEndAt(long signupEndAt) {
        this.signupEndAt = signupEndAt;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * Reads the isRecommend field; under default field-name mapping the JSON key is still
     * isRecommend, not recommend.
     */
    public Boolean getRecommend() {
        return isRecommend;
    }

    public void setRecommend(Boolean recommend) {
        isRecommend = recommend;
    }

    /**
     * The same naming split applies here for isWeb.
     */
    public Boolean getWeb() {
        return isWeb;
    }

    public void setWeb(Boolean web) {
        isWeb = web;
    }

    public String getBigNotice() {
        return bigNotice;
    }

    public void setBigNotice(String bigNotice) {
        this.bigNotice = bigNotice;
    }
}
