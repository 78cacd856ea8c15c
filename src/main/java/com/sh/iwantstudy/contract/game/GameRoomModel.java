/*
 * Issues every game-room HTTP request and reports each result through the caller's
 * ISeniorCallBack. Each method puts the token in the URL's query string and passes the URL through
 * ContanctParamsUtil.genAdditionUrl. It then logs the URL with the token masked and sends a GET or
 * a JSON POST with a 30000 ms connect timeout. All nine methods share one response path.
 * parseNetworkResponse deserializes an HTTP 200 body into a typed ResultBean and returns null for
 * any other status. onResponse then maps null to a connection failure, body code 200 to onResult
 * with the data, and any other code to onError. The class declares no fields.
 */
package com.sh.iwantstudy.contract.game;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.game.GameCreateRoomResultBean;
import com.sh.iwantstudy.bean.game.TimLoginInfoBean;
import com.sh.iwantstudy.bean.upload.UploadGameCreateRoom;
import com.sh.iwantstudy.bean.upload.UploadGameReadyBean;
import com.sh.iwantstudy.bean.upload.UploadRoomBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

/**
 * Extends SeniorBaseModel to get the OkHttpRequestGetHeader and OkHttpRequestPostStringHeader
 * builders that every method starts from.
 */
public class GameRoomModel extends SeniorBaseModel implements GameRoomContract.Model {

