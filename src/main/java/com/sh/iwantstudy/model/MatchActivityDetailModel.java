/*
 * Fetches an evaluation's details and a page of the users who applied to an activity, and returns
 * parsed beans to the caller. Both requests send a GET from SeniorBaseModel to a URL passed
 * through genAdditionUrl. A zhy okhttp Callback's parseNetworkResponse turns the JSON body into a
 * typed bean with Gson. onResponse then forwards the whole bean through onResult when its code is
 * 200. Otherwise it reports the server message, or a fixed text when the bean is null.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.MatchShowBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 大赛详情及活动报名列表的数据请求
 */
public class MatchActivityDetailModel extends SeniorBaseModel implements IMatchActivityDetailModel {

    private static final String TAG = "MatchActivityDetail";


    @Override
    public void getMatchDetail(String id, final ICallBack callBack) {
        // No token is attached here, so the request uses the evaluates path without the users
        // prefix.
        String url = "https://api.learning-service.example/evaluates/{evaluate_id}".replace("{evaluate_id}", "" + id);
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getActivityAttendList: " + url);
        OkHttpRequestGetHeader().url(url)
                .build().execute(new Callback<ResultBean<MatchShowBean>>() {
            @Override
            public ResultBean<MatchShowBean> parseNetworkResponse(Response response) throws Exception {
                ResultBean<MatchShowBean> result;
                // A non-200 HTTP status makes the parser return null, which onResponse then
                // reports to the caller as an error.
                if (response.code() == 200) {
                    String json = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + json);
                    // The anonymous TypeToken subclass keeps MatchShowBean as the generic argument
                    // at runtime, which Gson needs to build the inner object with that type
                    // instead of a generic map.
                    Type listType = new TypeToken<ResultBean<MatchShowBean>>() {
                    }.getType();
                    result = new Gson().fromJson(json, listType);
                    return result;
                } else {
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // The call is cancelled and the caller hears of the failure, with the exception
                // text appended, only when the exception has a message.
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callBack.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(ResultBean<MatchShowBean> bean) {
                if (bean != null && bean.getCode() == 200) {
                    callBack.onResult(bean);
                } else {
                    // A null bean comes from a non-200 HTTP status, so the fixed text is reported;
                    // otherwise the server's own message is passed on.
                    callBack.onError(bean == null ? "连接失败" : bean.getMessage());
                }
            }
        });
    }

    @Override
    public void getActivityAttendList(String id, int page, int size, final ICallBack callBack) {
        String url = "https://api.learning-service.example/activitys/{activity_id}/apply/page".replace("{activity_id}", "" + id);
        // For id "7", page 1 and size 20 this gives ".../activitys/7/apply/page?page=1&size=20"
        // before genAdditionUrl; page and size are not range-checked here.
        url = String.format("%s?page=%d&size=%d", url, page, size);
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getActivityAttendList: " + url);
        OkHttpRequestGetHeader().url(url)
                .build().execute(new Callback<MineResultBean<UserBean>>() {
            @Override
            public MineResultBean<UserBean> parseNetworkResponse(Response response) throws Exception {
                MineResultBean<UserBean> result;
                if (response.code() == 200) {
                    String json = response.body().string();
                    Log.d(TAG, "parseNetworkResponse: " + json);
                    // The paged MineResultBean is parsed with UserBean as its element type, using
                    // the same TypeToken technique.
                    Type listType = new TypeToken<MineResultBean<UserBean>>() {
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
            public void onResponse(MineResultBean<UserBean> bean) {
                if (bean != null && bean.getCode() == 200) {
                    callBack.onResult(bean);
                } else {
                    callBack.onError(bean == null ? "连接失败" : bean.getMessage());
                }
            }
        });
    }

    @Override
    public void getData(ICallBack back) {

    }
}
