/*
 * Abstract callback that reads the full body, logs it at error level and maps it with Gson to
 * BaseListData, regardless of HTTP status. Subclasses implement onError and onResponse.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.bean.BaseListData;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Response;

public abstract class BaseListCallBack extends Callback<BaseListData> {

    @Override
    public BaseListData parseNetworkResponse(Response response) throws IOException {
        String result = response.body().string();
        Log.e("BaseListData result:",result);
        BaseListData baseListData = new Gson().fromJson(result, BaseListData.class);
        return baseListData;
    }

}
