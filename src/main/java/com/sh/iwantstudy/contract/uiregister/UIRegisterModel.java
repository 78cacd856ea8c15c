/*
 * Posts registration requests as JSON through the OkHttp request builder inherited from
 * SeniorBaseModel and reports each outcome to an ISeniorCallBack. Both methods take the same path.
 * The params map goes through JsonUtil.getJsonBody and genRequestBodyStr to form the body, and the
 * endpoint is extended by ContanctParamsUtil.genAdditionUrl. Then parseNetworkResponse turns a 200
 * reply into a ResultBean with Gson, and onResponse splits it on the body code. The two methods
 * differ only in endpoint and in the data type parsed.
 */
package com.sh.iwantstudy.contract.uiregister;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.JsonUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class UIRegisterModel extends SeniorBaseModel implements UIRegisterContract.Model {
    private static final String TAG = "RegisterModel";

    @Override
    public void getRegisterVerificationCode(Map<String, String> params, ISeniorCallBack seniorCallBack) {
        String url = ContanctParamsUtil.genAdditionUrl("https://api.app-server.example/users/reg_code");
        Log.d(TAG, "getRegisterVerificationCode: " + url);
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(genRequestBodyStr(JsonUtil.getJsonBody(params)))
                .url(url)
                .build()
                .execute(new Callback<ResultBean<Object>>() {
                    @Override
                    public ResultBean<Object> parseNetworkResponse(Response response) throws Exception {
                        // The HTTP status is checked first; only a 200 reply has its body read and
                        // parsed.
                        if (response.code() == 200) {
                            // string() reads the whole body, which OkHttp lets a response body
                            // yield only once, so the text is kept in res for both logging and
                            // parsing.
                            String res = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + res);
                            // The anonymous TypeToken subclass keeps the generic argument at
                            // runtime, letting Gson build ResultBean<Object> rather than a raw
                            // ResultBean.
                            Type type = new TypeToken<ResultBean<Object>>() {
                            }.getType();
                            return new Gson().fromJson(res, type);
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // The callback is told only when both the exception and its message are
                        // non-null. It then gets Config.CODE_CONNECT_FAILED with a fixed
                        // connection-failure text, not the exception message.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<Object> response) {
                        // response is null when parseNetworkResponse saw a non-200 status, and is
                        // then ignored.
                        if (response == null) return;
                        // A body code of 200 passes the data part on; any other code, say 500 with
                        // message "m", becomes onError(500, "m").
                        if (response.getCode() == 200) {
                            seniorCallBack.onResult(response.getData());
                        } else {
                            seniorCallBack.onError(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void newRegister(Map<String, String> params, ISeniorCallBack seniorCallBack) {
        String url = ContanctParamsUtil.genAdditionUrl("https://api.app-server.example/users/newRegister");
        Log.d(TAG, "newRegister: " + url);
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(genRequestBodyStr(JsonUtil.getJsonBody(params)))
                .url(url)
                .build()
                .execute(new Callback<ResultBean<AddScoreBean>>() {
                    @Override
                    public ResultBean<AddScoreBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String res = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + res);
                            // Same TypeToken technique, here yielding ResultBean<AddScoreBean> so
                            // that getData() returns an AddScoreBean the presenter can cast.
                            Type type = new TypeToken<ResultBean<AddScoreBean>>() {
                            }.getType();
                            return new Gson().fromJson(res, type);
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<AddScoreBean> response) {
                        // Same null guard as the code request: without it getCode() would throw on
                        // a non-200 reply.
                        if (response == null) return;
                        if (response.getCode() == 200) {
                            seniorCallBack.onResult(response.getData());
                        } else {
                            seniorCallBack.onError(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

}
