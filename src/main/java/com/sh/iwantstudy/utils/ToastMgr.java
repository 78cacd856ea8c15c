/*
 * Shows toasts through the application context and moves calls from other threads onto the main
 * thread. A duration beyond the two Toast constants is met by chaining long toasts until the time
 * is used up.
 */
package com.sh.iwantstudy.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sh.iwantstudy.App;

/**
 * Short toasts on the application context, from any thread. com.corelibs.utils.ToastMgr is the
 * same helper under the library's name.
 */
public class ToastMgr {

    /**
     * Bound to the main looper when the class loads, so a post from any thread runs on the UI
     * thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void show(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(Object text) {
        show(String.valueOf(text));
    }

    /**
     * @param duration Toast.LENGTH_SHORT, Toast.LENGTH_LONG, or a time in ms; a longer time
     *                 shows the toast again until that time is up.
     */
    public static void show(final String text, final int duration) {
        // Toasts are made on the main thread only; other threads re-post the same call, which then
        // passes this check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> show(text, duration));
            return;
        }
        if (duration == Toast.LENGTH_SHORT || duration == Toast.LENGTH_LONG) {
            Toast.makeText(App.getAppContext(), text, duration).show();
            return;
        }
        // Toast.LENGTH_LONG lasts 3.5 s
        Toast.makeText(App.getAppContext(), text, Toast.LENGTH_LONG).show();
        // Each round re-posts itself with the time left: 8000 shows at 0 ms, 4500 at 3500 ms and
        // 1000 at 7000 ms, where 1000 is not above 3500 and ends the chain. Any value other than
        // the two constants, even 2 or a negative one, shows one long toast.
        if (duration > 3500) {
            handler.postDelayed(() -> show(text, duration - 3500), 3500);
        }
    }
}
