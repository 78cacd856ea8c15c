// Stand-in for the Youzan shop SDK (not served by any registry): the SDK entry; the login
// token is only kept, there is no Youzan account service here.
package com.youzan.androidsdk;

import android.content.Context;

public class YouzanSDK {
    private static YouzanToken token;

    public static void sync(Context context, YouzanToken youzanToken) {
        token = youzanToken;
    }
}
