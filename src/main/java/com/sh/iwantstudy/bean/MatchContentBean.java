/*
 * Represents one content item in a contest's tiered view, parsed by Gson. It carries a type
 * string, an int id and six optional sub-beans keyed work, chat, news, notic, picWall and ztNew.
 * Nothing in the class ties type to which sub-bean is filled, so readers check the one they need
 * for null.
 */
package com.sh.iwantstudy.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 比赛层级内容的bean
 */
public class MatchContentBean implements Serializable {
    //对应内容项的哪一个
    @SerializedName("work")
    private HomeCommonBean work;
    @SerializedName("chat")
    private MatchChatBean chat;
    @SerializedName("news")
    private MatchNewsBean news;
    /**
     * news and notic share the MatchNewsBean type but bind to separate keys, so an item under
     * notic never lands in news.
     */
    @SerializedName("notic")
    private MatchNewsBean notic;
    @SerializedName("picWall")
    private PicWallBean picWall;
    @SerializedName("ztNew")
    private ZTNewsBean ztNew;
    //分类
    @SerializedName("type")
    private String type;
    //bean对应的id
    @SerializedName("id")
    private int id;


    /********
     * 构造器
     ******/
    public MatchContentBean(String type) {
        // There is no no-argument constructor, so Gson builds parsed instances without running
        // this one, and their type comes only from the JSON key.
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    public HomeCommonBean getWork() {
        return work;
    }

    public void setWork(HomeCommonBean work) {
        this.work = work;
    }

    public MatchChatBean getChat() {
        return chat;
    }

    public void setChat(MatchChatBean chat) {
        this.chat = chat;
    }


    public MatchNewsBean getNews() {
        return news;
    }

    public void setNews(MatchNewsBean news) {
        this.news = news;
    }

    public MatchNewsBean getNotic() {
        return notic;
    }

    public void setNotic(MatchNewsBean notic) {
        this.notic = notic;
    }


    public PicWallBean getPicWall() {
        return picWall;
    }

    public void setPicWall(PicWallBean picWall) {
        this.picWall = picWall;
    }

    public ZTNewsBean getZtNew() {
        return ztNew;
    }

    public void setZtNew(ZTNewsBean ztNew) {
        this.ztNew = ztNew;
    }
}
