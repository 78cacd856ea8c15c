// Stand-in for okhttputils 2.4 (not served by any registry): parses the response on the network
// thread, then onResponse/onError run on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class Callback<T> {
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);

    /** Download progress (0..1) of a FileCallBack, on the main thread. */
    public void inProgress(float progress, long total) {
    }
}
