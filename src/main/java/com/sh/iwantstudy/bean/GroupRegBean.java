/*
 * Holds one group-registration record decoded by Gson. Each field has a @SerializedName key equal
 * to its JSON name, so a Java field can be renamed freely, but changing an annotation string
 * changes which JSON key fills it. There is no logic beyond plain getters and setters: Gson fills
 * the fields by reflection, and callers read them back through the accessors. Several fields are
 * lists or single objects of other bean types, which Gson decodes recursively. The class is
 * Serializable, so a whole record can go through Java serialization provided every object it
 * references is serializable too.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson creates an empty instance through the implicit no-argument constructor and sets only the
 * keys present. A missing key leaves its field at the Java default: null for strings, lists and
 * beans, 0 for numbers, false for booleans. A JSON null for an int, double or boolean field is
 * skipped the same way.
 */
public class GroupRegBean implements Serializable {
    @SerializedName("advName")
    private String advName;
    @SerializedName("title")
    private String title;

    // 申请团报的权限
    @SerializedName("applyGroupStr")
    private String applyGroupStr;

    public String getAdvName() {
        return advName;
    }

    public void setAdvName(String advName) {
        this.advName = advName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReferenceName() {
        return referenceName;
    }

    public void setReferenceName(String referenceName) {
        this.referenceName = referenceName;
    }

    public int getTeamUserPassCount() {
        return teamUserPassCount;
    }

    public void setTeamUserPassCount(int teamUserPassCount) {
        this.teamUserPassCount = teamUserPassCount;
    }

    /**
     * Gson maps the ifApplyGroup field itself, not this method, so the doubled prefix in the
     * accessor name has no effect on JSON and matters only to callers.
     */
    public boolean isIfApplyGroup() {
        return ifApplyGroup;
    }

    public void setIfApplyGroup(boolean ifApplyGroup) {
        this.ifApplyGroup = ifApplyGroup;
    }

    /**
     * Declaration order has no effect on Gson, which finds annotated fields by reflection wherever
     * they sit. This field and the next two back accessors declared above.
     */
    @SerializedName("referenceName")
    private String referenceName;
    @SerializedName("teamUserPassCount")
    private int teamUserPassCount;
    /**
     * An annotation binds to the next declaration, so the line comment between it and the field
     * does not detach it.
     */
    @SerializedName("ifApplyGroup")
    // 是否具有团报权限
    private boolean ifApplyGroup;

    public String getApplyGroupStr() {
        return applyGroupStr;
    }

    public void setApplyGroupStr(String applyGroupStr) {
        this.applyGroupStr = applyGroupStr;
    }

    public String getTeamLabels() {
        return teamLabels;
    }

    public void setTeamLabels(String teamLabels) {
        this.teamLabels = teamLabels;
    }

    /**
     * Accessors for the isTeamApply field are named isIsTeamApply and setIsTeamApply, unlike the
     * isFirst field further down, whose pair is isFirst and setFirst.
     */
    public boolean isIsTeamApply() {
        return isTeamApply;
    }

    public void setIsTeamApply(boolean isTeamApply) {
        this.isTeamApply = isTeamApply;
    }

    @SerializedName("teamLabels")
    private String teamLabels;
    @SerializedName("isTeamApply")
    private boolean isTeamApply;
    /**
     * epList and ep are decoded independently from their own keys, one as a list and one as a
     * single NewMatchFeeBean. Nothing links them, so either may be null while the other is filled.
     */
    @SerializedName("epList")
    private List<NewMatchFeeBean> epList;

    @SerializedName("ep")
    private NewMatchFeeBean ep;

    @SerializedName("parentInfoLabels")
    private String parentInfoLabels;

    public String getParentInfoLabels() {
        return parentInfoLabels;
    }

    public void setParentInfoLabels(String parentInfoLabels) {
        this.parentInfoLabels = parentInfoLabels;
    }

    public String getParentText() {
        return parentText;
    }

    public void setParentText(String parentText) {
        this.parentText = parentText;
    }

    @SerializedName("parentText")
    private String parentText;

    @SerializedName("applyGroupExt")
    private String applyGroupExt;

    public String getApplyGroupExt() {
        return applyGroupExt;
    }

    public void setApplyGroupExt(String applyGroupExt) {
        this.applyGroupExt = applyGroupExt;
    }

    public String getApplyGroupAdv() {
        return applyGroupAdv;
    }

    public void setApplyGroupAdv(String applyGroupAdv) {
        this.applyGroupAdv = applyGroupAdv;
    }

    @SerializedName("applyGroupAdv")
    private String applyGroupAdv;

    /**
     * appendPrice is a plain double with no relation enforced to the team amounts; a missing key
     * leaves it at 0.0.
     */
    public double getAppendPrice() {
        return appendPrice;
    }

    public void setAppendPrice(double appendPrice) {
        this.appendPrice = appendPrice;
    }

    @SerializedName("appendPrice")
    private double appendPrice;


    // 报名结束时间后，到作品上传截止时间之前，教师是否可以上传作品
    @SerializedName("ifUploadWork")
    private boolean ifUploadWork;

    // 需要上传的作品类型  0:图片 1：文件
    @SerializedName("uploadType")
    private String uploadType;

    @SerializedName("bigNotice")
    private String bigNotice;

    // 是否期次
    @SerializedName("isFirst")
    private boolean isFirst;

    // 是否需要实名认证  0:无需要 1:需要
    @SerializedName("verify")
    private String verify;

    @SerializedName("teamDescription")
    private String teamDescription;

    /**
     * Because evaluateId is a primitive long, an absent key and a real id of 0 both read as 0
     * here.
     */
    @SerializedName("evaluateId")
    private long evaluateId;

    @SerializedName("coverUrl")
    private String coverUrl;

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    @SerializedName("labels")
    private String labels;

    /**
     * teamAppendCount, teamAppendTotal and teamAppendPrice arrive as three separate keys and are
     * stored as sent. No code here keeps the total equal to count times price: with count 3 and
     * price 20.0, the total is 60.0 only if the payload says so. The amounts are doubles, so
     * arithmetic on them follows binary floating-point rounding.
     */
    @SerializedName("teamAppendCount")
    private int teamAppendCount;

    @SerializedName("teamAppendTotal")
    private double teamAppendTotal;

    @SerializedName("teamAppendPrice")
    private double teamAppendPrice;

    public int getTeamAppendCount() {
        return teamAppendCount;
    }

    public void setTeamAppendCount(int teamAppendCount) {
        this.teamAppendCount = teamAppendCount;
    }

    public double getTeamAppendTotal() {
        return teamAppendTotal;
    }

    public void setTeamAppendTotal(double teamAppendTotal) {
        this.teamAppendTotal = teamAppendTotal;
    }

    public double getTeamAppendPrice() {
        return teamAppendPrice;
    }

    public void setTeamAppendPrice(double teamAppendPrice) {
        this.teamAppendPrice = teamAppendPrice;
    }

    public long getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(long evaluateId) {
        this.evaluateId = evaluateId;
    }

    public List<GroupUserApplyBean> getTeamUserList() {
        return teamUserList;
    }

    public void setTeamUserList(List<GroupUserApplyBean> teamUserList) {
        this.teamUserList = teamUserList;
    }

    public List<TeamPriceListBean> getTeamPriceList() {
        return teamPriceList;
    }

    public void setTeamPriceList(List<TeamPriceListBean> teamPriceList) {
        this.teamPriceList = teamPriceList;
    }

    /**
     * The getters for teamPriceList and teamUserList return the stored list itself rather than a
     * copy, so adding or removing elements through a returned list changes this bean. Both are
     * null when the key was absent.
     */
    @SerializedName("teamPriceList")
    private List<TeamPriceListBean> teamPriceList;
    @SerializedName("teamUserList")
    private List<GroupUserApplyBean> teamUserList;


    public String getTeamDescription() {
        return teamDescription;
    }

    public void setTeamDescription(String teamDescription) {
        this.teamDescription = teamDescription;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @SerializedName("state")
    private String state;

    /*
    团队报名姓名
     */
    @SerializedName("fullName")
    private String fullName;

    /*
    团队报名组别
     */
    @SerializedName("groupName")
    private String groupName;

    /*
    团队报名项目
     */
    @SerializedName("itemName")
    private String itemName;

    /*
    团队联系电话
     */
    @SerializedName("phone")
    private String phone;

    /*
    团队id
     */
    @SerializedName("id")
    private long id;

    /*
    期数
     */
    @SerializedName("number")
    private String number;

    /*
    说明
     */
    @SerializedName("text")
    private String text;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    @SerializedName("orderNo")
    private String orderNo;

    public List<GroupCommonInfoBean> getTeamApplyList() {
        return teamApplyList;
    }

    public void setTeamApplyList(List<GroupCommonInfoBean> teamApplyList) {
        this.teamApplyList = teamApplyList;
    }

    /*
    团队报名列表
     */
    @SerializedName("teamApplyList")
    private List<GroupCommonInfoBean> teamApplyList;

    public boolean isIfUploadWork() {
        return ifUploadWork;
    }

    public void setIfUploadWork(boolean ifUploadWork) {
        this.ifUploadWork = ifUploadWork;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public String getBigNotice() {
        return bigNotice;
    }

    public void setBigNotice(String bigNotice) {
        this.bigNotice = bigNotice;
    }

    public boolean isFirst() {
        return isFirst;
    }

    /**
     * The parameter is named first, so the bare name isFirst on the left can only mean the field,
     * and no this qualifier is needed.
     */
    public void setFirst(boolean first) {
        isFirst = first;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public List<NewMatchFeeBean> getEpList() {
        return epList;
    }

    public void setEpList(List<NewMatchFeeBean> epList) {
        this.epList = epList;
    }

    public NewMatchFeeBean getEp() {
        return ep;
    }

    public void setEp(NewMatchFeeBean ep) {
        this.ep = ep;
    }

    /*
    团队报名价格
     */
    @SerializedName("teamPrice")
    private double teamPrice;

    /*
    团队报名总价
     */
    @SerializedName("teamTotal")
    private double teamTotal;

    /*
    团队报名人数
     */
    @SerializedName("teamCount")
    private int teamCount;

    /**
     * teamPrice, teamTotal and teamCount are also independent values taken from their own keys. A
     * payload of price 50.0, count 4 and total 180.0 is kept exactly as given, since no accessor
     * derives or checks one from the others.
     */
    public double getTeamPrice() {
        return teamPrice;
    }

    public void setTeamPrice(double teamPrice) {
        this.teamPrice = teamPrice;
    }

    public double getTeamTotal() {
        return teamTotal;
    }

    public void setTeamTotal(double teamTotal) {
        this.teamTotal = teamTotal;
    }

    public int getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(int teamCount) {
        this.teamCount = teamCount;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTeamPriceDesc() {
        return teamPriceDesc;
    }

    public void setTeamPriceDesc(String teamPriceDesc) {
        this.teamPriceDesc = teamPriceDesc;
    }

    @SerializedName("teamPriceDesc")
    private String teamPriceDesc;

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
