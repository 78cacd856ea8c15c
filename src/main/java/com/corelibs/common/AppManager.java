/*
 * Keeps every registered activity in one static stack so that a logout or exit can close them all.
 * Screens add themselves with addActivity, and each finish method removes an activity from the
 * stack and finishes it unless it is already finishing. The stack is static, so every AppManager
 * object works on the same stack, including the subclass's own singleton.
 */
package com.corelibs.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the open activities, so that a session end or an exit can close all of them.
 * com.sh.iwantstudy.AppManager is the same stack under the app's name (plus appExit).
 */
public class AppManager {

    /**
     * Created on the first addActivity call; until then every finish method returns without doing
     * anything.
     */
    private static Stack<Activity> activityStack;
    private static AppManager instance;

    protected AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * 结束当前Activity（栈顶）
     */
    public void finishActivity() {
        if (activityStack != null && !activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        if (activityStack == null) {
            return;
        }
        // Loops over a copy because finishActivity(activity) removes entries while the loop runs;
        // only activities of exactly this class are finished, and subclasses are not matched.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        // A copy, because a finishing activity removes itself from the stack in onDestroy.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
