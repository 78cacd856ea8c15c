/*
 * Immutable one-field event: the constructor fixes the type, getType is its only read, and no
 * setter exists to change it.
 */
package com.sh.iwantstudy.activity.user;

/**
 * 登录界面切换事件: type is UserInterfaceActivity.TYPE_LRCONTAINER (10001)
 * or TYPE_CODELOGIN (10003), posted on EventBus by the login fragments.
 */
public class UserInterFaceEvent {
    private int type;

    public UserInterFaceEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
