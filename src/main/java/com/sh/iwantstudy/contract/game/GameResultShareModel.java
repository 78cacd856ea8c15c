/*
 * Fetches one user's game-result share record with an HTTP GET and reports it through the caller's
 * ISeniorCallBack. Token, user id and game key are put in the query string, and
 * ContanctParamsUtil.genAdditionUrl then processes the URL. The response is handled in two stages.
 * First, parseNetworkResponse turns an HTTP 200 body into a ResultBean and any other status into
 * null. Then onResponse sends null and any body code other than 200 to onError, and a body code of
 * 200 to onResult with the data.
 */
package com.sh.iwantstudy.contract.game;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.game.GameShareBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class GameResultShareModel extends SeniorBaseModel implements GameResultShareContract.Model {
    @Override
    public void getGameShare(String token, String shareUserId, String gameKey, ISeniorCallBack seniorCallBack) {
        // The values are concatenated without URL encoding, so they must already be safe to place
        // in a query string.
        String genAdditionUrl = "https://apiv2.game-service.example/game/share?token=" + token + "&userId=" + shareUserId + "&gameId=" + gameKey;
        genAdditionUrl = ContanctParamsUtil.genAdditionUrl(genAdditionUrl);
        // The token is masked in the log: with token abc, the text token=abc becomes token=***.
        Log.e("getGameShare:", genAdditionUrl.replace("token=" + token, "token=***"));
        OkHttpRequestGetHeader()
                .url(genAdditionUrl)
                .build().connTimeOut(30000)
                .execute(new Callback<ResultBean<GameShareBean>>() {
                    @Override
                    public ResultBean<GameShareBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String result = response.body().string();
                            Log.e("getGameShare", "parseNetworkResponse: " + result);
                            Type type = new TypeToken<ResultBean<GameShareBean>>() {
                            }.getType();
                            return new Gson().fromJson(result, type);
                        } else {
                            return null;
                        }


                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Only an exception that carries a message is logged and reported;
                        // otherwise the caller's callback is not invoked.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<GameShareBean> gameShareBeanResultBean) {
                        if (gameShareBeanResultBean == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                            return;
                        }
                        // A 200 HTTP status is not enough on its own; the body's own code must
                        // also be 200. For example, a body code of 500 becomes onError(500, the
                        // body's message).
                        if (gameShareBeanResultBean.getCode() == 200) {
                            seniorCallBack.onResult(gameShareBeanResultBean.getData());
                        } else {
                            seniorCallBack.onError(gameShareBeanResultBean.getCode(), gameShareBeanResultBean.getMessage());
                        }
                    }
                });
    }
}
