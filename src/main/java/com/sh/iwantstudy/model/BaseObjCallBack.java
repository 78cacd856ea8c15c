/*
 * Abstract callback that turns any response body into BaseObjData with Gson after logging it.
 * BlogsAllModel subclasses it per request to supply onError and onResponse.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.bean.BaseObjData;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class BaseObjCallBack extends Callback<BaseObjData> {

    @Override
    public BaseObjData parseNetworkResponse(Response response) throws Exception {
        String result = response.body().string();
        Log.e("BaseObjData result:",result);
        BaseObjData baseObjData = new Gson().fromJson(result, BaseObjData.class);
        return baseObjData;
    }


}
