/*
 * Read-only reply in which voteCount is boxed and may be null, while vote is a primitive that
 * defaults to false.
 */
package com.sh.iwantstudy.bean;

/**
 * The reply to a vote on a work (new vote count and
 * whether the current user has voted).
 */
public class WorkVoteBean {

    private Long voteCount;
    private boolean vote;

    public Long getVoteCount() {
        return voteCount;
    }

    public boolean isVote() {
        return vote;
    }
}
