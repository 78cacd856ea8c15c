/*
 * Holds a ranking type and its list of entries, with no setters. Subscribers compare getType with
 * their own type to pick out the events meant for them.
 */
package com.sh.iwantstudy.activity.newmatch;

import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;

import java.util.List;

/**
 * EventBus event carrying one ranking page from
 * WorkRankTabFragment to the WorkRankFragment of the same type (1 total, 2 week, 3 month, 4 jury).
 */
public class NewMatchEvent {

    private int type;
    private List<HomePageCommonBean> data;

    public NewMatchEvent(int type, List<HomePageCommonBean> data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public List<HomePageCommonBean> getData() {
        return data;
    }
}
