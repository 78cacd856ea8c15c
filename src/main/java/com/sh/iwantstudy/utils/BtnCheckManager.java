/*
 * Throttles rapid repeated clicks through one lazily created shared instance. Each call compares
 * the current time with a static time of the last accepted click and reports a repeat when the gap
 * falls inside the delay window. Only accepted clicks move that time forward, and setLastClickTime
 * can reset it.
 */
package com.sh.iwantstudy.utils;

/**
 * 连续点击检测工具
 */
public class BtnCheckManager {



    /**
     * Static, so every caller shares it; it starts at 0, so the first call is always accepted.
     */
    private static long lastClickTime;
    private        long DELAY_TIME = 10 * 1000L;

    public static BtnCheckManager instance;

    private BtnCheckManager() {
    }

    public static BtnCheckManager getInstance() {
        if (instance == null) {
            instance = new BtnCheckManager();
        }
        return instance;
    }


    /**
     * 是否重复点击
     *
     * @return
     */
    public  boolean isFastDoubleClick() {
        boolean flag = false;
        long    time = System.currentTimeMillis();
        long    offSetTime = time - lastClickTime;
        // With DELAY_TIME 10000, last accepted 1000 and now 5000, the offset is 4000, so the click
        // is a repeat and the window still runs from 1000. A zero or negative offset (clock moved
        // back) counts as accepted.
        if ((0 < offSetTime) && (offSetTime < DELAY_TIME)) {
            flag = true;
        } else {
            flag = false;
            lastClickTime = time;
        }
        return flag;
    }

    public  void setDELAY_TIME(long DELAY_TIME) {
        this.DELAY_TIME = DELAY_TIME;
    }

    public static void setLastClickTime(long lastClickTime) {
        BtnCheckManager.lastClickTime = lastClickTime;
    }
}
