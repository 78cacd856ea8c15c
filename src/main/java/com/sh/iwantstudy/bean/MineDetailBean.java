/*
 * Read-only wrapper; blogDto stays null when the entry carries no post.
 */
package com.sh.iwantstudy.bean;

/**
 * One entry of the user's likes list, holding the liked
 * post.
 */
public class MineDetailBean {

    private HomeCommonBean blogDto;

    public HomeCommonBean getBlogDto() {
        return blogDto;
    }
}
