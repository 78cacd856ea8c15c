/*
 * Fetches the banner advertisements for one page position with a GET request and reports them
 * through an ISeniorCallBack. The URL is built from a fixed base plus the position parameter,
 * passed through ContanctParamsUtil.genAdditionUrl, and sent with the request builder inherited
 * from SeniorBaseModel. Gson parses the response into a ResultBean wrapping a list of BannerBean.
 * The wrapper's own code then decides between onResult and onError.
 */
package com.sh.iwantstudy.contract.homepage;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HomeAdvertisementModel extends SeniorBaseModel implements HomePageProContract.AdvertisementModel {

    @Override
    public void getHomeAdvertisement(String position, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        StringBuffer urlParams = new StringBuffer();
        String base = "https://api.example/advert/position";
        // For position "home" the query part becomes ?position=home, appended to the base before
        // genAdditionUrl is applied.
        String url = urlParams.append(base).append("?position=").append(position).toString();
        url =  ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getHomeAdvertisement:",url);
        OkHttpRequestGetHeader()
                .url(url)
                .build().connTimeOut(30000)
                .execute(new Callback<ResultBean<List<BannerBean>>>() {
                    @Override
                    public ResultBean<List<BannerBean>> parseNetworkResponse(Response response) throws Exception {
                        // Any non-200 HTTP status throws, so the failure reaches onError and the
                        // callback hears about it.
                        if (response.code() == 200) {
                            String json = response.body().string();
                            Log.e("TAG", "parseNetworkResponse: "+json );
                            // The anonymous TypeToken subclass keeps the full generic type at
                            // runtime, so Gson builds BannerBean objects inside the list instead
                            // of generic maps.
                            Type type = new TypeToken<ResultBean<List<BannerBean>>>() {
                            }.getType();
                            return new Gson().fromJson(json, type);
                        } else {
                            throw new Exception("HTTP " + response.code());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // The callback is told only when both the exception and its message are
                        // non-null. It then receives Config.CODE_CONNECT_FAILED with a fixed
                        // connection-failed text, not the exception's own message.
                        if (e!=null&&e.getMessage()!=null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<List<BannerBean>> response) {
                        // A null response is silently dropped.
                        if (response!=null) {
                            int code = response.getCode();
                            // This code is the server's result code inside the wrapper, separate
                            // from the HTTP status checked in parseNetworkResponse. Only 200
                            // passes the banner list on; any other code goes to onError with the
                            // server's message.
                            if (code == 200) {
                                seniorCallBack.onResult(response.getData());
                            } else {
                                seniorCallBack.onError(response.getCode(), response.getMessage());
                            }
                        }
                    }
                });
    }
}
