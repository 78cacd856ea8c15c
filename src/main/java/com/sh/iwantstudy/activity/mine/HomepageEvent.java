/*
 * Holds only the title of the tab a subscriber should switch to, fixed at construction and never
 * changed.
 */
package com.sh.iwantstudy.activity.mine;

/**
 * EventBus event asking a homepage to show one of its
 * tabs; type is the tab's title ("动态", "作品"). activity.mine.homepage uses it by import.
 */
public class HomepageEvent {

    private String type;

    public HomepageEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
