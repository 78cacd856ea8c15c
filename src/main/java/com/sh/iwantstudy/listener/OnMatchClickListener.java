/*
 * Callback for a tapped match, passing the match's id and name.
 */
package com.sh.iwantstudy.listener;

//赛事点击
public interface OnMatchClickListener {
    void onMatchClick(long id, String name);
}
