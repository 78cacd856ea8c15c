/*
 * Flat, mostly read-only holder whose meaning depends on which fields the reply fills. A feed
 * card, a comment, a visitor and a page of results all arrive as this one class, so a reader must
 * check type, or the relevant field for null, before use. The class nests into itself through
 * quote, blog, taoluns, content and the review comment of DianpingshowinlistBean, so one parsed
 * reply can form a tree of these objects. Setters exist only for fields the client changes after
 * parsing: the type, the interaction counts and flags, and the client-side header lists.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

/**
 * The all-purpose item of the app's feeds. One class
 * holds a post / work / special / vote / activity / match card, a comment, a notification or a
 * visitor, a banner entry, a score reply, and (for paged replies) a page with content and
 * totalElements. The custom* lists are filled in on the client for header rows.
 */
public class HomeCommonBean {

    private long id;
    /**
     * Has a setter, so client code can relabel an item after parsing, and anything that branches
     * on type then treats it as the new kind.
     */
    private String type;
    private String title;
    private String text;
    private String url;
    private String detail;
    private String kide;
    private int operatePoint;
    /**
     * createdAt and modifiedAt are primitives, so an absent time reads 0, not null.
     */
    private long createdAt;
    private long modifiedAt;
    private UserBean user;
    /**
     * medias, tags, topics and labels are lists that may each be null when absent; nothing here
     * turns null into an empty list.
     */
    private List<MediasBean> medias;
    private List<TagsBean> tags;
    private List<TopicLabelCommonBean> topics;
    private List<TopicLabelCommonBean> labels;
    private List<TagsBean> teachingTagDtos;
    /**
     * Boxed and may be null, unlike blogId, activityId and evaluateId below, which read 0 when
     * absent.
     */
    private Long extId;
    private long blogId;
    private long activityId;
    private long evaluateId;
    private String evaluateType;
    private EvaluateApplyBean evaluateApply;
    private HomeEvaluateBean evaluate;
    private EvaluateGroupBean evaluateGroup;
    private MineActivityBean activity;
    private VoteInfoBean vote;
    private DianpingshowinlistBean dianpingshowinlist;
    private List<LaoshidianpingsBean> laoshidianpings;
    private TeacherRecommendBean teacher;
    private TopNumberBean topNumbers;
    /**
     * topNumber, an Integer, and topNumbers, a TopNumberBean, are distinct fields of different
     * types despite their similar names.
     */
    private Integer topNumber;
    private ReferenceBean reference;
    /**
     * quote and blog are items of this same class, so an item may wrap another item, and each
     * level needs its own null check.
     */
    private HomeCommonBean quote;
    private HomeCommonBean blog;
    private String quoteName;
    /**
     * Holds child items of this class; nothing here replaces a null list with an empty one.
     */
    private List<HomeCommonBean> taoluns;
    private List<LikesBean> likes;
    /**
     * ifMyLiked and ifMyCollected are longs with setters, not booleans, so their state is a number
     * that callers compare rather than test as true or false.
     */
    private long ifMyLiked;
    private long ifMyCollected;
    /**
     * ifVote and voteNum are boxed Longs with setters, so they may be null from the reply; raising
     * the count after a vote needs a guard such as setVoteNum(voteNum == null ? 1 : voteNum + 1).
     */
    private Long ifVote;
    private Long voteNum;
    /**
     * voteBeginAt and voteEndAt are boxed, so a null bound means the reply gave none; they are
     * separate from beginAt and endAt further down.
     */
    private Long voteBeginAt;
    private Long voteEndAt;
    private Boolean ifPayVote;
    private String payVoteStr;
    /**
     * zaned is an int while hearted and myHearted are longs; each has a setter so that counts can
     * be adjusted in place, for example hearted going from 12 to 13 after a tap.
     */
    private int zaned;
    private long hearted;
    private long myHearted;
    /**
     * graded and gradedStr both have setters, so a screen that changes the grade must update the
     * number and its text together, or the two will disagree.
     */
    private Long graded;
    private String gradedStr;
    private boolean ifCurrentUserGrade;
    private boolean ifCurrentUserIsThisEvaluateJury;
    /**
     * These three are boxed Booleans whose getters return Boolean, so writing if
     * (item.isIfCurrent()) throws a NullPointerException when the field was absent.
     */
    private Boolean ifNewEvaluate;
    private Boolean ifCurrent;
    private Boolean ifInTime;
    private boolean currentEvaluateApplyWork;
    /**
     * looked and commited are primitive counts with getters only, so unlike the like and heart
     * counts they are not changed in place.
     */
    private long looked;
    private long commited;
    private String shareUrl;
    private String appShareUrl;
    private String extUrl;
    private String mediaUrl;
    private String target;
    private String targetType;
    /**
     * A Long here, while BannerBean keeps its targetId as a String, so copying between the two
     * needs a conversion.
     */
    private Long targetId;
    /**
     * Untyped like BannerBean's field of the same name, so readers must test the runtime type
     * before casting.
     */
    private Object targetKide;
    private String targetUrl;
    private Boolean circle;
    /**
     * Nests a full BannerBean that is separate from the target fields of this item.
     */
    private BannerBean ad;
    private String msg;
    private String showType;
    private String avatar;
    private String avatarType;
    private long lastVisitAt;
    /**
     * number and userNumber are both primitive longs, so an absent one reads 0, which callers
     * cannot tell apart from a real 0.
     */
    private long number;
    private long userNumber;
    private String name;
    private String showName;
    private String gender;
    private String birthYear;
    private String addressCity;
    private String autograph;
    private String pingxueTitle;
    private long fansNumber;
    /**
     * A long, not a boolean, so it is compared as a number.
     */
    private long ifJury;
    private String orgName;
    private boolean ifHasOrg;
    private String region;
    private int applyState;
    /**
     * Primitives, so an item without a time window reads 0 for both, and no order between beginAt
     * and endAt is enforced.
     */
    private long beginAt;
    private long endAt;
    private String timeInList;
    /**
     * charge and originalPrice are kept as text, so comparing prices requires parsing them first.
     */
    private String charge;
    private String originalPrice;
    /**
     * A primitive boolean, so an absent flag reads false, unlike the boxed ifPayVote above.
     */
    private boolean ifNeedPay;
    /**
     * content holds this page's items and totalElements the count over all pages, for example 10
     * items out of 35 in all.
     */
    private List<HomeCommonBean> content;
    private long totalElements;
    /**
     * Also has a setter, so like the custom lists below it can be attached on the client.
     */
    private List<TopicCommonBean> topicRecommend;
    private List<BannerBean> customAdlist;
    private List<BannerBean> customHomeGuideList;
    private List<MatchNewBean> customMineMatchList;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getDetail() {
        return detail;
    }

