/*
 * Carries a message between parts of the app: an int code in what, plus optional payload fields (a
 * list of HomeCommonBean, one HomeCommonBean, a name, a position and a type). Each constructor
 * fills only some of these fields. The rest keep their defaults, null for objects and 0 for
 * position, so a receiver should read only the fields that go with the code it got.
 */
package com.sh.iwantstudy.bean;

import java.util.List;

public class MsgListEvent {
    private int                  what;
    private List<HomeCommonBean> list;
    /**
     * Six public int codes with distinct values (-1, 0, 1, 1000, 100, -100), so they can serve as
     * switch cases without colliding.
     */
    public static final int CLEAR_ALLLIST  = -1;
    public static final int STUDY          = 0;
    public static final int TEACHER        = 1;
    private List<String>     bannerlist;
    private String           name;
    public static final int FLAT_BANNER    = 1000;
    private int              position;
    public static final int UPLOAD_FINISH  = 100;
    public static final int GET_TEACHERFINDLIST = -100;
    private HomeCommonBean  data;
    private String type;

    public MsgListEvent() {
    }

    /**
     * Leaves list, data, position and type at their defaults.
     */
    public MsgListEvent(int what, String name) {
        this.what = what;
        this.name = name;
    }

    public MsgListEvent(int what, HomeCommonBean data, String name) {
        this.what = what;
        this.name = name;
        this.data = data;
    }

    /**
     * Leaves name and data null and position 0.
     */
    public MsgListEvent(int what, List<HomeCommonBean> list) {
        this.what = what;
        this.list = list;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public List<HomeCommonBean> getList() {
        return list;
    }

    public void setList(List<HomeCommonBean> list) {
        this.list = list;
    }

    /**
     * The only constructor that sets position; otherwise position changes only through
     * setPosition.
     */
    public MsgListEvent(int what,int positon,String name,List<HomeCommonBean> list) {
        this.what = what;
        this.position = positon;
        this.name = name;
        this.list = list;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public HomeCommonBean getData() {
        return data;
    }

    public void setData(HomeCommonBean data) {
        this.data = data;
    }
}
