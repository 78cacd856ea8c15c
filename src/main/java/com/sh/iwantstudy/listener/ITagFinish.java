/*
 * Callback that takes an integer action code, a string value and an item position.
 */
package com.sh.iwantstudy.listener;

public interface ITagFinish {
    void doAction(int action, String temps, int position);
}
