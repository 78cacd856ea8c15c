/*
 * Single-method callback that hands back one string result.
 */
package com.sh.iwantstudy.listener;

public interface IFinishListener {

    void onFinish(String callBack);
}
