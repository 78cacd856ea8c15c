/*
 * Callback to act on a user, given a list position and a user id.
 */
package com.sh.iwantstudy.listener;

public interface IKickUserListener {

    void onKickUser(int position, long userId);
}
