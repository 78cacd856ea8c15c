/*
 * Callback for a tapped topic, passing the topic's id and name.
 */
package com.sh.iwantstudy.listener;

//话题点击
public interface OnTopicClickListener {
    void onTopicClick(long id, String name);
}
