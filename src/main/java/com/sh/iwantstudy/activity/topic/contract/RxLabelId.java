/*
 * The id is set once by the constructor and has no setter or getter.
 */
package com.sh.iwantstudy.activity.topic.contract;

/**
 * Request body of POST /tag/label/follow, the label to
 * follow or unfollow.
 */
public class RxLabelId {

    long labelId;

    public RxLabelId(long labelId) {
        this.labelId = labelId;
    }
}
