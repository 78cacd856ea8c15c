/*
 * Callback that hands over records as a string map that keeps insertion order.
 */
package com.sh.iwantstudy.listener;

import java.util.LinkedHashMap;

public interface IGroupFinishListener {

    void onGroupFinish(LinkedHashMap<String, String> records);
}
