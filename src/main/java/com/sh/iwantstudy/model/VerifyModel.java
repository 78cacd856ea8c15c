/*
 * Reads and submits the current user's verification data over HTTP. Both requests are built with
 * helpers inherited from SeniorBaseModel, get the shared extra parameters from
 * ContanctParamsUtil.genAdditionUrl, and are parsed with Gson into a ResultBean only when the HTTP
 * status is 200. Results go back through IBaseModel.ICallBack. onResult gets the whole ResultBean
 * when the body's own code is 200. onError gets the body's message when that code differs, or a
 * prefixed exception message on transport failure. getData has an empty body.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.VerifyBean;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.JsonUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class VerifyModel extends SeniorBaseModel implements IVerifyModel {
    /**
     * Log tag for the URLs and response bodies written below.
     */
    private static final String TAG = "VerifyModel";

    /**
     *  获取认证状态
     */
    @Override
    public void getVerifyState(String userId,final IBaseModel.ICallBack callBack) {
        // The user id fills the path segment; the result then gets the shared extra query
        // parameters appended.
        String url = "https://api.learning-app.example/users/{userId}/verify".replace("{userId}",userId);
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getVerifyState: " + url);
        // execute with a callback runs the request asynchronously, so this method returns before
        // any callback fires.
        OkHttpRequestGetHeader()
                .url(url)
                .build()
                .execute(new Callback<ResultBean<List<VerifyBean>>>() {
                    @Override
                    public ResultBean<List<VerifyBean>> parseNetworkResponse(Response response) throws Exception {
                        // Any other status yields null, and onResponse below ignores a null, so a
                        // non-200 reply reaches neither callback method.
                        if (response.code() == 200) {
                            String body = response.body().string();
                            Log.i(TAG, "parseNetworkResponse: "+body);
                            // The TypeToken keeps the generic List<VerifyBean> type that erasure
                            // would otherwise lose, so Gson builds VerifyBean elements instead of
                            // plain maps.
                            Type type = new TypeToken<ResultBean<List<VerifyBean>>>(){}.getType();
                            return new Gson().fromJson(body, type);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // When the exception or its message is null, the caller is not notified.
                        // Otherwise the call is cancelled and the message is passed on with a
                        // fixed prefix.
                        if (e != null  && e.getMessage() != null) {
                            Log.e("error",e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<List<VerifyBean>> response) {
                        if (response != null) {
                            // This is the code inside the JSON body, a second level after the HTTP
                            // status checked in parseNetworkResponse. The whole ResultBean, not
                            // just its data, goes to onResult.
                            if (response.getCode() == 200) {
                                callBack.onResult(response);
                            } else {
                                callBack.onError(response.getMessage());
                            }
                        }
                    }
                });

}

    /**
     *  申请认证/信息修改
     */
    @Override
    public void setVerifyContent(String token, Map<String, String> body,final IBaseModel.ICallBack callBack) {
        // Unlike getVerifyState, the user is named by the token as a query parameter here rather
        // than by a user id path segment.
        String url = "https://api.learning-app.example/verify/my?token={token}".replace("{token}",token);
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "setVerifyContent");
        // The map is turned into JSON by JsonUtil.getJsonBody and passed through the inherited
        // genRequestBodyStr before being posted with a UTF-8 JSON media type.
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(genRequestBodyStr(JsonUtil.getJsonBody(body)))
                .url(url)
                .build().execute(new Callback<ResultBean<Object>>() {
            @Override
            public ResultBean<Object> parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    String body = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: "+body);
                    // ResultBean<Object> leaves the data untyped, so Gson fills it with its
                    // default maps, lists or primitives.
                    Type type = new TypeToken<ResultBean<Object>>(){}.getType();
                    return new Gson().fromJson(body, type);
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                // Same guard as in getVerifyState: a null exception or message produces no
                // callback at all.
                if (e != null  && e.getMessage() != null) {
                    Log.e("error",e.getMessage());
                    call.cancel();
                    callBack.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(ResultBean<Object> response) {
                // As in getVerifyState, a null parse result, meaning any non-200 HTTP status, is
                // dropped without calling back.
                if (response != null) {
                    if (response.getCode() == 200) {
                        callBack.onResult(response);
                    } else {
                        callBack.onError(response.getMessage());
                    }
                }
            }
        });

    }

    /**
     * Present to satisfy the interface; it makes no request and never calls back.
     */
    @Override
    public void getData(IBaseModel.ICallBack back) {

    }

}
