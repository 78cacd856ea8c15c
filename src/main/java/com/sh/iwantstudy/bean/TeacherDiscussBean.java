/*
 * Holds one entry of a discussion feed. The type value tells which constructor built the entry and
 * so which fields are set: the seven-argument constructor fills the sender fields, and the
 * two-argument ones fill either a text or a recorder. All fields are public and mutable.
 */
package com.sh.iwantstudy.bean;

import java.io.Serializable;

public class TeacherDiscussBean implements Serializable {
    public int type; // 0,1,2 三种类型  0为主讲人评论,1为录音的TTS播放消息,2为学生评论
    public String picfrom;
    public String namefrom;
    public int isTeacher; // 1是主讲人
    public String timefrom;
    public String chatfrom;
    public String goodnum; // 赞这条消息的人数
    public String chat; // 文字
    public Recorder recorder; // 录音对象
    public String id; // 讨论id
    /**
     * Sets only type and the sender fields, so chat, recorder and id stay null.
     */
    public TeacherDiscussBean(int type, String picfrom, String namefrom, int isTeacher,
                              String timefrom, String chatfrom, String goodnum) {
        this.type = type;
        this.picfrom = picfrom;
        this.namefrom = namefrom;
        this.isTeacher = isTeacher;
        this.timefrom = timefrom;
        this.chatfrom = chatfrom;
        this.goodnum = goodnum;
    }
    /**
     * Sender fields stay null and isTeacher stays 0, so a text entry never counts as the main
     * speaker's.
     */
    public TeacherDiscussBean(int type, String chat) {
        this.type = type;
        this.chat = chat;
    }
    /**
     * Only type and recorder are set; every other field keeps its default of null or 0.
     */
    public TeacherDiscussBean(int type, Recorder recorder) {
        this.type = type;
        this.recorder = recorder;
    }
}
