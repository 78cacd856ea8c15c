/*
 * Callback asking for a user's game info, given a list position and a user id.
 */
package com.sh.iwantstudy.listener;

public interface IGameUserInfoListener {

    void onGetGameUserInfo (int position, long userId);
}
