package com.sh.iwantstudy.listener;

/**
 * Voice playback or recording progress, with a state label and file path.
 */
public interface IVoiceActionListener {

    void performProgress(int progress, String state,String path);
}
