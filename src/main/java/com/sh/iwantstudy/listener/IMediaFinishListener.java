/*
 * Callback that receives the committed image and audio results, one string each.
 */
package com.sh.iwantstudy.listener;

public interface IMediaFinishListener {

    void onMediaCommitResult(String imgs,String audios);
}
