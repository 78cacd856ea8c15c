// Stand-in for JPush (not served by any registry): no push service here;
// setting alias and tags answers success (code 0), which the callers only log.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    /**
     * Answers at once on the calling thread; JPush reports later, after reaching its server.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
