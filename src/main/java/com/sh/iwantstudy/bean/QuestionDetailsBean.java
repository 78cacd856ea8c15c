/*
 * Comment record in which every field is read-only except ifMyLiked and likes, whose setters let a
 * caller change the like state on the existing instance without building a new one.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

/**
 * One comment of a post's teacher discussion, with its
 * author, text or media and its likes.
 */
public class QuestionDetailsBean {

    private long id;
    private String text;
    private long createdAt;
    private boolean fake;
    /**
     * ifJury is an int flag, not a boolean, so callers compare it against a number.
     */
    private int ifJury;
    /**
     * ifMyLiked is a long, not a boolean, and reads as zero when unset.
     */
    private long ifMyLiked;
    private UserBean user;
    private List<MediasBean> medias;
    private List<LikesBean> likes;

    public long getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public boolean getFake() {
        return fake;
    }

    public int getIfJury() {
        return ifJury;
    }

    public long getIfMyLiked() {
        return ifMyLiked;
    }

    public void setIfMyLiked(long ifMyLiked) {
        this.ifMyLiked = ifMyLiked;
    }

    public UserBean getUser() {
        return user;
    }

    public List<MediasBean> getMedias() {
        return medias;
    }

    public List<LikesBean> getLikes() {
        return likes;
    }

    public void setLikes(List<LikesBean> likes) {
        this.likes = likes;
    }
}
