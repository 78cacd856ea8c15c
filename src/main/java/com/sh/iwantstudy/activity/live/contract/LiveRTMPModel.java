/*
 * Fetches the RTMP streaming address for a token from the server and passes the result to the
 * caller's callback. The GET request is built with the inherited request builder that adds
 * headers. The JSON body is parsed into a result wrapper, and the wrapper's own code decides
 * whether the caller gets the data or an error code and message.
 */
package com.sh.iwantstudy.activity.live.contract;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UploadRTMPBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.constant.Url;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class LiveRTMPModel extends SeniorBaseModel implements LiveRTMPContract.Model {
    @Override
    public void getLiveRTMPAddress(String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String url = ContanctParamsUtil.genAdditionUrl(new StringBuffer()
                .append(Url.ROOT + "/live/rtmp/address")
                .append("?token=")
                .append(token)
                .toString());
        Log.e("getLiveRTMPAddress:", url);
        // The connection timeout is 30 * 1000 = 30 000 milliseconds, so a server that cannot be
        // reached ends in onError after about 30 seconds.
        OkHttpRequestGetHeader()
                .url(url)
                .build()
                .connTimeOut(30 * 1000)
                .execute(new Callback<ResultBean<UploadRTMPBean>>()
                {

                    @Override
                    public ResultBean<UploadRTMPBean> parseNetworkResponse(Response response) throws Exception {
                        // Only an HTTP 200 response has its body read and parsed; any other status
                        // makes this method return null.
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.e("getLiveRTMPAddress", "parseNetworkResponse: " + string);
                            Type type = new TypeToken<ResultBean<UploadRTMPBean>>() {
                            }.getType();
                            return new Gson().fromJson(string, type);

                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // The caller is notified only when the exception and its message are both
                        // non-null; otherwise no callback fires.
                        if (e != null) {
                            if (e.getMessage() != null) {
                                Log.e("error", e.getMessage());
                                call.cancel();
                                seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                            }

                        }

                    }

                    @Override
                    public void onResponse(ResultBean<UploadRTMPBean> bean) {
                        // This checks the code inside the JSON body, separate from the HTTP
                        // status; a body code other than 200 is passed to onError with the body's
                        // message.
                        if (bean.getCode() == 200) {
                            seniorCallBack.onResult(bean.getData());
                        } else {
                            seniorCallBack.onError(bean.getCode(),bean.getMessage());
                        }

                    }

                });

    }

}
