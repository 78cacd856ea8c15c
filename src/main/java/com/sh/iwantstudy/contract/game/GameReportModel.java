/*
 * Sends a game report and fetches a user's info. Each is an asynchronous request whose JSON reply
 * Gson parses into a ResultBean, and the result goes to the caller's ISeniorCallBack. Each URL
 * carries the token in its query, plus the userId for user info, passes through genAdditionUrl,
 * and uses a 30-second connect timeout. A non-200 HTTP status becomes a null parse result, which
 * onResponse reports as Config.CODE_CONNECT_FAILED, so callers see the same code they get for any
 * exception.
 */
package com.sh.iwantstudy.contract.game;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.game.GameUserInfoBean;
import com.sh.iwantstudy.bean.upload.UploadGameReportBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class GameReportModel extends SeniorBaseModel implements GameReportContract.Model {


    @Override
    public void postGameUserReport(String token, UploadGameReportBean bean, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {

        String url = "https://apiv2.learnhub.example/user/report?token=" + token;

        url = ContanctParamsUtil.genAdditionUrl(url);

        Log.e("postGameUserReport:", url);
        // The report bean, serialized to JSON, is the whole request body.
        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(bean))
                .build()
                .connTimeOut(30000L)
                .execute(new Callback<ResultBean<String>>() {
                    @Override
                    public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                        // A non-200 status returns null instead of throwing, so it skips onError
                        // and reaches onResponse as null; for example, a 503 reply is handled by
                        // the null branch below.
                        if (response.code() == 200) {
                            String body = response.body().string();

                            Log.e("postGameUserReport", "parseNetworkResponse: " + body);
                            Type type = new TypeToken<ResultBean<String>>() {
                            }.getType();
                            Gson gson = new Gson();
                            return gson.fromJson(body, type);
                        } else return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<String> bean) {
                        // Handles the null produced by a non-200 status. Unlike the onError path,
                        // no detail is appended to the message.
                        if (bean == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                            return;
                        }
                        // Checks the application code inside the body. Only 200 passes the data
                        // string on; any other code forwards the server's message with that code.
                        if (bean.getCode() == 200) {
                            seniorCallBack.onResult(bean.getData());
                        } else {
                            seniorCallBack.onError(bean.getCode(), bean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getGameUserInfo(String token, String userId, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {

        // The token and userId go into the query exactly as passed, before the URL goes through
        // genAdditionUrl.
        String url = "https://apiv2.learnhub.example/user/findById?token=" + token + "&userId=" + userId;


        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getGameUserInfo:", url);
        OkHttpRequestGetHeader().url(url).build().connTimeOut(30000L).execute(new Callback<ResultBean<GameUserInfoBean>>() {
            @Override
            public ResultBean<GameUserInfoBean> parseNetworkResponse(Response response) throws Exception {

                if (response.code() == 200) {
                    String body = response.body().string();

                    Log.e("getGameUserInfo", "parseNetworkResponse: " + body);
                    // The TypeToken keeps the generic argument, so Gson fills data as a
                    // GameUserInfoBean.
                    Type type =
                            new TypeToken<ResultBean<GameUserInfoBean>>() {
                            }.getType();
                    Gson gson = new Gson();
                    return gson.fromJson(body, type);
                } else return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    call.cancel();
                    seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(ResultBean<GameUserInfoBean> bean) {
                // A null here means the HTTP status was not 200. It is reported with the
                // connection-failure code and no further detail.
                if (bean == null) {
                    seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                    return;
                }
                // Only application code 200 delivers the user info; any other code reaches onError
                // with the server's code and message.
                if (bean.getCode() == 200) {
                    seniorCallBack.onResult(bean.getData());
                } else {
                    seniorCallBack.onError(bean.getCode(), bean.getMessage());
                }
            }
        });
    }
}
