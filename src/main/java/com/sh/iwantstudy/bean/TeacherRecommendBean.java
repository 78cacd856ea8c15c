/*
 * Public-field holder for a recommended teacher's tag texts, name, autograph and favourite count.
 */
package com.sh.iwantstudy.bean;

public class TeacherRecommendBean {
    public String[] teachingTexts; // 用于显示推荐标签
    public String name; // 老师姓名
    public String autograph;
    public long number; // 收藏用户个数
}
