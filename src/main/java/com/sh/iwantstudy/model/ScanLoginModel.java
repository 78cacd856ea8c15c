/*
 * Confirms a scan login by posting the body map as JSON through the POST builder inherited from
 * SeniorBaseModel. The reply is parsed only on HTTP 200. A business code of 200 gives the whole
 * ResultBean to callBack.onResult, and any other code gives its message to callBack.onError.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.JsonUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class ScanLoginModel extends SeniorBaseModel implements IScanLoginModel {
    /**
     * Empty body, so calling it never invokes back.
     */
    @Override
    public void getData(ICallBack back) {

    }

    @Override
    public void scanLogin(Map<String, String> body, ICallBack callBack) {
        String url = "https://api.learnhub.example/users/scan_login";
        url = ContanctParamsUtil.genAdditionUrl(url);

        OkHttpRequestPostStringHeader().
                mediaType(MediaType.parse("application/json;charset=UTF-8")).
                content(genRequestBodyStr(JsonUtil.getJsonBody(body))).url(url).build().
                execute(new Callback<ResultBean>() {
                    @Override
                    public ResultBean parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            Gson gson = new Gson();
                            String s = response.body().string();
                            // Parsed with the raw ResultBean.class, so any generic payload is not
                            // bound to a specific bean type.
                            ResultBean resultBean = gson.fromJson(s, ResultBean.class);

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
                    public void onResponse(ResultBean response) {
                        // A null result, which comes from a non-200 HTTP status, ends here, and
                        // the caller then receives neither onResult nor onError.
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
