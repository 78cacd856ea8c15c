/*
 * Immutable once built; subscribers must null-check both lists, since each constructor fills at
 * most one of them.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

/**
 * EventBus event carrying one tab's list in my
 * content lists. Title first: content items; list first: user items; no arguments: empty.
 */
public class MineTabContentListEvent {

    private String title;
    private List<HomeCommonBean> data;
    private List<UserBean> userData;

    public MineTabContentListEvent() {
    }

    public MineTabContentListEvent(String title, List<HomeCommonBean> data) {
        this.title = title;
        this.data = data;
    }

    /**
     * The parameter order is swapped relative to the other constructor because both take a List
     * and a String. With the same order, the two would have the same erased signature and would
     * not compile.
     */
    public MineTabContentListEvent(List<UserBean> userData, String title) {
        this.userData = userData;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<HomeCommonBean> getData() {
        return data;
    }

    public List<UserBean> getUserData() {
        return userData;
    }
}
