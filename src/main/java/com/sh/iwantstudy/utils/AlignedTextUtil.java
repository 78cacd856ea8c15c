/*
 * Spreads whitespace between a label's characters so it takes about n characters of width.
 */
package com.sh.iwantstudy.utils;

/**
 * Pads a label to a width of n characters by spreading
 * spaces between its characters, so that labels of different lengths line up.
 */
public class AlignedTextUtil {

    private static final char EM_SPACE = '\u2003';
    private static final char EN_SPACE = '\u2002';

    public static String formatText(String text, int n) {
        // Null, single-character and already wide labels come back unchanged.
        if (text == null || text.length() >= n || text.length() < 2) {
            return text;
        }
        int gaps = text.length() - 1;
        // the missing width in half characters, shared by the gaps
        int halves = 2 * (n - text.length()) / gaps;
        StringBuilder gap = new StringBuilder();
        for (int i = 0; i < halves / 2; i++) {
            gap.append(EM_SPACE);
        }
        if (halves % 2 == 1) {
            gap.append(EN_SPACE);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(text.charAt(i));
            if (i < gaps) {
                sb.append(gap);
            }
        }
        return sb.toString();
    }
}
