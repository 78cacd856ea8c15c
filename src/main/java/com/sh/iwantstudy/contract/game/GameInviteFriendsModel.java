/*
 * Performs the invite-friends HTTP GET requests and turns each reply into a callback to the
 * presenter. Each method builds a URL carrying the token and userId, passes it through
 * ContanctParamsUtil.genAdditionUrl, and sends it through the inherited OkHttpRequestGetHeader
 * builder with a 30000 ms connect timeout. A reply passes two checks: parseNetworkResponse
 * requires HTTP 200 and parses the body with Gson into a ResultBean, then onResponse requires the
 * ResultBean's own code to be 200 before passing its data to onResult. Any other bean code goes to
 * onError with the bean's code and message.
 */
package com.sh.iwantstudy.contract.game;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.game.GameInviteFriendsBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GameInviteFriendsModel extends SeniorBaseModel implements GameInviteFriendsContract.Model {

    /**
     * 获取当前在线的好友列表
     */
    @Override
    public void getUserFriendOnline(String userId, String tocken, final ISeniorCallBack callBack) {
        // The token and userId are appended as given, so both must already be safe to place in a
        // query string.
        String url = "https://api.example/user/friend/online?token=" + tocken + "&userId=" + userId;
        // genAdditionUrl receives the complete URL, including the query, and its return value
        // replaces it.
        url = ContanctParamsUtil.genAdditionUrl(url);
        OkHttpRequestGetHeader()
                .url(url)
                .build()
                .connTimeOut(30000L)
                .execute(new Callback<ResultBean<List<GameInviteFriendsBean>>>() {
                    @Override
                    public ResultBean<List<GameInviteFriendsBean>> parseNetworkResponse(Response response) throws Exception {
                        // A non-200 HTTP status is thrown as an exception, which is passed on to
                        // onError.
                        if (response.code() == 200) {
                            // A response body can be read only once, so it is kept in data for
                            // both the log and the Gson parse.
                            String data = response.body().string();
                            Log.e("getUserFriendOnline", "parseNetworkResponse: " + data);
                            // The anonymous TypeToken subclass keeps the full generic type at
                            // runtime. Gson needs it to build the list elements as
                            // GameInviteFriendsBean rather than generic maps.
                            Type type = new TypeToken<ResultBean<List<GameInviteFriendsBean>>>() {
                            }.getType();
                            return new Gson().fromJson(data, type);
                        } else {
                            throw new Exception("HTTP " + response.code());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // The callback is notified only when the exception carries a message; with
                        // a null exception or null message, this handler returns without reporting
                        // anything.
                        if(e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            // Every transport or parse failure uses Config.CODE_CONNECT_FAILED,
                            // including the non-200 status thrown above. For a 404 status, the
                            // payload is the fixed prefix followed by "HTTP 404".
                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<List<GameInviteFriendsBean>> response) {
                        // A transport-level 200 can still carry a failing bean code. For example,
                        // a bean with code 500 reaches onError with 500 and the bean's message,
                        // not onResult.
                        if(response.getCode() == 200) {
                            callBack.onResult(response.getData());
                        }else {
                            callBack.onError(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Mirrors getUserFriendOnline, except the ResultBean's data is a plain String, so the
     * TypeToken is ResultBean<String>.
     */
    @Override
    public void getUserFriendInvite(String userId, String tocken, final ISeniorCallBack callBack) {
        String url = "https://api.example/user/friend/invite?token=" + tocken + "&userId=" + userId;
        url = ContanctParamsUtil.genAdditionUrl(url);
        OkHttpRequestGetHeader()
                .url(url)
                .build()
                .connTimeOut(30000L)
                .execute(new Callback<ResultBean<String>>() {
                    @Override
                    public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String data = response.body().string();
                            Log.e("getUserFriendInvite", "parseNetworkResponse: " + data);
                            Type type = new TypeToken<ResultBean<String>>() {
                            }.getType();
                            return new Gson().fromJson(data, type);
                        } else {
                            throw new Exception("HTTP " + response.code());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if(e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<String> response) {
                        if(response.getCode() == 200) {
                            callBack.onResult(response.getData());
                        }else {
                            callBack.onError(response.getCode(), response.getMessage());
                        }
                    }
                });
    }
}
