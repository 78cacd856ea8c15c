/*
 * App-side singleton over the shared static activity stack, with appExit added.
 */
package com.sh.iwantstudy;

/**
 * The app's name of the activity stack kept by com.corelibs.common.AppManager.
 */
public class AppManager extends com.corelibs.common.AppManager {

    private static AppManager instance;

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 退出应用程序: closes every activity; the process itself is left to the system.
     */
    public void appExit() {
        // Finishes and clears every registered activity; no other shutdown happens here.
        finishAllActivity();
    }
}
