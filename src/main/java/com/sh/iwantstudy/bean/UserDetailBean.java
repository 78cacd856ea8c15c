/*
 * Gson fills a user profile from the server's JSON by mapping each key through @SerializedName
 * onto a private field, and the getters and setters pass values through unchanged. Primitive
 * fields fall back to 0, 0.0 or false when a key is absent, while boxed, String, list and Object
 * fields stay null. A field's declared type therefore decides what callers must guard against.
 * Nested lists carry tag, experience and evaluation beans, and serializing the profile as a whole
 * also requires those nested beans to be serializable.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserDetailBean implements Serializable {
    /**
     * clazzTagIds : null
     * studyingTagIds : []
     * teachingTagIds : []
     * interestTagIds : []
     * studyingTags : [{"id":19,"name":"哪能是标签内容啊","type":"APP_USER_STUDYING","createdAt":1488183126000,"modifiedAt":1488183126000,"status":"ENABLE"}]
     * teachingTags : [{"id":2,"name":"茶艺","type":"APP_USER_TEACHING","createdAt":1487841469000,"modifiedAt":1487841469000,"status":"ENABLE"},{"id":18,"name":"通关小知识","type":"APP_USER_TEACHING","createdAt":1487841469000,"modifiedAt":1487841469000,"status":"ENABLE"}]
     * interestTags : [{"id":2,"name":"乒乓球","type":"APP_USER_INTEREST","createdAt":1487841469000,"modifiedAt":1487841469000,"status":"ENABLE"},{"id":4,"name":"书法","type":"APP_USER_INTEREST","createdAt":1487921856000,"modifiedAt":1487921856000,"status":"ENABLE"}]
     * fansNumber : 10
     * achievement : 满足过节费诶诶诶佛非
     * visitAt : null
     * gender : male
     * jiaoling : 2065布什非
     * birthYear : 2
     * birthMonth : 3
     * birthDay : 3
     * addressProvince :
     * createdAt : 1490084513000
     * modifiedAt : 1490084513000
     * realName :
     * idNumber :
     * school :
     * interests : 你个逗
     * teachings : 532
     * studyings : 3223
     * description : 有毒诶诶饭否非
     * experiences :
     * tese : 3438噶
     * addressCity :
     * type : APP_USER
     * regUserType : null
     * orgPic :
     * ifHasRegUser : false
     * looked : 0
     */

    @SerializedName("clazzTagIds")
    private Object clazzTagIds;
    /**
     * Declared as Object, so Gson's default handling turns a JSON number such as the sample's 10
     * into the Double 10.0. Callers must convert it through Number instead of casting it to
     * Integer.
     */
    @SerializedName("fansNumber")
    private Object fansNumber;
    @SerializedName("achievement")
    private String achievement;
    /**
     * Also Object-typed: the sample's JSON null leaves it null, and any other value is kept as the
     * generic map, list, Double, String or Boolean that Gson builds.
     */
    @SerializedName("visitAt")
    private Object visitAt;
    @SerializedName("gender")
    private String gender;
    @SerializedName("jiaoling")
    private String jiaoling;
    /**
     * Birth parts are Strings even though the sample sends numbers. Gson's String handling reads a
     * JSON number such as 2 as the text "2", so code that needs arithmetic must parse it and
     * handle empty or non-numeric text.
     */
    @SerializedName("birthYear")
    private String birthYear;
    @SerializedName("birthMonth")
    private String birthMonth;
    @SerializedName("birthDay")
    private String birthDay;
    /**
     * Address parts can arrive as empty strings, as in the sample, or as null when the key is
     * absent, so display code sees both forms of an unset value.
     */
    @SerializedName("addressProvince")
    private String addressProvince;
    /**
     * A primitive int, so a missing key leaves 0 and an absent id looks the same as an id of 0.
     */
    @SerializedName("id")
    private int id;
    /**
     * Timestamps are long because millisecond values such as 1490084513000 are far above int's
     * maximum of 2147483647.
     */
    @SerializedName("createdAt")
    private long createdAt;
    @SerializedName("modifiedAt")
    private long modifiedAt;
    /**
     * Also a long, and also 0 when the key is missing.
     */
    @SerializedName("userNumber")
    private long userNumber;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("realName")
    private String realName;
    @SerializedName("showName")
    private String showName;
    @SerializedName("idNumber")
    private String idNumber;
    @SerializedName("school")
    private String school;
    @SerializedName("interests")
    private String interests;
    @SerializedName("teachings")
    private String teachings;
    @SerializedName("studyings")
    private String studyings;
    @SerializedName("description")
    private String description;
    @SerializedName("autograph")
    private String autograph;
    @SerializedName("experiences")
    private String experiences;
    @SerializedName("tese")
    private String tese;
    @SerializedName("addressCity")
    private String addressCity;
    @SerializedName("type")
    private String type;
    @SerializedName("orgPic")
    private String orgPic;
    /**
     * A primitive boolean, so an absent key reads as false, unlike the boxed Boolean flags further
     * down, which stay null.
     */
    @SerializedName("ifHasRegUser")
    private boolean ifHasRegUser;
    /**
     * A primitive int; the sample sends 0, which is also the value when the key is absent.
     */
    @SerializedName("looked")
    private int looked;
    /**
     * Object-typed, so a JSON array here arrives as a generic list of maps, not as typed beans,
     * and callers must cast each level themselves.
     */
    @SerializedName("clazzs")
    private Object clazzs;
    @SerializedName("addressDistrict")
    private String addressDistrict;
    @SerializedName("addressDetail")
    private String addressDetail;
    /**
     * Each of the three tag lists holds TagsBean entries that Gson builds from objects carrying
     * id, name, type, timestamps and status, as in the sample. A missing key leaves the list null,
     * not empty.
     */
    @SerializedName("studyingTags")
    private List<TagsBean> studyingTags;
    @SerializedName("teachingTags")
    private List<TagsBean> teachingTags;
    @SerializedName("interestTags")
    private List<TagsBean> interestTags;
    /**
     * A wildcard list gets untyped elements, so a JSON array such as [19] comes back holding the
     * Double 19.0 rather than an Integer, and ids must be converted through Number.
     */
    @SerializedName("studyingTagIds")
    private List<?> studyingTagIds;
    @SerializedName("teachingTagIds")
    private List<?> teachingTagIds;
    @SerializedName("interestTagIds")
    private List<?> interestTagIds;
    /**
     * These text fields are kept apart from the tag lists and the plain teachings, studyings and
     * interests strings, and nothing in the class keeps them consistent with one another.
     */
    @SerializedName("studyingsText")
    private String studyingsText;
    @SerializedName("teachingsText")
    private String teachingsText;
    @SerializedName("interestsText")
    private String interestsText;
    /**
     * Object-typed, so its content is whatever generic structure Gson builds from the JSON under
     * this key.
     */
    @SerializedName("teachingTagDtos")
    private Object teachingTagDtos;
    /**
     * Typed list of ExperienceBean; null when the server omits the key.
     */
    @SerializedName("experienceList")
    private List<ExperienceBean> experienceList;
    /**
     * A boxed Boolean: an absent key or JSON null leaves it null, and isIfHasOrg returns it
     * unchanged, so unboxing the result in a condition throws NullPointerException.
     */
    @SerializedName("ifHasOrg")
    private Boolean ifHasOrg;
    @SerializedName("regUserType")
    private String regUserType;
    /**
     * Both evaluation lists use HomeCommonBean as their element type, and each is null when its
     * key is missing.
     */
    @SerializedName("evaluateList")
    private List<HomeCommonBean> evaluateList;
    @SerializedName("assistEvaluateList")
    private List<HomeCommonBean> assistEvaluateList;
    @SerializedName("orgVerifyState")
    private String orgVerifyState;

    /**
     * Nested UserBean that Gson builds from the JSON object under this key; null when the key is
     * absent.
     */
    @SerializedName("yinjian")
    private UserBean yinjian;

    public int getMember() {
        return member;
    }

    public void setMember(int member) {
        this.member = member;
    }

    private int member; // 1 是普通会员  2是刚注册就完善了信息的编委  3 表示申请，还没有成为编委  4 是编委

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    @SerializedName("grade")
    private String grade; //年级

    /**
     * Invite and share URLs are stored as plain Strings; nothing here checks their format or
     * whether they are empty.
     */
    @SerializedName("catchInviteUrl")
    private String catchInviteUrl;


    public String getCatchInviteUrl() {
        return catchInviteUrl;
    }

    public void setCatchInviteUrl(String catchInviteUrl) {
        this.catchInviteUrl = catchInviteUrl;
    }

    @SerializedName("appShareUrl")
    private String appShareUrl;
    public String getAppShareUrl() {
        return appShareUrl;
    }

    public void setAppShareUrl(String appShareUrl) {
        this.appShareUrl = appShareUrl;
    }

    @SerializedName("appShareInviteUrl")
    private String appShareInviteUrl;
    public String getAppShareInviteUrl() {
        return appShareInviteUrl;
    }

    public void setAppShareInviteUrl(String appShareInviteUrl) {
        this.appShareInviteUrl = appShareInviteUrl;
    }

    /**
     * A primitive boolean, so it reads false whenever the key is missing.
     */
    @SerializedName("ifShowTuiJian")
    private boolean ifShowTuiJian;

    public boolean isIfShowTuiJian() {
        return ifShowTuiJian;
    }

    public void setIfShowTuiJian(boolean ifShowTuiJian) {
        this.ifShowTuiJian = ifShowTuiJian;
    }

    public UserBean getYinjian() {
        return yinjian;
    }

    public void setYinjian(UserBean yinjian) {
        this.yinjian = yinjian;
    }


    @SerializedName("inviteCode")
    private String inviteCode;



    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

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

    public long getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(long userNumber) {
        this.userNumber = userNumber;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public String getTeachings() {
        return teachings;
    }

    public void setTeachings(String teachings) {
        this.teachings = teachings;
    }

    public String getStudyings() {
        return studyings;
    }

    public void setStudyings(String studyings) {
        this.studyings = studyings;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getJiaoling() {
        return jiaoling;
    }

    public void setJiaoling(String jiaoling) {
        this.jiaoling = jiaoling;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(String birthMonth) {
        this.birthMonth = birthMonth;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getInterests() {
        return interests;
    }

    public void setInterests(String interests) {
        this.interests = interests;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getTese() {
        return tese;
    }

    public void setTese(String tese) {
        this.tese = tese;
    }

    public int getLooked() {
        return looked;
    }

    public void setLooked(int looked) {
        this.looked = looked;
    }

    public String getAddressProvince() {
        return addressProvince;
    }

    public void setAddressProvince(String addressProvince) {
        this.addressProvince = addressProvince;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public String getAddressDistrict() {
        return addressDistrict;
    }

    public void setAddressDistrict(String addressDistrict) {
        this.addressDistrict = addressDistrict;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    /**
     * Returns the raw structure Gson built for an Object field, so callers must cast it to the map
     * or list shape they expect.
     */
    public Object getClazzs() {
        return clazzs;
    }

    public void setClazzs(Object clazzs) {
        this.clazzs = clazzs;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getExperiences() {
        return experiences;
    }

    public void setExperiences(String experiences) {
        this.experiences = experiences;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Object getClazzTagIds() {
        return clazzTagIds;
    }

    public void setClazzTagIds(Object clazzTagIds) {
        this.clazzTagIds = clazzTagIds;
    }

    public Object getVisitAt() {
        return visitAt;
    }

    public void setVisitAt(Object visitAt) {
        this.visitAt = visitAt;
    }

    public String getTeachingsText() {
        return teachingsText;
    }

    public void setTeachingsText(String teachingsText) {
        this.teachingsText = teachingsText;
    }

    public String getStudyingsText() {
        return studyingsText;
    }

    public void setStudyingsText(String studyingsText) {
        this.studyingsText = studyingsText;
    }

    public String getInterestsText() {
        return interestsText;
    }

    public void setInterestsText(String interestsText) {
        this.interestsText = interestsText;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getTeachingTagDtos() {
        return teachingTagDtos;
    }

    public void setTeachingTagDtos(Object teachingTagDtos) {
        this.teachingTagDtos = teachingTagDtos;
    }

    public Object getFansNumber() {
        return fansNumber;
    }

    public void setFansNumber(Object fansNumber) {
        this.fansNumber = fansNumber;
    }

    /**
     * The list getters return the stored list itself, so a caller that edits the returned list
     * changes this bean's state.
     */
    public List<TagsBean> getStudyingTags() {
        return studyingTags;
    }

    /**
     * The list setters keep the caller's list reference, so later changes to that list show
     * through this bean.
     */
    public void setStudyingTags(List<TagsBean> studyingTags) {
        this.studyingTags = studyingTags;
    }

    public List<TagsBean> getTeachingTags() {
        return teachingTags;
    }

    public void setTeachingTags(List<TagsBean> teachingTags) {
        this.teachingTags = teachingTags;
    }

    public List<TagsBean> getInterestTags() {
        return interestTags;
    }

    public void setInterestTags(List<TagsBean> interestTags) {
        this.interestTags = interestTags;
    }

    public List<?> getStudyingTagIds() {
        return studyingTagIds;
    }

    public void setStudyingTagIds(List<?> studyingTagIds) {
        this.studyingTagIds = studyingTagIds;
    }

    public List<?> getTeachingTagIds() {
        return teachingTagIds;
    }

    public void setTeachingTagIds(List<?> teachingTagIds) {
        this.teachingTagIds = teachingTagIds;
    }

    public List<?> getInterestTagIds() {
        return interestTagIds;
    }

    public void setInterestTagIds(List<?> interestTagIds) {
        this.interestTagIds = interestTagIds;
    }

    public List<ExperienceBean> getExperienceList() {
        return experienceList;
    }

    public void setExperienceList(List<ExperienceBean> experienceList) {
        this.experienceList = experienceList;
    }

    /**
     * Returns a boxed Boolean that may be null, so compare it with Boolean.TRUE instead of
     * unboxing it directly.
     */
    public Boolean isIfHasOrg() {
        return ifHasOrg;
    }

    public void setIfHasOrg(Boolean ifHasOrg) {
        this.ifHasOrg = ifHasOrg;
    }

    public boolean isIfHasRegUser() {
        return ifHasRegUser;
    }

    public void setIfHasRegUser(boolean ifHasRegUser) {
        this.ifHasRegUser = ifHasRegUser;
    }

    public String getRegUserType() {
        return regUserType;
    }

    public void setRegUserType(String regUserType) {
        this.regUserType = regUserType;
    }

    public List<HomeCommonBean> getEvaluateList() {
        return evaluateList;
    }

    public void setEvaluateList(List<HomeCommonBean> evaluateList) {
        this.evaluateList = evaluateList;
    }

    public List<HomeCommonBean> getAssistEvaluateList() {
        return assistEvaluateList;
    }

    public void setAssistEvaluateList(List<HomeCommonBean> assistEvaluateList) {
        this.assistEvaluateList = assistEvaluateList;
    }

    /**
     * These accessor names drop the "is" that the field and the JSON key "isBrandOrg" carry. Tools
     * that derive property names from accessors see "brandOrg", while Gson still reads and writes
     * "isBrandOrg". The result is null when the key is absent.
     */
    public Boolean getBrandOrg() {
        return isBrandOrg;
    }

    public void setBrandOrg(Boolean brandOrg) {
        isBrandOrg = brandOrg;
    }

    public String getOrgPic() {
        return orgPic;
    }

    public void setOrgPic(String orgPic) {
        this.orgPic = orgPic;
    }

    /**
     * A boxed Boolean again, so it returns null when the server omits the key.
     */
    public Boolean isIfFollow() {
        return ifFollow;
    }

    public void setIfFollow(Boolean ifFollow) {
        this.ifFollow = ifFollow;
    }

    /**
     * A Long rather than a long, so it can be null when no follow id was sent.
     */
    public Long getFollowId() {
        return followId;
    }

    public void setFollowId(Long followId) {
        this.followId = followId;
    }

    /**
     * These fields are declared below the accessors that use them; field order in the class has no
     * effect on Gson mapping or on serialization.
     */
    @SerializedName("ifFollow")
    private Boolean ifFollow;
    @SerializedName("followId")
    private Long followId;
    /**
     * Coordinates are primitive doubles that default to 0.0 when absent, which is itself a valid
     * coordinate, so a missing location cannot be told apart from one at 0.0, 0.0.
     */
    @SerializedName("lng")
    private double lng;
    @SerializedName("lat")
    private double lat;
    @SerializedName("isBrandOrg")
    private Boolean isBrandOrg;

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getOrgVerifyState() {
        return orgVerifyState;
    }

    public void setOrgVerifyState(String orgVerifyState) {
        this.orgVerifyState = orgVerifyState;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * A String like the other free-text fields: null when absent and passed through unchanged by
     * its accessors.
     */
    @SerializedName("remarks")
    private String remarks;
}
