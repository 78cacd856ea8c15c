/*
 * Holds the request values of one presenter as plain fields with getters and setters, none of
 * which validate or clear anything. A value set for one request stays in place for every later
 * request until a setter overwrites it, so a screen reusing a presenter must set every value the
 * next call reads. Fields are protected, so subclasses may also read or write them directly.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.bean.upload.UploadMedias;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * State shared by the older presenters: the screen sets the request values (token, page, ids,
 * body...) and then calls performAction; the presenter reads them back with the getters.
 */
public class BasePresenter {
    /**
     * Every field starts at its Java default (null or 0) until its setter is called; numeric ids
     * cannot tell "not set" from 0.
     */
    protected String token;
    /**
     * page and size are whatever the screen set last; nothing here advances the page.
     */
    protected int page;
    protected int size;
    protected String userId;
    /**
     * body, body1 and body2 are separate maps; setting one leaves the others as they were.
     */
    protected Map<String, String> body;
    /**
     * Raw Map, so keys and values are unchecked at compile time.
     */
    protected Map body1;
    /**
     * Has a getter but no setter here, so only subclasses, through the protected field, can fill
     * it.
     */
    protected Map<String, Object> body2;
    protected String contentId;
    protected long commentId;
    protected String text;
    protected String url;
    protected List<UploadMedias> medias;
    protected List<String> listurl;
    protected long collectionId;
    protected long extId;
    protected long blogId;
    protected String id;
    protected int tagId;
    protected long voteId;
    /**
     * Unlike parentsParmas, filled through a copy made in setActivityparams.
     */
    protected LinkedHashMap<String, String> activityparams;
    protected LinkedHashMap<String, String> parentsParmas;
    protected long evaluateId;
    protected long evaluateWorkApplyId;
    /**
     * Arrays and lists are stored by reference: changes the caller makes after setting them show
     * up in what the presenter later reads.
     */
    protected int[] secondTagIds;
    protected int[] intereseedId;
    protected long[] albumIds;
    protected String videourl;
    protected String widthAndHeight;
    protected String uploadType;
    protected long courseId;
    protected String friendId;
    protected int level;
    protected long taskId;
    protected String path;
    protected int type;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Getters return the stored objects, not copies.
     */
    public Map<String, String> getBody() {
        return body;
    }

    public void setBody(Map<String, String> body) {
        this.body = body;
    }

    public Map getBody1() {
        return body1;
    }

    public void setBody1(Map body1) {
        this.body1 = body1;
    }

    public Map<String, Object> getBody2() {
        return body2;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<UploadMedias> getMedias() {
        return medias;
    }

    public void setMedias(List<UploadMedias> medias) {
        this.medias = medias;
    }

    public List<String> getListurl() {
        return listurl;
    }

    public void setListurl(List<String> listurl) {
        this.listurl = listurl;
    }

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public long getExtId() {
        return extId;
    }

    public void setExtId(long extId) {
        this.extId = extId;
    }

    public long getBlogId() {
        return blogId;
    }

    public void setBlogId(long blogId) {
        this.blogId = blogId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public long getVoteId() {
        return voteId;
    }

    public void setVoteId(long voteId) {
        this.voteId = voteId;
    }

    /**
     * Returns the stored copy itself, so changes made through it affect later reads.
     */
    public LinkedHashMap<String, String> getActivityparams() {
        return activityparams;
    }

    /**
     * Kept as a LinkedHashMap, so the answers keep the order the screen put them in.
     */
    public void setActivityparams(HashMap<String, String> activityparams) {
        // Copies the given map, so later changes to the caller's map do not reach the presenter;
        // the copy keeps the iteration order of the map passed in, and null clears the field.
        this.activityparams = activityparams == null ? null : new LinkedHashMap<>(activityparams);
    }

    public LinkedHashMap<String, String> getParentsParmas() {
        return parentsParmas;
    }

    /**
     * Keeps the caller's map itself, not a copy.
     */
    public void setParentsParmas(LinkedHashMap<String, String> parentsParmas) {
        this.parentsParmas = parentsParmas;
    }

    public long getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(long evaluateId) {
        this.evaluateId = evaluateId;
    }

    public long getEvaluateWorkApplyId() {
        return evaluateWorkApplyId;
    }

    public void setEvaluateWorkApplyId(long evaluateWorkApplyId) {
        this.evaluateWorkApplyId = evaluateWorkApplyId;
    }

    public int[] getSecondTagIds() {
        return secondTagIds;
    }

    public void setSecondTagIds(int[] secondTagIds) {
        this.secondTagIds = secondTagIds;
    }

    public int[] getIntereseedId() {
        return intereseedId;
    }

    public void setIntereseedId(int[] intereseedId) {
        this.intereseedId = intereseedId;
    }

    public long[] getAlbumIds() {
        return albumIds;
    }

    public void setAlbumIds(long[] albumIds) {
        this.albumIds = albumIds;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

    public String getWidthAndHeight() {
        return widthAndHeight;
    }

    public void setWidthAndHeight(String widthAndHeight) {
        this.widthAndHeight = widthAndHeight;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public String getFriendId() {
        return friendId;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
