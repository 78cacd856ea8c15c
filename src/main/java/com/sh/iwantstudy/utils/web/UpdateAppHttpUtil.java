/*
 * Adapts the update library's HttpManager to OkHttpUtils. Each method builds a GET or POST
 * request, runs it asynchronously and forwards the result to the library's callback. Failures are
 * passed on only as the exception message, which may be null.
 */
package com.sh.iwantstudy.utils.web;

import com.vector.update_app.HttpManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;

public class UpdateAppHttpUtil implements HttpManager {
    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        // params goes to the GET builder, so the values travel in the query string.
        OkHttpUtils.get().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                callBack.onError(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                callBack.onResponse(response);
            }
        });
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        // Through the POST builder, the same map is sent as form parameters.
        OkHttpUtils.post().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                callBack.onError(e.getMessage());
            }

            @Override
            public void onResponse(String response) {
                callBack.onResponse(response);
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        OkHttpUtils.get().url(url).build()
                .execute(new FileCallBack(path, fileName) {
                    @Override
                    public void onError(Call call, Exception e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onResponse(File file) {
                        callback.onResponse(file);
                    }

                    @Override
                    public void inProgress(float progress, long total) {
                        callback.onProgress(progress, total);
                    }
                });
    }
}
