// Stand-in for the Youzan shop SDK (not served by any registry): the page has finished loading.
package com.youzan.androidsdk.event;

import android.content.Context;

public abstract class AbsStateEvent {
    public abstract void call(Context context);
}
