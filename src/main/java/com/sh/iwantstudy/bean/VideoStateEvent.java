/*
 * The state is set once in the constructor and never changes afterwards.
 */
package com.sh.iwantstudy.bean;

/**
 * EventBus event posted by ConnectionChangeReceiver when
 * the network changes (1000 / 1001).
 */
public class VideoStateEvent {

    private int state;

    public VideoStateEvent(int state) {
        this.state = state;
    }
}
