/*
 * A single process-wide instance, made lazily on the first getInstance call; the private
 * constructor prevents any other.
 */
package com.sh.iwantstudy.event;

import java.util.Observable;

/**
 * The one observable that new Tencent IM messages go
 * through; observers (ConversationPresenter) get each TIMMessage as the update's data.
 */
public class MessageEvent extends Observable {

    private static volatile MessageEvent instance;

    private MessageEvent() {
    }

    public static MessageEvent getInstance() {
        // The first check skips the lock once the instance exists; the second, taken under the
        // lock, stops two threads that both saw null from each making one, and volatile makes the
        // finished object visible to other threads.
        if (instance == null) {
            synchronized (MessageEvent.class) {
                if (instance == null) {
                    instance = new MessageEvent();
                }
            }
        }
        return instance;
    }
}
