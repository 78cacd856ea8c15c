/*
 * Fetches help content for a given key from the help API and hands the string data to the caller.
 * getHelp puts the key into the path, adds ContanctParamsUtil.genAdditionUrl's parameters and
 * sends a GET through the inherited builder. The callback parses a ResultBean of String and routes
 * it to onResult or onError. getData does nothing.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class HelpModel extends SeniorBaseModel implements IHelpModel {
    private static final String TAG = "HelpModel";
    @Override
    public void getData(ICallBack callBack) {

    }

    @Override
    public void getHelp(String type, final ICallBack callBack) {
        String url = "https://api.5151study.com/helps/keys/{keys}" .replace("{keys}", type);
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getHelp: " + url);
        OkHttpRequestGetHeader()
                .url(url)
                .build()
                .execute(new Callback<ResultBean<String>>() {
                    @Override
                    public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                        ResultBean<String> bean = null;
                        // A non-200 HTTP status yields null without reading the body. onResponse
                        // then reports the same fixed failure text that transport errors use.
                        if(response.code() == 200) {
                            String res = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + res);
                            // The TypeToken keeps the String argument, so data is parsed as a
                            // string.
                            Type type = new TypeToken<ResultBean<String>>(){}.getType();
                            bean = new Gson().fromJson(res, type);
                        }
                        return bean;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            // Unlike the other models, the exception's message is not added, and
                            // the caller gets only the fixed text. This happens only when both the
                            // exception and its message are non-null.
                            callBack.onError("连接失败");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<String> response) {
                        if(response == null) {
                            callBack.onError("连接失败");
                        } else if(response.getCode() == 200) {
                            // The server's code, not the HTTP status, picks the branch; on success
                            // only the data string is handed on.
                            callBack.onResult(response.getData());
                        } else {
                            callBack.onError(response.getMessage());
                        }
                    }
                });
    }
}
