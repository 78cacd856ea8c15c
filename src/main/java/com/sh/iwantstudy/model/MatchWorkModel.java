/*
 * Loads the works attached to an evaluation application for the signed-in user, in two variants
 * that differ only in the endpoint, onlyWork or work. Each method builds the path from the
 * application id, adds the token as a query parameter, runs genAdditionUrl and sends a GET with a
 * zhy okhttp Callback. parseNetworkResponse turns a 200 response body into
 * ResultBean<MineMatchBean> with Gson. onResponse passes the whole bean to onResult when its code
 * is 200. Otherwise it reports the server message, or a fixed text when nothing was parsed.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.MineMatchBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class MatchWorkModel extends SeniorBaseModel implements IMatchWorkModel {

    private static final String TAG = "MatchWorkModel";

    @Override
    public void getMatchWork(long matchId, String token, final ICallBack callBack) {
        // String.format with %d renders the long id as plain decimal digits, so matchId 12 becomes
        // ".../evaluateapply/12/onlyWork", and token "t" then gives "...onlyWork?token=t".
        String path = "https://api.learning-service.example/evaluateapply/{evaluate_apply_id}/onlyWork".replace("{evaluate_apply_id}", String.format("%d", matchId));
        String url = String.format("%s?token=%s", path, token);
        url = ContanctParamsUtil.genAdditionUrl(url);
        // Only path is logged, so the token stays out of the log.
        Log.d(TAG, "getMatchWork: " + path);
        OkHttpRequestGetHeader().url(url).build().execute(new Callback<ResultBean<MineMatchBean>>() {
            @Override
            public ResultBean<MineMatchBean> parseNetworkResponse(Response response) throws Exception {
                ResultBean<MineMatchBean> result;
                // A non-200 HTTP status gives a null result, and onResponse reports that null
                // result as an error.
                if (response.code() == 200) {
                    String json = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + json);
                    // The TypeToken keeps MineMatchBean as the generic argument at runtime, so
                    // Gson builds the inner object with that type.
                    Type listType = new TypeToken<ResultBean<MineMatchBean>>() {
                    }.getType();
                    result = new Gson().fromJson(json, listType);
                    return result;
                } else {
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // The caller is told of a failure, with the exception text appended, only when the
                // exception has a message, and the call is cancelled first.
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callBack.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(ResultBean<MineMatchBean> bean) {
                if (bean != null && bean.getCode() == 200) {
                    callBack.onResult(bean);
                } else {
                    callBack.onError(bean != null ? bean.getMessage() : "连接失败");
                }
            }
        });
    }

    @Override
    public void getMatchPreviousWork(long matchId, String token, final ICallBack callBack) {
        // Built the same way as getMatchWork but on the work endpoint: for matchId 12 and token
        // "t" the URL before genAdditionUrl is ".../evaluateapply/12/work?token=t".
        String path = "https://api.learning-service.example/evaluateapply/{evaluate_apply_id}/work".replace("{evaluate_apply_id}", String.format("%d", matchId));
        String url = String.format("%s?token=%s", path, token);
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getMatchWork: " + path);
        OkHttpRequestGetHeader().url(url).build().execute(new Callback<ResultBean<MineMatchBean>>() {
            @Override
            public ResultBean<MineMatchBean> parseNetworkResponse(Response response) throws Exception {
                ResultBean<MineMatchBean> result;
                if (response.code() == 200) {
                    String json = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + json);
                    Type listType = new TypeToken<ResultBean<MineMatchBean>>() {
                    }.getType();
                    result = new Gson().fromJson(json, listType);
                    return result;
                } else {
                    return null;
                }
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
            public void onResponse(ResultBean<MineMatchBean> bean) {
                if (bean != null && bean.getCode() == 200) {
                    callBack.onResult(bean);
                } else {
                    // When parseNetworkResponse returned null for a non-200 HTTP status, the fixed
                    // text stands in for the missing server message.
                    callBack.onError(bean != null ? bean.getMessage() : "连接失败");
                }
            }
        });
    }


    @Override
    public void getData(ICallBack back) {

    }
}
