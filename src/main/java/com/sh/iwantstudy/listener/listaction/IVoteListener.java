/*
 * Callback reporting a vote on a post, with the chosen vote ids and the list position.
 */
package com.sh.iwantstudy.listener.listaction;

import java.util.List;

public interface IVoteListener {

    void sendVoteResult(long postId, long voteId, List<Long> voteList, int position);
}
