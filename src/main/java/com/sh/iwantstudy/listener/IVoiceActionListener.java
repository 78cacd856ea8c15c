package com.sh.iwantstudy.listener;

/**
 * Asks to play an item's voice clip: the item's position, the user name shown with it and the voice path.
 */
public interface IVoiceActionListener {

    void performProgress(int position, String userName,String voicePath);
}
