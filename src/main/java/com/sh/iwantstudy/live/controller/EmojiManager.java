/*
 * Wraps chat text in a SpannableString for the chat rows; textSize does not change the result, and
 * null text gives an empty string.
 */
package com.sh.iwantstudy.live.controller;

import android.text.SpannableString;

/**
 * Turns the text of a chat message into what the chat
 * row shows, emoji sized to the text. This build carries no emoji images, so the text comes back as
 * it is.
 */
public class EmojiManager {

    public static CharSequence parse(String text, float textSize) {
        if (text == null) {
            return "";
        }
        return new SpannableString(text);
    }
}
