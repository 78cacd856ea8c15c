/*
 * Holds one message-list entry in public, Serializable fields. Its two constructors fill different
 * subsets of them.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * 消息列表消息
 */
public class NewsCommonBean implements Serializable {
    public int id;
    //姓名
    public String name;
    //头像url
    public String icon;
    //喜欢，评论，报名类型
    public int isGoodType;
    //时间
    public String time;
    //性别
    public String sex;
    //年龄
    public String age;




    /**
     * Leaves isGoodType and id at 0.
     */
    public NewsCommonBean(String name, String icon, String sex, String age, String time) {
        this.name = name;
        this.icon = icon;
        this.sex = sex;
        this.age = age;
        this.time = time;
    }

    /**
     * Leaves sex and age null and id 0, unlike the constructor above, which sets those two instead
     * of isGoodType.
     */
    public NewsCommonBean(String name, String icon, int isGoodType, String time) {
        this.name = name;
        this.icon = icon;
        this.isGoodType = isGoodType;
        this.time = time;
    }
}
