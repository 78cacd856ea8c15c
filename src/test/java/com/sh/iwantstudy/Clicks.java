/*
 * Reopens ButterKnife's click gate between tests by writing its static enabled field through
 * reflection.
 */
package com.sh.iwantstudy;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * ButterKnife lets one click through per frame and opens again on a task it posts to the main
 * looper; a test that ends before that task runs would leave every later bound click ignored in
 * this JVM. Tests call Clicks.reset() in their set-up so each starts clickable.
 */
public final class Clicks {
    private Clicks() {}

    public static void reset() {
        try {
            // The field is static, so set takes null as the instance; a missing field fails the
            // test with an AssertionError instead of leaving clicks blocked without notice.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
