/*
 * Requests the video transcode result for a storage key and reports the outcome through
 * ISeniorCallBack. The key becomes the query parameter of a URL, and genAdditionUrl derives the
 * final address from it. The request then runs with a callback. parseNetworkResponse turns a 200
 * HTTP response into a ResultBean, and onResponse or onError forwards the result to the caller.
 */
package com.sh.iwantstudy.contract.newmatch;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class MatchSignUpModel extends SeniorBaseModel implements MatchSignUpContract.Model {

    @Override
    public void getVideoTransCode(String key, ISeniorCallBack callBack) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("https://api.learning-app.example/")
                .append("media/prefop")
                .append("?key=")
                .append(key);


        // The URL that is logged is the one returned by genAdditionUrl, which is the address
        // actually requested.
        String mUrl = ContanctParamsUtil.genAdditionUrl(urlBuffer.toString());
        Log.e("getVideoTransCode",mUrl);
        // connTimeOut is given in milliseconds, so 30000L allows 30 seconds to connect.
        OkHttpRequestGetHeader().url(mUrl).build()
                .connTimeOut(30000L)
                .execute(new Callback<ResultBean<Object>>() {

                    @Override
                    public ResultBean<Object> parseNetworkResponse(Response response) throws Exception {

                        // A non-200 HTTP status yields null, which onResponse reports as an error.
                        if (response.code() == 200) {

                              // A response body can be read only once, so its text is kept in data
                              // and used for both the log and the parse.
                              String data = response.body().string();

                            Log.e("getVideoTransCode", "parseNetworkResponse: " + data);

                            // The anonymous TypeToken subclass keeps the generic type
                            // ResultBean<Object>, which a plain class literal would lose. With
                            // Object as the data type, Gson fills getData() with maps, lists,
                            // strings, numbers or booleans.
                            Type type = new TypeToken<ResultBean<Object>>() {
                            }.getType();
                            ResultBean<Object> resultBean = new Gson().fromJson(data, type);

                            return resultBean;

                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null) {
                            if (e.getMessage() != null) {
                                Log.e("error", e.getMessage());
                                // The call is cancelled before the message, with a fixed prefix
                                // added, reaches callBack.onError.
                                call.cancel();
                                callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<Object> response) {

                        // A null result or a body code other than 200 is reported through onError.
                        if (response != null && response.getCode() == 200) {
                            callBack.onResult(response.getData());

                        } else {
                            // A null result is reported as code -1 with a fixed message; otherwise
                            // the body's own code and message are passed through.
                            callBack.onError(response == null ? -1 : response.getCode(), response == null ? "请求失败" : response.getMessage());
                        }


                    }
                });

    }
}
