// Stand-in for the Youzan shop SDK (not served by any registry): tells shop pages (hosts
// under youzan.com, koudaitong.com or kdt.im) from other pages.
package com.youzan.androidsdk.tool;

import android.net.Uri;

public class WebUtil {
    public static boolean isYouzanPage(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url.trim()).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        for (String domain : new String[]{"youzan.com", "koudaitong.com", "kdt.im"}) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }
}
