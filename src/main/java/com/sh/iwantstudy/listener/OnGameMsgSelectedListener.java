/*
 * Callback that passes on a message string chosen in a game.
 */
package com.sh.iwantstudy.listener;

public interface OnGameMsgSelectedListener {
    void onTransferMsg(String message);
}
