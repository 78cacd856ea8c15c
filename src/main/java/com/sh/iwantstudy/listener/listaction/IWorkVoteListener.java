/*
 * Vote and unvote callbacks for a list item, each carrying a user token.
 */
package com.sh.iwantstudy.listener.listaction;

public interface IWorkVoteListener {

    void doVoteRequest(int position,long id, String token); //投票请求

    void doDisVoteRequest(int position,long voteId, String token); //取消投票
}
