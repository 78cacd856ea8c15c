/*
 * Holds a tab title and that tab's list of users, with no setters. Receivers compare getTitle with
 * their own title so each takes only its own list.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.bean.UserBean;

import java.util.List;

/**
 * EventBus event carrying the recommended users of one
 * tab (by its title) from RecommendTabFragment to its RecommendFragment.
 */
public class RecommendUserEvent {

    private String title;
    private List<UserBean> userData;

    public RecommendUserEvent(String title, List<UserBean> userData) {
        this.title = title;
        this.userData = userData;
    }

    public String getTitle() {
        return title;
    }

    public List<UserBean> getUserData() {
        return userData;
    }
}
