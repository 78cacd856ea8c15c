/*
 * Sends user feedback to the opinions API and picks the endpoint by whether a login token is
 * present. Both branches build the same JSON body from the params map with JsonUtil.getJsonBody,
 * pass it through genRequestBodyStr and post it with the inherited OkHttpRequestPostStringHeader.
 * Both parse the reply as a ResultBean of OpinionBean. Parsing, error handling and result routing
 * are written out twice, once per branch, so a change to one branch usually needs the same change
 * in the other.
 */
package com.sh.iwantstudy.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.OpinionBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.JsonUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class FeedbackModel extends SeniorBaseModel implements IFeedBackModel{
    private static final String TAG = "FeedbackModel";
    @Override
    public void getData(ICallBack callBack) {

    }

    @Override
    public void sendFeedback(String token, Map<String, String> params, final ICallBack callBack) {
        // A non-empty token posts to the user's own opinions path with the token in the query. A
        // null or empty token falls to the else branch, which posts without any token.
        if(!TextUtils.isEmpty(token)) {
            String url = "https://api.5151study.com/opinions/my?token={token}"
                    .replace("{token}", token);
            url = ContanctParamsUtil.genAdditionUrl(url);
            Log.d(TAG, "sendFeedback: " + url);
            OkHttpRequestPostStringHeader()
                    .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                    .content(genRequestBodyStr(JsonUtil.getJsonBody(params)))
                    .url(url)
                    .build()
                    .execute(new Callback<ResultBean<OpinionBean>>() {
                        @Override
                        public ResultBean<OpinionBean> parseNetworkResponse(Response response) throws Exception {
                            ResultBean<OpinionBean> res = null;
                            // A non-200 HTTP status skips reading the body and returns null.
                            // onResponse then calls neither onResult nor onError, so the caller
                            // gets no answer.
                            if (response.code() == 200) {
                                String responseStr = response.body().string();
                                Log.d(TAG, "parseNetworkResponse: " + responseStr);
                                Type type = new TypeToken<ResultBean<OpinionBean>>() {
                                }.getType();
                                res = new Gson().fromJson(responseStr, type);
                            }
                            return res;
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // An error whose exception or message is null is dropped without
                            // calling back. Otherwise the call is cancelled and the message gets a
                            // fixed prefix before going to onError.
                            if (e != null && e.getMessage() != null) {
                                Log.e("error", e.getMessage());
                                call.cancel();
                                callBack.onError("连接失败:" + e.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(ResultBean<OpinionBean> response) {
                            if (response != null) {
                                if (response.getCode() == 200) {
                                    // On success the whole ResultBean is passed on, not just its
                                    // data, unlike the course and help models.
                                    callBack.onResult(response);
                                } else {
                                    callBack.onError(response.getMessage());
                                }
                            }
                        }
                    });
        } else {
            // Same post as the token branch, but to the shared opinions path with no token in the
            // query; genAdditionUrl still adds its parameters.
            String url = "https://api.5151study.com/opinions";
            url = ContanctParamsUtil.genAdditionUrl(url);
            Log.d(TAG, "sendFeedback: " + url);
            OkHttpRequestPostStringHeader()
                    .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                    .content(genRequestBodyStr(JsonUtil.getJsonBody(params)))
                    .url(url)
                    .build()
                    .execute(new Callback<ResultBean<OpinionBean>>() {
                        @Override
                        public ResultBean<OpinionBean> parseNetworkResponse(Response response) throws Exception {
                            ResultBean<OpinionBean> res = null;
                            if (response.code() == 200) {
                                String responseStr = response.body().string();
                                Log.d(TAG, "parseNetworkResponse: " + responseStr);
                                // The type token here is ResultBean<OpinionBean>, matching the
                                // declared result. The nested data is built to OpinionBean's
                                // fields.
                                Type type = new TypeToken<ResultBean<OpinionBean>>() {
                                }.getType();
                                res = new Gson().fromJson(responseStr, type);
                            }
                            return res;
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            if (e != null && e.getMessage() != null) {
                                Log.e("error", e.getMessage());
                                call.cancel();
                                callBack.onError("连接失败:" + e.getMessage());
                            }
                        }

                        @Override
                        public void onResponse(ResultBean<OpinionBean> response) {
                            // Same rule as the token branch: a null result from the parser ends
                            // here with no callback.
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
    }
}
