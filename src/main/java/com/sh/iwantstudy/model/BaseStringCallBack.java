/*
 * Abstract callback that reads the whole body, logs it and maps it with Gson to BaseStringData,
 * without checking the HTTP status. Subclasses implement onError and onResponse.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.bean.BaseStringData;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class BaseStringCallBack extends Callback<BaseStringData> {

    @Override
    public BaseStringData parseNetworkResponse(Response response) throws Exception {
        String result = response.body().string();
        Log.e("BaseStringData result:",result);
        BaseStringData baseStringData = new Gson().fromJson(result, BaseStringData.class);
        return baseStringData;
    }

}
