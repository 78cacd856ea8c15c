/*
 * Reads and changes the user's points through four requests: current score, paged score history,
 * daily sign-in and sign-in state, each sent with builders inherited from SeniorBaseModel. Each
 * parseNetworkResponse decodes the body through a Gson TypeToken only on HTTP 200 and returns null
 * otherwise, and each onResponse turns that null into a "连接失败" error. For a business code of 200
 * the callback receives only the data payload, never the wrapping bean; any other code becomes
 * onError.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.ScoreCommonBean;
import com.sh.iwantstudy.bean.SigninBean;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class ScoreModel extends SeniorBaseModel implements IScoreModel {
    @Override
    public void getData(ICallBack back) {

    }

    private static final String TAG = "ScoreModel";

    /**
     * user_number must not be null, because String.replace throws NullPointerException for a null
     * replacement; "1001" turns the path into /points/1001/current before genAdditionUrl runs.
     */
    @Override
    public void getCurrentScore(String user_number, ICallBack callBack) {
        String url = "https://api.learnhub.example/points/{user_number}/current";
        url = url.replace("{user_number}", user_number);
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getCurrentScore: " + url);

        OkHttpRequestGetHeader().url(url).build().
                execute(new Callback<ResultBean<Integer>>() {
                    @Override
                    public ResultBean<Integer> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            Gson gson = new Gson();
                            String result = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + result);

                            // ResultBean<Integer> makes Gson read the payload as an Integer, which
                            // is what onResult receives.
                            Type type = new TypeToken<ResultBean<Integer>>() {
                            }.getType();

                            ResultBean<Integer> resultBean = gson.fromJson(result, type);

                            return resultBean;
                        }

                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Only exceptions that carry a message are reported; one without a message
                        // produces no callback at all.
                        if ((e != null && e.getMessage() != null)) {
                            Log.e("error", e.getMessage());
                            // 连接失败
                            call.cancel();
                            callBack.onError("连接失败" + ":" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<Integer> response) {
                        // A non-200 HTTP status makes parseNetworkResponse return null.
                        if (response == null) {
                            callBack.onError("连接失败");
                            return;
                        }
                        if (response.getCode() == 200) {
                            callBack.onResult(response.getData());
                        } else {
                            callBack.onError(response.getMessage());
                        }
                    }
                });
    }

    /**
     * page and size are formatted with %d, so token "abc", page 2 and size 10 give
     * /points/me?token=abc&page=2&size=10 before genAdditionUrl; the token is inserted exactly as
     * given.
     */
    @Override
    public void getScoreDetail(String token, int page, int size, ICallBack callBack) {
        String url = String.format("%s?token=%s&page=%d&size=%d",
                "https://api.learnhub.example/points/me", token, page, size);
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getScoreDetail: " + url);

        OkHttpRequestGetHeader().url(url).build().
                execute(new Callback<MineResultBean<ScoreCommonBean>>() {
                    @Override
                    public MineResultBean<ScoreCommonBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            Gson gson = new Gson();
                            String result = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + result);

                            // MineResultBean<ScoreCommonBean> is a different wrapper from
                            // ResultBean, but it offers the same getCode, getMessage and getData
                            // used below.
                            Type type = new TypeToken<MineResultBean<ScoreCommonBean>>(){}.getType();

                            MineResultBean<ScoreCommonBean> resultBean = gson.fromJson(result, type);

                            return resultBean;
                        }

                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if ((e != null && e.getMessage() != null)) {
                            Log.e("error", e.getMessage());
                            // 连接失败
                            call.cancel();
                            callBack.onError("连接失败" + ":" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(MineResultBean<ScoreCommonBean> response) {
                        // Same as above: a non-200 HTTP status gives a null response.
                        if (response == null) {
                            callBack.onError("连接失败");
                            return;
                        }
                        if (response.getCode() == 200) {
                            callBack.onResult(response.getData());
                        } else {
                            callBack.onError(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts with no body through OKHttpRequestPostHeader; the token travels only in the query
     * string.
     */
    @Override
    public void signIn(String token, ICallBack callBack) {
        String url = "https://api.learnhub.example/qiandao?token=" + token;
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "signIn: " + url);

        OKHttpRequestPostHeader().url(url).build().execute(new Callback<ResultBean<AddScoreBean>>() {
            @Override
            public ResultBean<AddScoreBean> parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    Gson gson = new Gson();
                    String result = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + result);

                    Type type = new TypeToken<ResultBean<AddScoreBean>>() {
                    }.getType();

                    ResultBean<AddScoreBean> resultBean = gson.fromJson(result, type);

                    return resultBean;
                }

                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                if ((e != null && e.getMessage() != null)) {
                    Log.e("error", e.getMessage());
                    // 连接失败
                    call.cancel();
                    callBack.onError("连接失败" + ":" + e.getMessage());
                }
            }

            @Override
            public void onResponse(ResultBean<AddScoreBean> response) {
                if (response == null) {
                    callBack.onError("连接失败");
                    return;
                }
                if (response.getCode() == 200) {
                    callBack.onResult(response.getData());
                } else {
                    // Every non-200 business code reports the same already-signed-in text to
                    // callBack, and only code 1400 also shows it as a toast: 1400 gives a toast
                    // plus onError, while 500 gives onError alone.
                    if (response.getCode() == 1400) {
                        ToastMgr.show("今日已完成签到！");
                    }
                    callBack.onError("今日已完成签到！");
                }

            }
        });
    }

    /**
     * Same pattern as getCurrentScore on the qiandao/info path; user_number must again be
     * non-null, and success passes the SigninBean payload.
     */
    @Override
    public void getSignState(String user_number, ICallBack callBack) {
        String url = "https://api.learnhub.example/users/{user_number}/qiandao/info";
        url = url.replace("{user_number}", user_number);
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getSignState: " + url);

        OkHttpRequestGetHeader().url(url).build().execute(new Callback<ResultBean<SigninBean>>() {
            @Override
            public ResultBean<SigninBean> parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    Gson gson = new Gson();
                    String result = response.body().string();
                    Log.d(TAG, "parseNetworkResponse:  " + result);

                    Type type = new TypeToken<ResultBean<SigninBean>>() {
                    }.getType();

                    ResultBean<SigninBean> resultBean = gson.fromJson(result, type);

                    return resultBean;
                }

                return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                if ((e != null && e.getMessage() != null)) {
                    Log.e("error", e.getMessage());
                    // 连接失败
                    call.cancel();
                    callBack.onError("连接失败" + ":" + e.getMessage());
                }
            }

            @Override
            public void onResponse(ResultBean<SigninBean> response) {
                if (response == null) {
                    callBack.onError("连接失败");
                    return;
                }
                if (response.getCode() == 200) {
                    callBack.onResult(response.getData());
                } else {
                    callBack.onError(response.getMessage());
                }
            }
        });
    }
}
