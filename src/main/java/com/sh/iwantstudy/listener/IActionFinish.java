/*
 * Callback that takes an action string and the item position it applies to.
 */
package com.sh.iwantstudy.listener;

public interface IActionFinish {

    void doAction(String action, int position);
}
