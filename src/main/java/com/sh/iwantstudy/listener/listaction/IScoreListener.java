/*
 * Callback reporting a score for a post, with open and own-post flags and a view.
 */
package com.sh.iwantstudy.listener.listaction;

import android.view.View;

public interface IScoreListener {

    void sendScoreResult(boolean isOpen, boolean isSelf, View aView, long postId, int score);
}
