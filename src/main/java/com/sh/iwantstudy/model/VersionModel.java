/*
 * Fetches version information with one GET and hands the payload of a BaseData envelope to the
 * caller. The checks run in order. A non-200 HTTP status makes parseNetworkResponse return null,
 * and onResponse turns that null into onResult(null) rather than an error. A body code other than
 * 200 becomes onError with the body's msg. getData is an empty interface method.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.bean.BaseData;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class VersionModel extends SeniorBaseModel implements IVersionModel {
    private static final String TAG = "VersionModel";

    /**
     * 获取版本信息
     */
    @Override
    public void getVersionState(final IBaseModel.ICallBack callBack) {
        String url = "https://api.learning-app.example/versions";
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getVersionState: "+url);
        OkHttpRequestGetHeader().
                url(url)
                .build().execute(new Callback<BaseData>() {
            @Override
            public BaseData parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    String body = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: "+body);
                    // Parsed straight into BaseData without a TypeToken, so data keeps whatever
                    // type BaseData declares for it.
                    return new Gson().fromJson(body, BaseData.class);
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                // A null exception or message produces no callback; otherwise the call is
                // cancelled and a prefixed message is reported.
                if (e != null  && e.getMessage() != null) {
                    Log.e("error",e.getMessage());
                    call.cancel();
                    callBack.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(BaseData response) {
                if (response != null) {
                    if (response.code == 200) {
                        // Only the data field is passed on, not the envelope, unlike VerifyModel,
                        // which passes the whole ResultBean.
                        callBack.onResult(response.data);
                    } else {
                        callBack.onError(response.msg);
                    }
                } else {
                    // Callers must accept a null result, which here stands for a non-200 HTTP
                    // reply.
                    callBack.onResult(null);
                }
            }
        });
    }

    @Override
    public void getData(IBaseModel.ICallBack back) {

    }
}
