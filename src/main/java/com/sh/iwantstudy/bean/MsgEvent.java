/*
 * Immutable event. Each constructor fills one group of fields and leaves the rest at null or 0, so
 * a subscriber can tell which group is in use from which fields are set.
 */
package com.sh.iwantstudy.bean;

/**
 * EventBus event. Either a code with a message
 * (what/msg, e.g. -2 = reload the discussion) or the content of a special/admin page
 * (title, time, text, extUrl).
 */
public class MsgEvent {

    private int what;
    private String msg;
    private String title;
    private long time;
    private String text;
    private String extUrl;

    public MsgEvent(int what, String msg) {
        this.what = what;
        this.msg = msg;
    }

    /**
     * In this form, what is 0, msg is null and extUrl stays null; the four-argument form differs
     * only by also setting the link.
     */
    public MsgEvent(String title, long time, String text) {
        this.title = title;
        this.time = time;
        this.text = text;
    }

    public MsgEvent(String title, long time, String text, String extUrl) {
        this.title = title;
        this.time = time;
        this.text = text;
        this.extUrl = extUrl;
    }

    public int getWhat() {
        return what;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public long getTime() {
        return time;
    }

    public String getText() {
        return text;
    }

    public String getExtUrl() {
        return extUrl;
    }
}
