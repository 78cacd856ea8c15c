/*
 * Posts a points-increase request for one code and reports the outcome through ICallBack. The code
 * fills the {type} path segment, and the raw token is appended before genAdditionUrl runs.
 * parseNetworkResponse builds a ResultBean<AddScoreBean>, and onResponse routes it by the JSON
 * envelope code.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 积分增加模型
 */
public class AddScoreModel extends SeniorBaseModel implements IAddScoreModel {
    private static final String TAG = "AddScoreModel";

    /**
     * 积分增加
     *
     * @param code     积分增加code
     * @param token
     * @param callBack
     */
    @Override
    public void addScore(String code, String token, ICallBack callBack) {
        String urlsrc = "https://api.5151study.com/points/me/{type}?token=";
        // String.replace inserts the code as given, with no encoding. For example, code share and
        // token t1 give points/me/share?token=t1, so the code must already be safe inside a URL
        // path.
        String url = urlsrc.replace("{type}", code);
        url = ContanctParamsUtil.genAdditionUrl(url + token);
        Log.d(TAG, "addScore: " + url);
        // POST built by OKHttpRequestPostHeader. No body content is set on this request.
        OKHttpRequestPostHeader().url(url).build().execute(new Callback<ResultBean<AddScoreBean>>() {
            @Override
            public ResultBean<AddScoreBean> parseNetworkResponse(Response response) throws Exception {
                // A non-200 status returns null, which onResponse drops like an error.
                if (response.code() == 200) {
                    String str = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + str);
                    Type type = new TypeToken<ResultBean<AddScoreBean>>() {
                    }.getType();
                    return new Gson().fromJson(str, type);
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {

            }

            @Override
            public void onResponse(ResultBean<AddScoreBean> response) {
                if (response == null)
                    return;
                // Branches on the JSON code, not the HTTP status. 200 hands the AddScoreBean data
                // to onResult, and anything else passes the server message to onError.
                if (response.getCode() == 200) {
                    callBack.onResult(response.getData());
                } else {
                    callBack.onError(response.getMessage());
                }
            }
        });
    }

    /**
     * Empty override required by a supertype; it does nothing.
     */
    @Override
    public void getData(ICallBack iCallBack) {

    }
}