    public String getKide() {
        return kide;
    }

    public int getOperatePoint() {
        return operatePoint;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getModifiedAt() {
        return modifiedAt;
    }

    public UserBean getUser() {
        return user;
    }

    public List<MediasBean> getMedias() {
        return medias;
    }

    public List<TagsBean> getTags() {
        return tags;
    }

    public List<TopicLabelCommonBean> getTopics() {
        return topics;
    }

    public List<TopicLabelCommonBean> getLabels() {
        return labels;
    }

    public List<TagsBean> getTeachingTagDtos() {
        return teachingTagDtos;
    }

    public Long getExtId() {
        return extId;
    }

    public long getBlogId() {
        return blogId;
    }

    public long getActivityId() {
        return activityId;
    }

    public long getEvaluateId() {
        return evaluateId;
    }

    public String getEvaluateType() {
        return evaluateType;
    }

    public EvaluateApplyBean getEvaluateApply() {
        return evaluateApply;
    }

    public HomeEvaluateBean getEvaluate() {
        return evaluate;
    }

    public EvaluateGroupBean getEvaluateGroup() {
        return evaluateGroup;
    }

    public MineActivityBean getActivity() {
        return activity;
    }

    public VoteInfoBean getVote() {
        return vote;
    }

    public DianpingshowinlistBean getDianpingshowinlist() {
        return dianpingshowinlist;
    }

    public List<LaoshidianpingsBean> getLaoshidianpings() {
        return laoshidianpings;
    }

    public TeacherRecommendBean getTeacher() {
        return teacher;
    }

    public TopNumberBean getTopNumbers() {
        return topNumbers;
    }

    public Integer getTopNumber() {
        return topNumber;
    }

    public ReferenceBean getReference() {
        return reference;
    }

    public HomeCommonBean getQuote() {
        return quote;
    }

    public HomeCommonBean getBlog() {
        return blog;
    }

    public String getQuoteName() {
        return quoteName;
    }

    public List<HomeCommonBean> getTaoluns() {
        return taoluns;
    }

    public List<LikesBean> getLikes() {
        return likes;
    }

    public void setLikes(List<LikesBean> likes) {
        this.likes = likes;
    }

    public long getIfMyLiked() {
        return ifMyLiked;
    }

    public void setIfMyLiked(long ifMyLiked) {
        this.ifMyLiked = ifMyLiked;
    }

    public long getIfMyCollected() {
        return ifMyCollected;
    }

    public void setIfMyCollected(long ifMyCollected) {
        this.ifMyCollected = ifMyCollected;
    }

    public Long getIfVote() {
        return ifVote;
    }

    public void setIfVote(Long ifVote) {
        this.ifVote = ifVote;
    }

    public Long getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(Long voteNum) {
        this.voteNum = voteNum;
    }

    public Long getVoteBeginAt() {
        return voteBeginAt;
    }

    public Long getVoteEndAt() {
        return voteEndAt;
    }

    public Boolean getIfPayVote() {
        return ifPayVote;
    }

    public String getPayVoteStr() {
        return payVoteStr;
    }

    public int getZaned() {
        return zaned;
    }

    public void setZaned(int zaned) {
        this.zaned = zaned;
    }

    public long getHearted() {
        return hearted;
    }

    public void setHearted(long hearted) {
        this.hearted = hearted;
    }

    public long getMyHearted() {
        return myHearted;
    }

    public void setMyHearted(long myHearted) {
        this.myHearted = myHearted;
    }

    public Long getGraded() {
        return graded;
    }

    public void setGraded(Long graded) {
        this.graded = graded;
    }

    public String getGradedStr() {
        return gradedStr;
    }

    public void setGradedStr(String gradedStr) {
        this.gradedStr = gradedStr;
    }

    public boolean getIfCurrentUserGrade() {
        return ifCurrentUserGrade;
    }

    public void setIfCurrentUserGrade(boolean ifCurrentUserGrade) {
        this.ifCurrentUserGrade = ifCurrentUserGrade;
    }

    public boolean getIfCurrentUserIsThisEvaluateJury() {
        return ifCurrentUserIsThisEvaluateJury;
    }

    public Boolean getIfNewEvaluate() {
        return ifNewEvaluate;
    }

    public Boolean isIfCurrent() {
        return ifCurrent;
    }

    public Boolean isIfInTime() {
        return ifInTime;
    }

    public boolean isCurrentEvaluateApplyWork() {
        return currentEvaluateApplyWork;
    }

    public long getLooked() {
        return looked;
    }

    public long getCommited() {
        return commited;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getAppShareUrl() {
        return appShareUrl;
    }

    public String getExtUrl() {
        return extUrl;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getTarget() {
        return target;
    }

    public String getTargetType() {
        return targetType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public Object getTargetKide() {
        return targetKide;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public Boolean getCircle() {
        return circle;
    }

    public BannerBean getAd() {
        return ad;
    }

    public String getMsg() {
        return msg;
    }

    public String getShowType() {
        return showType;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarType() {
        return avatarType;
    }

    public long getLastVisitAt() {
        return lastVisitAt;
    }

    public long getNumber() {
        return number;
    }

    public long getUserNumber() {
        return userNumber;
    }

    public String getName() {
        return name;
    }

    public String getShowName() {
        return showName;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public String getAutograph() {
        return autograph;
    }

    public String getPingxueTitle() {
        return pingxueTitle;
    }

    public long getFansNumber() {
        return fansNumber;
    }

    public long getIfJury() {
        return ifJury;
    }

    public String getOrgName() {
        return orgName;
    }

    public boolean isIfHasOrg() {
        return ifHasOrg;
    }

    public String getRegion() {
        return region;
    }

    public int getApplyState() {
        return applyState;
    }

    public long getBeginAt() {
        return beginAt;
    }

    public long getEndAt() {
        return endAt;
    }

    public String getTimeInList() {
        return timeInList;
    }

    public String getCharge() {
        return charge;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public boolean isIfNeedPay() {
        return ifNeedPay;
    }

    public List<HomeCommonBean> getContent() {
        return content;
    }

    public long getTotalElements() {
        return totalElements;
    }

    public List<TopicCommonBean> getTopicRecommend() {
        return topicRecommend;
    }

    public void setTopicRecommend(List<TopicCommonBean> topicRecommend) {
        this.topicRecommend = topicRecommend;
    }

    public List<BannerBean> getCustomAdlist() {
        return customAdlist;
    }

    public void setCustomAdlist(List<BannerBean> customAdlist) {
        this.customAdlist = customAdlist;
    }

    public void setCustomHomeGuideList(List<BannerBean> customHomeGuideList) {
        this.customHomeGuideList = customHomeGuideList;
    }

    public List<MatchNewBean> getCustomMineMatchList() {
        return customMineMatchList;
    }

    public void setCustomMineMatchList(List<MatchNewBean> customMineMatchList) {
        this.customMineMatchList = customMineMatchList;
    }

    /**
     * The group match of an evaluate-group card.
     */
    public static class EvaluateGroupBean {

        private long id;
        private String title;
        private String area;
        /**
         * Display text taken from the reply, while beginAt and endAt below hold the raw times.
         */
        private String showTime;
        private String orgName;
        private String charge;
        private String originalPrice;
        private long beginAt;
        private long endAt;
        /**
         * A single MediasBean, not a list like the outer medias field.
         */
        private MediasBean media;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getArea() {
            return area;
        }

        public String getShowTime() {
            return showTime;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getCharge() {
            return charge;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public long getBeginAt() {
            return beginAt;
        }

        public long getEndAt() {
            return endAt;
        }

        public MediasBean getMedia() {
            return media;
        }
    }

    /**
     * The vote of a vote post: its questions and whether the user has voted ("YES").
     */
    public static class VoteInfoBean {

        private long id;
        /**
         * Plain text, so test it with "YES".equals(ifVoted), which also handles null.
         */
        private String ifVoted;
        /**
         * May be null; nothing here puts an empty list in its place.
         */
        private List<VoteQuestionBean> questions;

        public long getId() {
            return id;
        }

        public String getIfVoted() {
            return ifVoted;
        }

        public List<VoteQuestionBean> getQuestions() {
            return questions;
        }
    }

    /**
     * The review shown under a work in the feed; the review itself is a comment item.
     */
    public static class DianpingshowinlistBean {

        /**
         * Again a HomeCommonBean, so the review carries its own user, text and time fields.
         */
        private HomeCommonBean comment;

        public HomeCommonBean getComment() {
            return comment;
        }
    }
}
