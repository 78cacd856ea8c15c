/*
 * Models one activity or contest entry as Gson maps it, for both list rows and the detail page. It
 * covers schedule times, titles and links, apply state, media, the user's apply record,
 * organization flags, prize, works, reference data, pay and jury settings, and the detail text,
 * notice, state and counts. Every field carries an explicit key, so Java renames don't change the
 * mapping. A key holding an object or array where a number or string is expected makes the parse
 * fail. Absent primitives fall back to 0 or false, and other fields fall back to null.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MineActivityBean {
    /**
     * id, blogId and the time fields are longs, so large values parse without overflow and a
     * missing key reads as 0.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    @SerializedName("region")
    private String region;
    @SerializedName("area")
    private String area;
    //报名结束日期
    @SerializedName("signupEndAt")
    private long signupEndAt;
    //投票结束日期
    @SerializedName("voteEndAt")
    private long voteEndAt;
    //活动开始日期
    @SerializedName("beginAt")
    private long beginAt;
    //活动结束日期
    @SerializedName("endAt")
    private long endAt;
    @SerializedName("url")
    private String url;
    //比赛时间
    @SerializedName("timeInList")
    private String timeInList;
    @SerializedName("blogId")
    private long blogId;
    @SerializedName("shareUrl")
    private String shareUrl;
    /**
     * applyEndTime, endTime and beginTime sit beside signupEndAt, voteEndAt, beginAt and endAt
     * under different keys. The class never copies between the two sets, so each getter returns
     * only what its own key carried.
     */
    @SerializedName("applyEndTime")
    private long applyEndTime;
    @SerializedName("endTime")
    private long endTime;
    @SerializedName("beginTime")
    private long beginTime;
    @SerializedName("text")
    private String text;
    @SerializedName("description")
    private String description;
    @SerializedName("result")
    private String result;
    /**
     * applyState is an int that reads 0 when missing, so an absent state can't be told apart from
     * an explicit 0.
     */
    @SerializedName("applyState")
    private int applyState;
    @SerializedName("media")
    private MediasBean media;
    @SerializedName("medias")
    private List<MediasBean> medias;
    /**
     * evaluateApply is parsed here as a MineMatchBean, while MapData maps the same key to an
     * EvaluateApplyBean, so the JSON under it must fit whichever class is parsing.
     */
    @SerializedName("evaluateApply")
    private MineMatchBean evaluateApply;
    @SerializedName("orgName")
    private String orgName;
    /**
     * ifHasOrg and ifNewEvaluate are primitive booleans: an absent or null key leaves them false.
     */
    @SerializedName("ifHasOrg")
    private boolean ifHasOrg;
    @SerializedName("ifNewEvaluate")
    private boolean ifNewEvaluate;
    @SerializedName("prize")
    private EvaluatePrizeBean prize;
    @SerializedName("works")
    private List<EvaluateWorkBean> works;
    @SerializedName("reference")
    private ReferenceBean reference;
    //作品详情中辅导老师的专题标签
    @SerializedName("labelArray")
    private String labelArray;
    //是否需要上传辅导老师信息
    @SerializedName("ifNeedParentInfo")
    private String ifNeedParentInfo;
    //上传辅导老师的专题标签
    @SerializedName("parentInfoLabelArray")
    private String parentInfoLabelArray;
    /**
     * labelArray and parentInfoLabelArray above are plain Strings, so their keys must carry JSON
     * strings; an array there makes the parse fail, and a number is kept as its text.
     */
    @SerializedName("uploadType")
    private String uploadType;

    /**
     * seteType writes the eType field declared further down, which is allowed because instance
     * methods see every field of the class.
     */
    public void seteType(String eType) {
        this.eType = eType;
    }

    //是否需要評委点评
    @SerializedName("ifNeedJury")
    private String ifNeedJury;

    /**
     * originalPrice is a String, so a numeric price such as 9.9 arrives as the text "9.9" and is
     * never rounded.
     */
    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * extId is a boxed Long and is null when absent, while setExtId takes a primitive long that is
     * autoboxed, so the setter can never store null.
     */
    @SerializedName("extId")
    private Long extId;

    @SerializedName("originalPrice")
    private String originalPrice;

    public String getTimeInList() {
        return timeInList;
    }

    public void setTimeInList(String timeInList) {
        this.timeInList = timeInList;
    }

    //是否需要支付
    @SerializedName("ifNeedPay")
    private boolean ifNeedPay;
    //参评需交费用
    @SerializedName("charge")
    private String charge;
    @SerializedName("type")
    private String type;
    /**
     * eType binds to the key eType and uses the accessors seteType and geteType; it is separate
     * from type, which binds to the key type.
     */
    @SerializedName("eType")
    private String eType;

    /**
     * getExtId can return null, and assigning that result to a long throws NullPointerException.
     */
    public Long getExtId() {
        return extId;
    }

    public void setExtId(long extId) {
        this.extId = extId;
    }

    public List<MediasBean> getMedias() {
        return medias;
    }

    public void setMedias(List<MediasBean> medias) {
        this.medias = medias;
    }

    public MineMatchBean getEvaluateApply() {
        return evaluateApply;
    }

    public void setEvaluateApply(MineMatchBean evaluateApply) {
        this.evaluateApply = evaluateApply;
    }

    public MediasBean getMedia() {
        return media;
    }

    public void setMedia(MediasBean media) {
        this.media = media;
    }

    public void setApplyState(int applyState) {
        this.applyState = applyState;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getApplyState() {
        return applyState;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getRegion() {
        return region;
    }

    public String getUrl() {
        return url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBeginAt(long beginAt) {
        this.beginAt = beginAt;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public void setSignupEndAt(long signupEndAt) {
        this.signupEndAt = signupEndAt;
    }

    public void setVoteEndAt(long voteEndAt) {
        this.voteEndAt = voteEndAt;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setLabelArray(String labelArray) {
        this.labelArray = labelArray;
    }

    public void setIfNeedParentInfo(String ifNeedParentInfo) {
        this.ifNeedParentInfo = ifNeedParentInfo;
    }

    public void setParentInfoLabelArray(String parentInfoLabelArray) {
        this.parentInfoLabelArray = parentInfoLabelArray;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public void setIfNeedJury(String ifNeedJury) {
        this.ifNeedJury = ifNeedJury;
    }

    public String getDescription() {
        return description;
    }

    public long getBeginAt() {
        return beginAt;
    }

    public long getEndAt() {
        return endAt;
    }

    public long getSignupEndAt() {
        return signupEndAt;
    }

    public long getVoteEndAt() {
        return voteEndAt;
    }

    public String getArea() {
        return area;
    }

    public String getLabelArray() {
        return labelArray;
    }

    public String getIfNeedParentInfo() {
        return ifNeedParentInfo;
    }

    public String getParentInfoLabelArray() {
        return parentInfoLabelArray;
    }

    public String getUploadType() {
        return uploadType;
    }

    public String getIfNeedJury() {
        return ifNeedJury;
    }

    //##########下面的是评比活动详情页中的数据################
    //文章内容
    @SerializedName("detail")
    private String detail;
    //评比活动公告
    @SerializedName("notice")
    private String notice;
    //活动状态标识
    @SerializedName("state")
    private String state;
    //已报名数量
    @SerializedName("joined")
    private int joined;
    //浏览数量
    @SerializedName("looked")
    private int looked;

    /**
     * The detail-page fields above (detail, notice, state, joined and looked) stay null or 0 in
     * any response that lacks those keys.
     */
    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setApplyEndTime(long applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getApplyEndTime() {
        return applyEndTime;
    }

    public String getText() {
        return text;
    }

    public String getResult() {
        return result;
    }

    public void setBlogId(long blogId) {
        this.blogId = blogId;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public long getBlogId() {
        return blogId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setLooked(int looked) {
        this.looked = looked;
    }

    public void setJoined(int joined) {
        this.joined = joined;
    }

    public String getDetail() {
        return detail;
    }

    public String getNotice() {
        return notice;
    }

    public String getType() {
        return type;
    }

    public String geteType() {
        return eType;
    }

    public String getState() {
        return state;
    }

    public int getLooked() {
        return looked;
    }

    public int getJoined() {
        return joined;
    }

    public boolean isIfNewEvaluate() {
        return ifNewEvaluate;
    }

    public void setIfNewEvaluate(boolean ifNewEvaluate) {
        this.ifNewEvaluate = ifNewEvaluate;
    }

    public boolean isIfHasOrg() {
        return ifHasOrg;
    }

    public void setIfHasOrg(boolean ifHasOrg) {
        this.ifHasOrg = ifHasOrg;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * isIfNeedPay returns false both when the key says false and when it is absent, because the
     * field is a primitive boolean; MatchPlanBean keeps the same key as a nullable Boolean.
     */
    public boolean isIfNeedPay() {
        return ifNeedPay;
    }

    public void setIfNeedPay(boolean ifNeedPay) {
        this.ifNeedPay = ifNeedPay;
    }

    /**
     * charge is text, so a numeric charge of 20 reads as "20".
     */
    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public ReferenceBean getReference() {
        return reference;
    }

    public void setReference(ReferenceBean reference) {
        this.reference = reference;
    }

    public EvaluatePrizeBean getPrize() {
        return prize;
    }

    public void setPrize(EvaluatePrizeBean prize) {
        this.prize = prize;
    }

    /**
     * getWorks returns the stored list itself, or null if the key was absent, so changes made
     * through it change this bean.
     */
    public List<EvaluateWorkBean> getWorks() {
        return works;
    }

    public void setWorks(List<EvaluateWorkBean> works) {
        this.works = works;
    }
}
