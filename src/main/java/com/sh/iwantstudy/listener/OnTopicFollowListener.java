/*
 * Callback for a topic follow, with the id, name, topic post id and list position.
 */
package com.sh.iwantstudy.listener;

public interface OnTopicFollowListener {
    void onTopicFollow(long id, String name, long topicpostsid, int position);
}
