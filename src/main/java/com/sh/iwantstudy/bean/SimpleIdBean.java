/*
 * Holds one long id, read-only, which is 0 when the reply omits it.
 */
package com.sh.iwantstudy.bean;

/**
 * A reply that only carries the id of the record
 * created (a like, a vote, ...).
 */
public class SimpleIdBean {

    private long id;

    public long getId() {
        return id;
    }
}
