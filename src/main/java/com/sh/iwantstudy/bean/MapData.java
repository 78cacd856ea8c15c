/*
 * Carries the data object of many different JSON responses in one flat shape that Gson fills. It
 * covers version info, payment and order results, contest sign-up settings, evaluation apply
 * records, notification counters and more. Each caller reads only the fields its response
 * supplies, and every other field keeps its Java default: null for objects, 0 or false for
 * primitives. Some fields are public and some sit behind getters and setters, but Gson reads and
 * writes the fields themselves, so the accessors never change the JSON keys. Java serialization of
 * an instance works only if every non-null bean it references is serializable too.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MapData implements Serializable {
    @SerializedName("version")
    private String version;
    @SerializedName("url")
    private String url;
    @SerializedName("state")
    private String state;
    @SerializedName("msg")
    private String msg;
    /**
     * order binds to a key named exactly order and stays null when that key is missing, so
     * getOrder needs a null check before use.
     */
    private OrderBean order;
    public String video;
    /**
     * textJson takes a JSON object; numbers and booleans in it are kept as their text, but a
     * nested object or array value makes the whole parse fail.
     */
    public Map<String, String> textJson;
    /**
     * blogId, priceId, evaluateApplyId and channelNumber are primitive longs, so an absent key
     * reads as 0 and can't be told apart from a real 0.
     */
    public long blogId;
    public String labels;
    private String text;
    private String parentText;
    private String parentInfoLabels;
    /**
     * The list forms labelArray and parentInfoLabelArray sit beside the plain-string labels and
     * parentInfoLabels. The class never derives one from the other, so each is filled only from
     * its own key.
     */
    public List<String> labelArray;
    public List<String> parentInfoLabelArray;
    /**
     * id is an int, so a JSON id beyond the int range makes the parse fail; MatchGroupBean and
     * MineActivityBean hold their ids as long.
     */
    public int id;
    //大赛简介
    private String description;
    //缴费方案列表
    private List<NewMatchFeeBean> charges;
    /**
     * charges, title and the other object fields are null, not empty, when their keys are absent,
     * so loops over getCharges need a null check first.
     */
    private String title;
    private String noticeDesc;

    private String priceDescript;
    private long priceId;
    private String priceCharge;
    private String priceTitle;

    private String tradeStatus;

    /**
     * ifNeedPay, ifNeedParentInfo and ifNeedVerify are Strings, so a JSON true reaching them is
     * stored as the text "true". MatchPlanBean and MineActivityBean carry ifNeedPay as a Boolean
     * or boolean instead.
     */
    private String ifNeedPay;
    private String ifNeedParentInfo;
    private String charge;
    private String ifNeedVerify;
    private String verify;
    private String type;
    /**
     * EANumber starts with capitals, so its JSON key is exactly EANumber, while its accessors are
     * getEANumber and setEANumber.
     */
    private String EANumber;
    private String returnCode;
    private String resultCode;
    private String tradeState;
    /**
     * applyState, hasVideo and hasImg are ints that read 0 when their keys are missing.
     */
    public int applyState;
    public long applyEndTime;
    public long endTime;
    public String bigNotice;
    public int hasVideo;
    public int hasImg;
    public List<String> imgJson;
    /**
     * signupEndAt is a boxed Long, unlike applyEndTime and endTime, so it stays null when absent
     * and unboxing it into a long then throws NullPointerException.
     */
    public Long signupEndAt;
    private String appShareUrl;
    private String succText;

    private List<MediasBean> medias;
    private MediasBean media;
    public String shareUrl;
    //是否是界面初始化 是否是第一次进入层级界面
    private boolean isFirst;

    private String channelName;
    private long channelNumber;

    public String getSuccText() {
        return succText;
    }

    public void setSuccText(String succText) {
        this.succText = succText;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNoticeDesc() {
        return noticeDesc;
    }

    public void setNoticeDesc(String noticeDesc) {
        this.noticeDesc = noticeDesc;
    }

    public List<MediasBean> getMedias() {
        return medias;
    }

    public void setMedias(List<MediasBean> medias) {
        this.medias = medias;
    }

    public MediasBean getMedia() {
        return media;
    }

    public void setMedia(MediasBean media) {
        this.media = media;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAppShareUrl() {
        return appShareUrl;
    }

    public void setAppShareUrl(String appShareUrl) {
        this.appShareUrl = appShareUrl;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getPriceDescript() {
        return priceDescript;
    }

    public void setPriceDescript(String priceDescript) {
        this.priceDescript = priceDescript;
    }

    public long getPriceId() {
        return priceId;
    }

    public void setPriceId(long priceId) {
        this.priceId = priceId;
    }

    public String getPriceCharge() {
        return priceCharge;
    }

    public void setPriceCharge(String priceCharge) {
        this.priceCharge = priceCharge;
    }

    public String getPriceTitle() {
        return priceTitle;
    }

    public void setPriceTitle(String priceTitle) {
        this.priceTitle = priceTitle;
    }

    public List<NewMatchFeeBean> getCharges() {
        return charges;
    }

    public void setCharges(List<NewMatchFeeBean> charges) {
        this.charges = charges;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }

    public String getIfNeedPay() {
        return ifNeedPay;
    }

    public void setIfNeedPay(String ifNeedPay) {
        this.ifNeedPay = ifNeedPay;
    }

    public String getIfNeedParentInfo() {
        return ifNeedParentInfo;
    }

    public void setIfNeedParentInfo(String ifNeedParentInfo) {
        this.ifNeedParentInfo = ifNeedParentInfo;
    }

    public String getParentInfoLabels() {
        return parentInfoLabels;
    }

    public void setParentInfoLabels(String parentInfoLabels) {
        this.parentInfoLabels = parentInfoLabels;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getParentText() {
        return parentText;
    }

    public void setParentText(String parentText) {
        this.parentText = parentText;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    //已报名的评比活动申报以及申报后的相关信息
    public EvaluateApplyBean evaluateApply;
    //活动申报中的作品信息
    public EvaluateApplyWorkBean evaluateApplyWork;
    private long evaluateApplyId;
    //评比活动首页信息数据
    public List<HomeCommonBean> content;

    public long getEvaluateApplyId() {
        return evaluateApplyId;
    }

    public void setEvaluateApplyId(long evaluateApplyId) {
        this.evaluateApplyId = evaluateApplyId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSignUpUrl() {
        return signUpUrl;
    }

    public void setSignUpUrl(String signUpUrl) {
        this.signUpUrl = signUpUrl;
    }

    /**
     * signUpUrl is public and also has accessors, so writing it directly and calling setSignUpUrl
     * have the same effect.
     */
    public String signUpUrl;

    public String getIfNeedVerify() {
        return ifNeedVerify;
    }

    public void setIfNeedVerify(String ifNeedVerify) {
        this.ifNeedVerify = ifNeedVerify;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getEANumber() {
        return EANumber;
    }

    public void setEANumber(String EANumber) {
        this.EANumber = EANumber;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {

        this.returnCode = returnCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getTradeState() {
        return tradeState;
    }

    public void setTradeState(String tradeState) {
        this.tradeState = tradeState;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public long getChannelNumber() {
        return channelNumber;
    }

    public void setChannelNumber(long channelNumber) {
        this.channelNumber = channelNumber;
    }

    private String fullName;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    private String groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * ifApplyGroup and ifUploadWork are primitive booleans, so both a missing key and a JSON null
     * leave them false.
     */
    private boolean ifApplyGroup;

    public boolean isIfApplyGroup() {
        return ifApplyGroup;
    }

    public void setIfApplyGroup(boolean ifApplyGroup) {
        this.ifApplyGroup = ifApplyGroup;
    }

    private String applyGroupStr;

    public String getApplyGroupStr() {
        return applyGroupStr;
    }

    public void setApplyGroupStr(String applyGroupStr) {
        this.applyGroupStr = applyGroupStr;
    }

    private boolean ifUploadWork;

    public boolean isIfUploadWork() {
        return ifUploadWork;
    }

    public void setIfUploadWork(boolean ifUploadWork) {
        this.ifUploadWork = ifUploadWork;
    }

    /**
     * The boolean field isFirst is exposed through isFirst() and setFirst(), following the bean
     * naming for a boolean property called first.
     */
    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    /**
     * The New...Number counters are public ints with capitalized names, so their JSON keys must
     * match that case exactly, such as NewSysInfoNumber.
     */
    public int NewSysInfoNumber;//新的通知的数量
    public int NewCommentNumber;//新的评论数量
    public int NewLikeNumber;//新的赞数量
    public int NewCommentCommentNumber;//新的评论@数量
    /**
     * ifMyCollected is a long, so a JSON true or false under that key makes the parse fail; it
     * reads 0 when absent.
     */
    public long ifMyCollected;//是否被自己收藏过
    public String uploadType;
    public int NewVisitorNumber;//新的游客访问
    public List<TagsBean> tags;
    /**
     * totalElements is held as a String, so a numeric JSON value is kept as its text: 25 is read
     * as "25".
     */
    public String totalElements;

}
