/*
 * Serves the upload-work contract with two request styles. getMatchVerifyState builds a GET URL by
 * hand and sends it through the OkHttp request builder it inherits. It parses the body itself with
 * Gson and reports the outcome on the caller's ISeniorCallBack, either as the payload via onResult
 * or as a code and message via onError. getHistoryWorks returns the shared apiService Observable
 * composed with the io_main transformer. It leaves checking the response code to whoever
 * subscribes.
 */
package com.sh.iwantstudy.contract.matchuploadwork;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.MatchVerifyBean;
import com.sh.iwantstudy.bean.MineMatchBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.RxSchedulers;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observable;

public class MatchUploadWorkModel extends SeniorBaseModel implements MatchUploadWorkContract.Model {

    @Override
    public void getMatchVerifyState(long evaluateApplyId, String token, final SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        // The id is spliced into the path template, so an id of 42 yields a path ending in
        // /evaluateapply/42/verifyState.
        String url = "https://backend.example/evaluateapply/{evaluate_apply_id}/verifyState".replace("{evaluate_apply_id}", "" + evaluateApplyId);
        // The token is appended as a query parameter before genAdditionUrl receives the URL, so
        // whatever that helper adds is applied to the full query string.
        String requestUrl = ContanctParamsUtil.genAdditionUrl(url + "?token=" + token);
        // Logs the URL before the token and additions, so the token does not appear in this log
        // line.
        Log.e("getMatchVerifyState:", url);
        //发送请求
        OkHttpRequestGetHeader()
                .url(requestUrl)
                .build()
                .connTimeOut(30000)
                .execute(new Callback<ResultBean<MatchVerifyBean>>() {

                    /**
                     * 为了获取请求结果
                     */
                    @Override
                    public ResultBean<MatchVerifyBean> parseNetworkResponse(Response response) throws Exception {
                        // Only HTTP 200 bodies are parsed; any other status returns null, which
                        // onResponse reports as a connection failure.
                        if (response.code() == 200) {
                            String json = response.body().string();
                            Log.e("getMatchVerifyState", "parseNetworkResponse: " + json);
                            //利用Gson 处理 泛型Class的Type
                            Type resultBeanType = new TypeToken<ResultBean<MatchVerifyBean>>() {
                            }.getType();
                            ResultBean<MatchVerifyBean> resultBean = new Gson().fromJson(json, resultBeanType);
                            return resultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, final Exception e) {
                        // Only an exception that carries a message is logged, cancels the call and
                        // is reported as CODE_CONNECT_FAILED; an exception with no message reaches
                        // neither the log nor the callback.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", "" + e.getMessage());
                            call.cancel();
                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<MatchVerifyBean> bean) {
                        // Null here means a non-200 HTTP status from parseNetworkResponse, so it
                        // is reported with the same code as a transport failure.
                        if (bean == null) {
                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                            return;
                        }
                        // The code inside the body is checked separately from the HTTP status.
                        // Success hands only getData() to onResult, and any other value forwards
                        // the server's own code and message.
                        if (bean.getCode() == 200) {
                            callBack.onResult(bean.getData());
                        } else {
                            callBack.onError(bean.getCode(), bean.getMessage());
                        }
                    }
                });
    }

    @Override
    public Observable<ResultBean<MineMatchBean>> getHistoryWorks(long publisherId, String token) {
        // The platform and version query values are fixed here; the body's code is not inspected,
        // so a non-200 ResultBean still arrives as a normal emission.
        return Api.getInstance().apiService.getHistoryWorks(publisherId, token, "ANDROID","2.9.5")
                .compose(RxSchedulers.<ResultBean<MineMatchBean>>io_main());
    }
}
