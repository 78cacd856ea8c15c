/*
 * Abstract OkHttp-wrapper callback that parses every response body into BaseData with Gson,
 * whatever its HTTP status, after logging the raw text. Subclasses supply onError and onResponse.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.bean.BaseData;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * 自定义Callback
 */

public abstract class BaseCallBack extends Callback<BaseData> {

    @Override
    public BaseData parseNetworkResponse(Response response) throws IOException {
        String result = response.body().string();
        Log.e("BaseData result:",result);
        BaseData baseData = new Gson().fromJson(result, BaseData.class);
        return baseData;
    }

}
