/*
 * Single-method callback that signals an action has finished.
 */
package com.sh.iwantstudy.activity.mine.homepage;

public interface ActionCompleteListener {
    void complete();
}
