/*
 * Public-field holder for one discussion entry. The constructor sets every field except id, which
 * stays 0 until it is assigned directly.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

/**
 * 竞赛首页   问题讨论区
 */

public class DiscussAreaBean implements Serializable {

    public int type;    // 1:置顶  2：热点
    public String path; //头像地址
    public String name; //提问人
    public int isTeacher; //0 1
    public String time; //提问时间
    /**
     * The count is kept as a String and never parsed here.
     */
    public String num; //评论数量
    public String content; //提问内容
    public int id; //文章id

    public DiscussAreaBean(int type, String path, String name, int isTeacher, String time,
                           String num, String content) {
        this.type = type;
        this.path = path;
        this.name = name;
        this.isTeacher = isTeacher;
        this.time = time;
        this.num = num;
        this.content = content;
    }

}