    /**
     * Posts the room settings in bean as a JSON body; on success the callback gets the created
     * room as a GameCreateRoomResultBean.
     */
    @Override
    public void createGameRoom(String token, String gameKey, UploadGameCreateRoom bean, ISeniorCallBack seniorCallBack) {
        // The token is concatenated without encoding, so it must already be query-safe;
        // genAdditionUrl then receives this URL, and its return value replaces it.
        String genAdditionUrl = "https://apiv2.game-service.example/room/created?token=" + token;
        genAdditionUrl = ContanctParamsUtil.genAdditionUrl(genAdditionUrl);
        // Masks the token before logging: token=abc becomes token=***, and with an empty token,
        // token= becomes token=***.
        Log.e("createGameRoom:", genAdditionUrl.replace("token=" + token, "token=***"));
        OkHttpRequestPostStringHeader()
                .url(genAdditionUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(bean))
                .build().connTimeOut(30000)
                .execute(new Callback<ResultBean<GameCreateRoomResultBean>>() {
                    @Override
                    public ResultBean<GameCreateRoomResultBean> parseNetworkResponse(Response response) throws Exception {
                        // Only an HTTP 200 is parsed. A 500, for example, returns null, which
                        // onResponse reports as CODE_CONNECT_FAILED with the fixed
                        // connection-failure text, so the actual HTTP status is not passed on.
                        if (response.code() == 200) {
                            // string() reads and consumes the whole body, so it can be read only
                            // once.
                            String result = response.body().string();
                            Log.e("createGameRoom", "parseNetworkResponse: " + result);
                            // The TypeToken keeps the generic argument, so Gson builds a
                            // GameCreateRoomResultBean for data instead of a plain map.
                            Type type = new TypeToken<ResultBean<GameCreateRoomResultBean>>() {
                            }.getType();
                            return new Gson().fromJson(result, type);
                        } else {
                            return null;
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Only an exception with a message is logged and reported; an exception
                        // without one leaves the callback uncalled.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<GameCreateRoomResultBean> gameCreateRoomResultBeanResultBean) {
                        // There are three outcomes. Null (a non-200 HTTP status) becomes a
                        // connection failure, and body code 200 delivers getData(). Any other body
                        // code, such as 403, becomes onError(403, the body's message).
                        if (gameCreateRoomResultBeanResultBean == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                        } else if (gameCreateRoomResultBeanResultBean.getCode() == 200) {
                            seniorCallBack.onResult(gameCreateRoomResultBeanResultBean.getData());
                        } else {
                            seniorCallBack.onError(gameCreateRoomResultBeanResultBean.getCode(), gameCreateRoomResultBeanResultBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Asks the server to match the user into a room with an empty POST body; the reply is handled
     * like createGameRoom's and yields a GameCreateRoomResultBean.
     */
    @Override
    public void quickStartGameRoom(String token, ISeniorCallBack seniorCallBack) {
        String genAdditionUrl = "https://apiv2.game-service.example/room/match?token=" + token;
        genAdditionUrl = ContanctParamsUtil.genAdditionUrl(genAdditionUrl);
        Log.e("quickStartGameRoom:", genAdditionUrl.replace("token=" + token, "token=***"));
        OkHttpRequestPostStringHeader()
                .url(genAdditionUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content("")
                .build().connTimeOut(30000)
                .execute(new Callback<ResultBean<GameCreateRoomResultBean>>() {
                    @Override
                    public ResultBean<GameCreateRoomResultBean> parseNetworkResponse(Response response) throws Exception {
                        // A non-200 status becomes null here and a connection failure downstream,
                        // as in every method of this class.
                        if (response.code() == 200) {
                            String result = response.body().string();
                            Log.e("quickStartGameRoom", "parseNetworkResponse: " + result);
                            Type type = new TypeToken<ResultBean<GameCreateRoomResultBean>>() {
                            }.getType();
                            return new Gson().fromJson(result, type);
                        } else {
                            return null;
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // As in createGameRoom, an exception without a message is not reported.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<GameCreateRoomResultBean> gameCreateRoomResultBeanResultBean) {
                        // A null result also covers a 200 response with an empty body, since Gson
                        // returns null for empty input.
                        if (gameCreateRoomResultBeanResultBean == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                        } else if (gameCreateRoomResultBeanResultBean.getCode() == 200) {
                            seniorCallBack.onResult(gameCreateRoomResultBeanResultBean.getData());
                        } else {
                            seniorCallBack.onError(gameCreateRoomResultBeanResultBean.getCode(), gameCreateRoomResultBeanResultBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Joins room gameRoomId, which is sent in the JSON body rather than the URL; success delivers
     * the joined room as a GameCreateRoomResultBean.
     */
    @Override
    public void postGameRoomJoin(long gameRoomId, String token, ISeniorCallBack seniorCallBack) {
        // Only the token goes in the URL; the room id is sent in the body.
        String genAdditionUrl = "https://apiv2.game-service.example/room/join?token=" + token;
        genAdditionUrl = ContanctParamsUtil.genAdditionUrl(genAdditionUrl);
        Log.e("postGameRoomJoin:", genAdditionUrl.replace("token=" + token, "token=***"));

        OkHttpRequestPostStringHeader()
                .url(genAdditionUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(new UploadRoomBean(gameRoomId)))
                .build().connTimeOut(30000)
                .execute(new Callback<ResultBean<GameCreateRoomResultBean>>() {
                    @Override
                    public ResultBean<GameCreateRoomResultBean> parseNetworkResponse(Response response) throws Exception {
                        // Only a 200 status is parsed; any other status is reduced to null.
                        if (response.code() == 200) {
                            String result = response.body().string();
                            Log.e("postGameRoomJoin", "parseNetworkResponse: " + result);
                            Type type = new TypeToken<ResultBean<GameCreateRoomResultBean>>() {
                            }.getType();
                            return new Gson().fromJson(result, type);
                        } else {
                            return null;
                        }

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
                    public void onResponse(ResultBean<GameCreateRoomResultBean> gameCreateRoomResultBeanResultBean) {
                        // Body code 200 passes getData() on; every other code goes to onError with
                        // the body's code and message.
                        if (gameCreateRoomResultBeanResultBean == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                        } else if (gameCreateRoomResultBeanResultBean.getCode() == 200) {
                            seniorCallBack.onResult(gameCreateRoomResultBeanResultBean.getData());
                        } else {
                            seniorCallBack.onError(gameCreateRoomResultBeanResultBean.getCode(), gameCreateRoomResultBeanResultBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Removes userId from room gameRoomId. Both ids are sent in the JSON body, and the response
     * data is read as a plain String rather than a room record.
     */
    @Override
    public void postGameRoomKickUser(long gameRoomId, long userId, String token, ISeniorCallBack seniorCallBack) {
        String genAdditionUrl = "https://apiv2.game-service.example/room/kick/user?token=" + token;
        genAdditionUrl = ContanctParamsUtil.genAdditionUrl(genAdditionUrl);
        Log.e("postGameRoomKickUser:", genAdditionUrl.replace("token=" + token, "token=***"));
        OkHttpRequestPostStringHeader()
                .url(genAdditionUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(new UploadRoomBean(gameRoomId, userId)))
                .build().connTimeOut(30000)
                .execute(new Callback<ResultBean<String>>() {
                    @Override
                    public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String result = response.body().string();
                            Log.e("postGameRoomKickUser", "parseNetworkResponse: " + result);
                            Type type = new TypeToken<ResultBean<String>>() {
                            }.getType();
                            return new Gson().fromJson(result, type);
                        } else {
                            return null;
                        }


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
                    public void onResponse(ResultBean<String> gameCreateRoomResultBeanResultBean) {
                        if (gameCreateRoomResultBeanResultBean == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                        } else if (gameCreateRoomResultBeanResultBean.getCode() == 200) {
                            // On success the callback receives the String data, which is null when
                            // the body has no data field.
                            seniorCallBack.onResult(gameCreateRoomResultBeanResultBean.getData());
                        } else {
                            seniorCallBack.onError(gameCreateRoomResultBeanResultBean.getCode(), gameCreateRoomResultBeanResultBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Leaves room gameRoomId, sending the id in the JSON body; as with kick, success data is read
     * as a String.
     */
    @Override
    public void postGameRoomQuit(long gameRoomId, String token, ISeniorCallBack seniorCallBack) {
        String genAdditionUrl = "https://apiv2.game-service.example/room/quit?token=" + token;
        genAdditionUrl = ContanctParamsUtil.genAdditionUrl(genAdditionUrl);
        Log.e("postGameRoomQuit:", genAdditionUrl.replace("token=" + token, "token=***"));

        OkHttpRequestPostStringHeader()
                .url(genAdditionUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(new UploadRoomBean(gameRoomId)))
                .build().connTimeOut(30000)
                .execute(new Callback<ResultBean<String>>() {
                    @Override
                    public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String result = response.body().string();
                            Log.e("postGameRoomKickUser", "parseNetworkResponse: " + result);
                            Type type = new TypeToken<ResultBean<String>>() {
                            }.getType();
                            return new Gson().fromJson(result, type);
                        } else {
                            return null;
                        }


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
                    public void onResponse(ResultBean<String> gameCreateRoomResultBeanResultBean) {
                        // The callback gets getData() only when the body code is 200; otherwise
                        // onError receives the body's code and message.
                        if (gameCreateRoomResultBeanResultBean == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                        } else if (gameCreateRoomResultBeanResultBean.getCode() == 200) {
                            seniorCallBack.onResult(gameCreateRoomResultBeanResultBean.getData());
                        } else {
                            seniorCallBack.onError(gameCreateRoomResultBeanResultBean.getCode(), gameCreateRoomResultBeanResultBean.getMessage());
                        }
                    }
                });
    }

    /**
     * No room id is sent; only the token and the ready flag identify this request. Success
     * delivers the updated room as a GameCreateRoomResultBean.
     */
    @Override
    public void postGameRoomReady(String isReady, String token, ISeniorCallBack seniorCallBack) {
        // Ready sends the String ready flag inside UploadGameReadyBean instead of UploadRoomBean.
        String genAdditionUrl = "https://apiv2.game-service.example/room/ready?token=" + token;
        genAdditionUrl = ContanctParamsUtil.genAdditionUrl(genAdditionUrl);
        Log.e("postGameRoomReady:", genAdditionUrl.replace("token=" + token, "token=***"));
        OkHttpRequestPostStringHeader()
                .url(genAdditionUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(new UploadGameReadyBean(isReady)))
                .build().connTimeOut(30000)
                .execute(new Callback<ResultBean<GameCreateRoomResultBean>>() {
                    @Override
                    public ResultBean<GameCreateRoomResultBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String result = response.body().string();
                            Log.e("postGameRoomReady", "parseNetworkResponse: " + result);
                            Type type = new TypeToken<ResultBean<GameCreateRoomResultBean>>() {
                            }.getType();
                            return new Gson().fromJson(result, type);
                        } else {
                            return null;
                        }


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
                    public void onResponse(ResultBean<GameCreateRoomResultBean> gameCreateRoomResultBeanResultBean) {
                        // A null result covers both a non-200 status and a 200 response with an
                        // empty body.
                        if (gameCreateRoomResultBeanResultBean == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                        } else if (gameCreateRoomResultBeanResultBean.getCode() == 200) {
                            seniorCallBack.onResult(gameCreateRoomResultBeanResultBean.getData());
                        } else {
                            seniorCallBack.onError(gameCreateRoomResultBeanResultBean.getCode(), gameCreateRoomResultBeanResultBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts an empty body to the match/cancel path; success data is read as a String.
     */
    @Override
    public void postGameRoomCancel(String token, ISeniorCallBack seniorCallBack) {
        String genAdditionUrl = "https://apiv2.game-service.example/room/match/cancel?token=" + token;
        genAdditionUrl = ContanctParamsUtil.genAdditionUrl(genAdditionUrl);
        Log.e("postGameRoomCancel:", genAdditionUrl.replace("token=" + token, "token=***"));

        OkHttpRequestPostStringHeader()
                .url(genAdditionUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content("")
                .build().connTimeOut(30000)
                .execute(new Callback<ResultBean<String>>() {
                    @Override
                    public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String result = response.body().string();
                            Log.e("postGameRoomCancel", "parseNetworkResponse: " + result);
                            Type type = new TypeToken<ResultBean<String>>() {
                            }.getType();
                            return new Gson().fromJson(result, type);
                        } else {
                            return null;
                        }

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
                    public void onResponse(ResultBean<String> gameCreateRoomResultBeanResultBean) {
                        // Body code 200 reports success even when data is absent, in which case
                        // null is passed to onResult.
                        if (gameCreateRoomResultBeanResultBean == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                        } else if (gameCreateRoomResultBeanResultBean.getCode() == 200) {
                            seniorCallBack.onResult(gameCreateRoomResultBeanResultBean.getData());
                        } else {
                            seniorCallBack.onError(gameCreateRoomResultBeanResultBean.getCode(), gameCreateRoomResultBeanResultBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Reads the current room with a GET that carries only the token and no room id; success
     * delivers a GameCreateRoomResultBean.
     */
    @Override
    public void getGameRoomInfo(String token, ISeniorCallBack seniorCallBack) {
        String genAdditionUrl = "https://apiv2.game-service.example/room/info?token=" + token;
        genAdditionUrl = ContanctParamsUtil.genAdditionUrl(genAdditionUrl);
        Log.e("getGameRoomInfo:", genAdditionUrl.replace("token=" + token, "token=***"));
        // The GET builder sets no media type or body, unlike the POST calls above.
        OkHttpRequestGetHeader()
                .url(genAdditionUrl)
                .build().connTimeOut(30000)
                .execute(new Callback<ResultBean<GameCreateRoomResultBean>>() {
                    @Override
                    public ResultBean<GameCreateRoomResultBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String result = response.body().string();
                            Log.e("getGameRoomInfo", "parseNetworkResponse: " + result);
                            Type type = new TypeToken<ResultBean<GameCreateRoomResultBean>>() {
                            }.getType();
                            return new Gson().fromJson(result, type);
                        } else {
                            return null;
                        }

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
                    public void onResponse(ResultBean<GameCreateRoomResultBean> gameCreateRoomResultBeanResultBean) {
                        // Uses the same mapping as createGameRoom: null becomes a connection
                        // failure, code 200 yields the data, and any other code goes to onError.
                        if (gameCreateRoomResultBeanResultBean == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                        } else if (gameCreateRoomResultBeanResultBean.getCode() == 200) {
                            seniorCallBack.onResult(gameCreateRoomResultBeanResultBean.getData());
                        } else {
                            seniorCallBack.onError(gameCreateRoomResultBeanResultBean.getCode(), gameCreateRoomResultBeanResultBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the user/info record and parses its data as a TimLoginInfoBean for the callback.
     */
    @Override
    public void getTIMLoginInfo(String token, ISeniorCallBack seniorCallBack) {
        // Uses the user/info path rather than a room path, with the token as the only parameter.
        String genAdditionUrl = "https://apiv2.game-service.example/user/info?token=" + token;
        genAdditionUrl = ContanctParamsUtil.genAdditionUrl(genAdditionUrl);
        Log.e("getTIMLoginInfo:", genAdditionUrl.replace("token=" + token, "token=***"));
        OkHttpRequestGetHeader()
                .url(genAdditionUrl)
                .build().connTimeOut(30000)
                .execute(new Callback<ResultBean<TimLoginInfoBean>>() {
                    @Override
                    public ResultBean<TimLoginInfoBean> parseNetworkResponse(Response response) throws Exception {
                        // A non-200 status yields null, which is reported as CODE_CONNECT_FAILED
                        // with the fixed connection-failure text.
                        if (response.code() == 200) {
                            String result = response.body().string();
                            Log.e("getTIMLoginInfo", "parseNetworkResponse: " + result);
                            Type type = new TypeToken<ResultBean<TimLoginInfoBean>>() {
                            }.getType();
                            return new Gson().fromJson(result, type);
                        } else {
                            return null;
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // As elsewhere in this class, an exception without a message never reaches
                        // the callback.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<TimLoginInfoBean> gameCreateRoomResultBeanResultBean) {
                        // Body code 200 hands the TimLoginInfoBean from getData() to onResult;
                        // other codes go to onError unchanged.
                        if (gameCreateRoomResultBeanResultBean == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                        } else if (gameCreateRoomResultBeanResultBean.getCode() == 200) {
                            seniorCallBack.onResult(gameCreateRoomResultBeanResultBean.getData());
                        } else {
                            seniorCallBack.onError(gameCreateRoomResultBeanResultBean.getCode(), gameCreateRoomResultBeanResultBean.getMessage());
                        }
                    }
                });
    }
}
