/*
 * Holds one home-page item as Gson maps it from JSON, plus a few extra fields, with one getter and
 * setter per field. Most fields carry a @SerializedName equal to their own name; the five custom
 * lists and customShowThirdAd carry none. Getters and setters only read and store references, so a
 * list returned by a getter is the bean's own list, and changes to it show here. Being
 * Serializable, it can be written with Java serialization only if every referenced bean type is
 * Serializable too.
 */
package com.sh.iwantstudy.contract.commonnew;

import com.google.gson.annotations.SerializedName;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MatchProgressBean;
import com.sh.iwantstudy.bean.MediasBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.bean.TopicLabelCommonBean;
import com.sh.iwantstudy.bean.VoteBean;

import java.io.Serializable;
import java.util.List;

public class HomePageCommonBean implements Serializable{

    /**
     * Primitive flags such as isLike keep false when the key is missing or null in the JSON, so
     * absent and false look the same.
     */
    @SerializedName("isLike")
    private boolean isLike;
    @SerializedName("isGrade")
    private boolean isGrade;
    /**
     * likeCount is a boxed Long, so a missing key leaves it null: for JSON without likeCount,
     * getLikeCount() returns null, and assigning that to a long throws NullPointerException. The
     * same holds for every Long field here.
     */
    @SerializedName("likeCount")
    private Long likeCount;
    @SerializedName("title")
    private String title;
    @SerializedName("type")
    private String type;
    @SerializedName("commentCount")
    private Long commentCount;
    /**
     * createdAt, id, evaluateId and endAt are primitive longs and read 0 when absent, unlike the
     * boxed Long counts, which read null.
     */
    @SerializedName("createdAt")
    private long createdAt;
    /**
     * A missing avgGradePoint reads 0.0, which cannot be told apart from a real 0.0.
     */
    @SerializedName("avgGradePoint")
    private double avgGradePoint;
    /**
     * Nested objects such as adv, tag, user, topic and vote are null when their keys are absent,
     * so chained calls like getUser() followed by a getter need a null check.
     */
    @SerializedName("adv")
    private BannerBean adv;
    @SerializedName("text")
    private String text;
    @SerializedName("extId")
    private Long extId;
    @SerializedName("id")
    private long id;
    @SerializedName("labels")
    private List<TopicLabelCommonBean> labels;
    @SerializedName("gradeCount")
    private Long gradeCount;
    @SerializedName("voteCount")
    private Long voteCount;
    @SerializedName("tag")
    private TagsBean tag;
    /**
     * bcList, medias, labels and teachings stay null, not empty, when their keys are absent, so
     * callers must check for null before iterating.
     */
    @SerializedName("bcList")
    private List<HomePageCommentBean> bcList;
    @SerializedName("user")
    private UserCommonBean user;
    @SerializedName("isVote")
    private boolean isVote;
    @SerializedName("medias")
    private List<MediasBean> medias;
    @SerializedName("ifPayVote")
    private boolean ifPayVote;
    @SerializedName("payVoteStr")
    private String payVoteStr;
    @SerializedName("isJury")
    private boolean isJury;
    @SerializedName("topic")
    private TopicLabelCommonBean topic;
    @SerializedName("evaluateId")
    private long evaluateId;
    @SerializedName("evaluateTitle")
    private String evaluateTitle;
    @SerializedName("endAt")
    private long endAt;
    @SerializedName("area")
    private String area;
    @SerializedName("timeInList")
    private String timeInList;
    @SerializedName("orgUserName")
    private String orgUserName;
    /**
     * charge and originalPrice are Strings, so any number parsing or arithmetic on them happens
     * outside this bean.
     */
    @SerializedName("charge")
    private String charge;
    @SerializedName("originalPrice")
    private String originalPrice;
    @SerializedName("autograph")
    private String autograph;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("teachings")
    private List<TagsBean> teachings;
    @SerializedName("vote")
    private VoteBean vote;
    @SerializedName("topNumber")
    private Long topNumber;
    private List<BannerBean> customAdlist;//自定义  广告条位
    private List<BannerBean> customHomeGuideList;//自定义  首页教程
    private List<MatchProgressBean> customMatchProgressList;//自定义  赛事进度
    private List<TopicCommonBean> topicRecommend;//自定义   推荐的话题
    private List<MatchNewBean> customMineMatchList;//自定义   我的赛事
    @SerializedName("voteEndAt")
    private Long voteEndAt;//投票结束时间穿透
    @SerializedName("voteBeginAt")
    private Long voteBeginAt;//投票开始时间穿透

    /**
     * This flag has no annotation and starts false, so it stays false unless setCustomShowThirdAd
     * is called or a key with the same name appears in the JSON.
     */
    private boolean customShowThirdAd;//自定义属性：第三方支付界面，是否展示广告

