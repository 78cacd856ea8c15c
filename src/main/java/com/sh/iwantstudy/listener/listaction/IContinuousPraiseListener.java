/*
 * Callback for a repeated like request: item position, id, point count and token.
 */
package com.sh.iwantstudy.listener.listaction;

public interface IContinuousPraiseListener {

    void doContinuousPraise(int position,long id, int point,String token); //一直点赞请求
}
