/*
 * Immutable event: only the two constructors set fields. The two-argument form leaves position 0
 * and visibleToUser false, so a receiver can't tell it apart from an event for a hidden tab 0.
 */
package com.sh.iwantstudy.bean.upload;

/**
 * EventBus event from HomePageNewFragment to its
 * CommonActionFragment tabs; flag names the action ("setHomeFinish", "loadData",
 * "getTopicRecommend", "getMineMatch", "setMatchProgress"), data its payload.
 */
public class SyncDataEvent {

    private int position;
    private String flag;
    /**
     * Untyped, so each receiver casts it to the type its flag implies; a wrong cast throws
     * ClassCastException.
     */
    private Object data;
    private boolean visibleToUser;

    public SyncDataEvent(String flag, Object data) {
        this.flag = flag;
        this.data = data;
    }

    public SyncDataEvent(int position, String flag, Object data, boolean visibleToUser) {
        this.position = position;
        this.flag = flag;
        this.data = data;
        this.visibleToUser = visibleToUser;
    }

    public int getPosition() {
        return position;
    }

    public String getFlag() {
        return flag;
    }

    public Object getData() {
        return data;
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }
}