    /**
     * The boolean is-fields get accessors that repeat the prefix, as isIsLike/setIsLike, isIsGrade
     * and isIsVote; isJury/setJury is the one exception.
     */
    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean like) {
        isLike = like;
    }

    public boolean isIsGrade() {
        return isGrade;
    }

    public void setIsGrade(boolean grade) {
        isGrade = grade;
    }

    public Long getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Long likeCount) {
        this.likeCount = likeCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Long commentCount) {
        this.commentCount = commentCount;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public double getAvgGradePoint() {
        return avgGradePoint;
    }

    public void setAvgGradePoint(double avgGradePoint) {
        this.avgGradePoint = avgGradePoint;
    }

    public BannerBean getAdv() {
        return adv;
    }

    public void setAdv(BannerBean adv) {
        this.adv = adv;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Long getExtId() {
        return extId;
    }

    public void setExtId(Long extId) {
        this.extId = extId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Long getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(Long voteCount) {
        this.voteCount = voteCount;
    }

    public TagsBean getTag() {
        return tag;
    }

    public void setTag(TagsBean tag) {
        this.tag = tag;
    }

    public Long getGradeCount() {
        return gradeCount;
    }

    public void setGradeCount(Long gradeCount) {
        this.gradeCount = gradeCount;
    }

    public UserCommonBean getUser() {
        return user;
    }

    public void setUser(UserCommonBean user) {
        this.user = user;
    }

    public boolean isIsVote() {
        return isVote;
    }

    public void setIsVote(boolean vote) {
        isVote = vote;
    }

    public List<HomePageCommentBean> getBcList() {
        return bcList;
    }

    public void setBcList(List<HomePageCommentBean> bcList) {
        this.bcList = bcList;
    }

    public List<MediasBean> getMedias() {
        return medias;
    }

    public void setMedias(List<MediasBean> medias) {
        this.medias = medias;
    }

    public List<TopicLabelCommonBean> getLabels() {
        return labels;
    }

    public void setLabels(List<TopicLabelCommonBean> labels) {
        this.labels = labels;
    }

    public boolean isIfPayVote() {
        return ifPayVote;
    }

    public void setIfPayVote(boolean ifPayVote) {
        this.ifPayVote = ifPayVote;
    }

    public String getPayVoteStr() {
        return payVoteStr;
    }

    public void setPayVoteStr(String payVoteStr) {
        this.payVoteStr = payVoteStr;
    }

    public boolean isJury() {
        return isJury;
    }

    public void setJury(boolean jury) {
        isJury = jury;
    }

    public TopicLabelCommonBean getTopic() {
        return topic;
    }

    public void setTopic(TopicLabelCommonBean topic) {
        this.topic = topic;
    }

    public long getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(long evaluateId) {
        this.evaluateId = evaluateId;
    }

    public String getEvaluateTitle() {
        return evaluateTitle;
    }

    public void setEvaluateTitle(String evaluateTitle) {
        this.evaluateTitle = evaluateTitle;
    }

    public long getEndAt() {
        return endAt;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTimeInList() {
        return timeInList;
    }

    public void setTimeInList(String timeInList) {
        this.timeInList = timeInList;
    }

    public String getOrgUserName() {
        return orgUserName;
    }

    public void setOrgUserName(String orgUserName) {
        this.orgUserName = orgUserName;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<TagsBean> getTeachings() {
        return teachings;
    }

    public void setTeachings(List<TagsBean> teachings) {
        this.teachings = teachings;
    }

    public VoteBean getVote() {
        return vote;
    }

    public void setVote(VoteBean vote) {
        this.vote = vote;
    }


    public Long getTopNumber() {
        return topNumber;
    }

    public void setTopNumber(Long topNumber) {
        this.topNumber = topNumber;
    }

    public List<BannerBean> getCustomAdlist() {
        return customAdlist;
    }

    public void setCustomAdlist(List<BannerBean> customAdlist) {
        this.customAdlist = customAdlist;
    }

    public List<BannerBean> getCustomHomeGuideList() {
        return customHomeGuideList;
    }

    public void setCustomHomeGuideList(List<BannerBean> customHomeGuideList) {
        this.customHomeGuideList = customHomeGuideList;
    }

    public List<TopicCommonBean> getTopicRecommend() {
        return topicRecommend;
    }

    public void setTopicRecommend(List<TopicCommonBean> topicRecommend) {
        this.topicRecommend = topicRecommend;
    }

    public List<MatchNewBean> getCustomMineMatchList() {
        return customMineMatchList;
    }

    public void setCustomMineMatchList(List<MatchNewBean> customMineMatchList) {
        this.customMineMatchList = customMineMatchList;
    }

    public List<MatchProgressBean> getCustomMatchProgressList() {
        return customMatchProgressList;
    }

    public void setCustomMatchProgressList(List<MatchProgressBean> customMatchProgressList) {
        this.customMatchProgressList = customMatchProgressList;
    }

    /**
     * Returns null when the JSON had no voteEndAt, so any comparison against a time must check for
     * null first; voteBeginAt below behaves the same.
     */
    public Long getVoteEndAt() {
        return voteEndAt;
    }

    public void setVoteEndAt(Long voteEndAt) {
        this.voteEndAt = voteEndAt;
    }

    public Long getVoteBeginAt() {
        return voteBeginAt;
    }

    public void setVoteBeginAt(Long voteBeginAt) {
        this.voteBeginAt = voteBeginAt;
    }

    public boolean isCustomShowThirdAd() {
        return customShowThirdAd;
    }

    public void setCustomShowThirdAd(boolean customShowThirdAd) {
        this.customShowThirdAd = customShowThirdAd;
    }
}
