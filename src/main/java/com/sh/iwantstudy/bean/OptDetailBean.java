/*
 * Holds the display data for one operation-detail entry in public, Serializable fields. The three
 * constructors share the same fourteen leading parameters and differ only in what follows them:
 * nothing, an image list, or a video path. As a result, at most one of imgList and videoPath is
 * set by a constructor. Counts such as views, comments and isGood are stored as the Strings passed
 * in, with no parsing.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 状态操作，返回详情
 */
public class OptDetailBean implements Serializable {
    //操作详情
    public int type;//详情类型
    //操作时间
    public String date;
    //用户头像
    public String usericon;
    //用户名
    public String name;

    //性别
    public String sex;
    //年龄
    public String age;
    //是否是老师
    public int isTeacher;

    //来源
    public String from;
    //时间
    public String time;
    //城市
    public String location;
    //阅读量
    public String views;
    //评论数
    public String comments;
    //点赞数量
    public String isGood;
    //是否是精选
    public String isAddtion;
    //图片列表
    public List<String> imgList;
    //视屏地址
    public String videoPath;
    /**
     * No constructor sets id; it stays 0 unless assigned directly.
     */
    public int id;

    /**
     * Leaves imgList and videoPath null, so a view showing media must check both.
     */
    public OptDetailBean(int type, String date, String usericon, String name, String sex, String age, int isTeacher, String from, String time, String location, String views, String comments, String isGood, String isAddtion) {
        this.type = type;
        this.date = date;
        this.usericon = usericon;
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.isTeacher = isTeacher;
        this.from = from;
        this.time = time;
        this.location = location;
        this.views = views;
        this.comments = comments;
        this.isGood = isGood;
        this.isAddtion = isAddtion;
    }

    /**
     * This overload and the one below differ only in the last parameter's type, List<String>
     * versus String. A bare null literal in that position is ambiguous and will not compile
     * without a cast.
     */
    public OptDetailBean(int type, String date, String usericon, String name, String sex, String age, int isTeacher, String from, String time, String location, String views, String comments, String isGood, String isAddtion, List<String> imgList) {
        this.type = type;
        this.date = date;
        this.usericon = usericon;
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.isTeacher = isTeacher;
        this.from = from;
        this.time = time;
        this.location = location;
        this.views = views;
        this.comments = comments;
        this.isGood = isGood;
        this.isAddtion = isAddtion;
        this.imgList = imgList;
    }

    /**
     * Sets videoPath and leaves imgList null.
     */
    public OptDetailBean(int type, String date, String usericon, String name, String sex, String age, int isTeacher, String from, String time, String location, String views, String comments, String isGood, String isAddtion, String videoPath) {
        this.type = type;
        this.date = date;
        this.usericon = usericon;
        this.name = name;
        this.sex = sex;
        this.age = age;
        this.isTeacher = isTeacher;
        this.from = from;
        this.time = time;
        this.location = location;
        this.views = views;
        this.comments = comments;
        this.isGood = isGood;
        this.isAddtion = isAddtion;
        this.videoPath = videoPath;
    }
}
