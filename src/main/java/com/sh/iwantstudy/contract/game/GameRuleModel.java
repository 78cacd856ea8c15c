/*
 * Fetches one system rule from the server by token and rule id and reports the outcome through an
 * ISeniorCallBack. The GET request is built with inherited header helpers and runs asynchronously.
 * parseNetworkResponse turns an HTTP 200 body into a ResultBean<String>, and onResponse then
 * separates success from failure by the code inside that body. A request can therefore succeed at
 * the HTTP level and still end in onError.
 */
package com.sh.iwantstudy.contract.game;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class GameRuleModel extends SeniorBaseModel implements GameRuleContract.Model{
    @Override
    public void getGameSystemRule(String token, String systemRuleId, final ISeniorCallBack seniorCallBack) {
        // Both parameters are appended to the query string before genAdditionUrl processes the
        // whole URL.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.study-app.example/" +
                "system/rule?token="
                + token + "&systemRuleId=" + systemRuleId);
        Log.e("getGameSystemRule:", url);
        // The connection timeout is 30000 ms, that is 30 seconds.
        OkHttpRequestGetHeader().url(url).build().connTimeOut(30000L)
                .execute(new Callback<ResultBean<String>>() {
                    @Override
                    public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                        // Only HTTP 200 bodies are parsed; any other status yields null, which
                        // onResponse reports as an error.
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.e("getGameSystemRule", "parseNetworkResponse: "+  string);
                            // The anonymous TypeToken subclass keeps the generic argument String
                            // at runtime, which a plain ResultBean.class would lose.
                            Type type = new TypeToken<ResultBean<String>>() {
                            }.getType();
                            ResultBean<String> resultBean = new Gson().fromJson(string, type);
                            return resultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if(e != null && e.getMessage() != null) {
                            Log.e("error",e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<String> resultBean) {
                        // A null bean here comes from the non-200 branch above. This model reports
                        // it with code -1, not with CODE_CONNECT_FAILED as GameUserActionModel
                        // does.
                        if (resultBean == null) {
                            seniorCallBack.onError(-1, "请求失败");
                            return;
                        }
                        // Example: body {"code":200,"data":"rule text"} calls onResult("rule
                        // text"); body {"code":403,"message":"m"} calls onError(403, "m").
                        if (resultBean.getCode() == 200) {
                            seniorCallBack.onResult(resultBean.getData());
                        } else {
                            seniorCallBack.onError(resultBean.getCode(), resultBean.getMessage());
                        }
                    }
                });
    }
}
