/*
 * Wraps the app's game and speech-recognition HTTP calls behind the GameControlContract.Model
 * interface. Most methods build an endpoint URL with the user token in the query, pass it through
 * ContanctParamsUtil.genAdditionUrl, and send a GET or a JSON POST through the base-class builders
 * with a 30 second connect timeout. The reply is decoded with Gson into a ResultBean wrapper: body
 * code 200 hands the data to onResult, and any other code hands the server's code and message to
 * onError. For speech, getBaiDuAccessToken obtains the access token that postQNPCMToBaiDu takes as
 * an argument, so it must succeed first, and uploadMp3File sends a recorded file on its own worker
 * thread.
 */
package com.sh.iwantstudy.contract.game;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.aip.error.AipError;
import com.baidu.aip.http.AipHttpClient;
import com.baidu.aip.http.AipRequest;
import com.baidu.aip.http.AipResponse;
import com.baidu.aip.http.EBodyFormat;
import com.baidu.aip.util.Base64Util;
import com.baidu.aip.util.SignUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.game.BaiduAccessTokenBean;
import com.sh.iwantstudy.bean.game.GameGoodBean;
import com.sh.iwantstudy.bean.upload.UploadGameKnowBean;
import com.sh.iwantstudy.bean.upload.UploadGameSubmitBean;
import com.sh.iwantstudy.bean.upload.UploadGoodsGiveBean;
import com.sh.iwantstudy.bean.upload.UploadReciteBean;
import com.sh.iwantstudy.bean.upload.UploadRoomBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve overlapping requests; every answer arrives through
 * the ISeniorCallBack passed with each call, never as a return value.
 */
public class GameControlModel extends SeniorBaseModel implements  GameControlContract.Model {

    /**
     * Fetches the logged-in user's info with a GET; the ResultBean data is typed as a plain
     * String, so the caller gets whatever text or JSON the server put in data, unparsed.
     */
    @Override
    public void getLoginInfo(String token, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {

        // The token is spliced into the query without URL encoding, so callers must pass a token
        // that needs no escaping; genAdditionUrl receives the finished string, so any parameter
        // appended after it would bypass that step.
        String url = "https://apiv2.5151study.com/user/info?token=" + token;
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.e(GameControlModel.class.getSimpleName() + ":", url);

        // The GET builder comes from SeniorBaseModel; connTimeOut takes milliseconds, so 30 * 1000
        // gives a 30 second connect timeout.
        OkHttpRequestGetHeader()
                .url(url)
                .build()
                .connTimeOut(30 * 1000)
                .execute(new Callback<ResultBean<String>>() {
                    @Override
                    public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            // An OkHttp response body can be read only once, so it is kept in a
                            // local and the same text is both logged and parsed.
                            String body = response.body().string();
                            Log.e("getLoginInfo", "parseNetworkResponse: " + body);
                            // The empty anonymous subclass lets TypeToken keep the generic
                            // argument that erasure would drop, so Gson fills data as a String
                            // instead of guessing its type.
                            Type type = new TypeToken<ResultBean<String>>() {
                            }.getType();
                            ResultBean<String> result = new Gson().fromJson(body, type);
                            return result;
                        }
                        return null;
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
                    public void onResponse(final ResultBean<String> result) {
                        // This is the server's own code inside the JSON body, separate from the
                        // HTTP status checked earlier; 200 passes data through, and any other code
                        // passes the server's code and message to onError unchanged.
                        if (result.getCode() == 200) {
                            seniorCallBack.onResult(result.getData());
                        } else {
                            seniorCallBack.onError(result.getCode(), result.getMessage());
                        }
                    }
                });
    }


    /**
     * Joins a game with a POST whose body is empty; the only input is the token in the query
     * string.
     */
    @Override
    public void postJoinGame(String token, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {

        String url = "https://apiv2.5151study.com/game/join-game?token=" + token;
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.e(GameControlModel.class.getSimpleName() + ":", url);
        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content("")
                .build()
                .connTimeOut(30 * 1000)
                .execute(new Callback<ResultBean<String>>() {
                    @Override
                    public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String body = response.body().string();
                            Log.e("postJoinGame", "parseNetworkResponse: " + body);
                            Type type = new TypeToken<ResultBean<String>>() {
                            }.getType();
                            ResultBean<String> result = new Gson().fromJson(body, type);
                            return result;
                        }
                        return null;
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
                    public void onResponse(final ResultBean<String> result) {
                        if (result.getCode() == 200) {
                            seniorCallBack.onResult(result.getData());
                        } else {
                            seniorCallBack.onError(result.getCode(), result.getMessage());
                        }
                    }
                });
    }


    /**
     * Requests the "rob" game action as a POST with an empty body; the result data is returned to
     * the caller as a raw string.
     */
    @Override
    public void postRobGame(String token, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {

        String url = "https://apiv2.5151study.com/game/rob?token=" + token;
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.e(GameControlModel.class.getSimpleName() + ":", url);
        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content("")
                .build()
                .connTimeOut(30 * 1000)
                .execute(new Callback<ResultBean<String>>() {
                    @Override
                    public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String body = response.body().string();
                            Log.e("postRobGame", "parseNetworkResponse: " + body);
                            Type type = new TypeToken<ResultBean<String>>() {
                            }.getType();
                            ResultBean<String> result = new Gson().fromJson(body, type);
                            return result;
                        }
                        return null;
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
                    public void onResponse(final ResultBean<String> result) {
                        // A null result comes from parseNetworkResponse when the HTTP status was
                        // not 200; it is reported as CODE_CONNECT_FAILED with only the
                        // connection-failed text and no exception message.
                        if (result == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                            return;
                        }
                        if (result.getCode() == 200) {
                            seniorCallBack.onResult(result.getData());
                        } else {
                            seniorCallBack.onError(result.getCode(), result.getMessage());
                        }
                    }
                });
    }

    /**
     * Submits game content for one recite item: the two values travel in a JSON body and the token
     * stays in the query.
     */
    @Override
    public void postSubmitGame(String token, Long reciteId, String content, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {

        String url = "https://apiv2.5151study.com/game/submit?token=" + token;
        url = ContanctParamsUtil.genAdditionUrl(url);

        // The bean constructor takes content first and reciteId second, the reverse of this
        // method's parameter order, so swapping arguments here would not be caught when both are
        // passed as objects of different types only by the compiler's type check.
        UploadGameSubmitBean recordSaveBean = new UploadGameSubmitBean(content, reciteId);
        Log.e("5151STUDY", recordSaveBean.toString());
        Log.e("postSubmitGame:", url);
        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(recordSaveBean))
                .build()
                .connTimeOut(30 * 1000)
                .execute(new Callback<ResultBean<String>>() {
                    @Override
                    public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String body = response.body().string();
                            Log.e("postSubmitGame", "parseNetworkResponse: " + body);
                            Type type = new TypeToken<ResultBean<String>>() {
                            }.getType();
                            ResultBean<String> result = new Gson().fromJson(body, type);
                            return result;
                        }
                        return null;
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
                    public void onResponse(final ResultBean<String> result) {
                        // Same mapping as the other POSTs: a null result means a non-200 HTTP
                        // status, otherwise the body code decides between onResult and onError.
                        if (result == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                            return;
                        }
                        if (result.getCode() == 200) {
                            seniorCallBack.onResult(result.getData());
                        } else {
                            seniorCallBack.onError(result.getCode(), result.getMessage());
                        }
                    }
                });
    }

    /**
     * Saves a recite item to the user's collection by sending the whole UploadReciteBean as the
     * JSON body, so every serialized field of the bean reaches the server.
     */
    @Override
    public void postReciteSave(String token, UploadReciteBean uploadReciteBean, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {

        String url = "https://apiv2.5151study.com/recite/my/collect/save?token=" + token;
        url = ContanctParamsUtil.genAdditionUrl(url);
        HashMap<String, String> params = new HashMap<>();
        params.put("reciteId", ""+uploadReciteBean.getReciteId());
        params.put("isReal", ""+uploadReciteBean.isReal());

        // The body is produced by Gson from the bean itself, so fields added to UploadReciteBean
        // are sent automatically without changes here.
        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(uploadReciteBean))
                .build()
                .connTimeOut(30 * 1000)
                .execute(new Callback<ResultBean<String>>() {
                    @Override
                    public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String body = response.body().string();
                            Log.e("postReciteSave", "parseNetworkResponse: " + body);
                            Type type = new TypeToken<ResultBean<String>>() {
                            }.getType();
                            ResultBean<String> result = new Gson().fromJson(body, type);
                            return result;
                        }
                        return null;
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
                    public void onResponse(final ResultBean<String> result) {
                        // A null result here means the HTTP status was not 200; the body code
                        // check below only runs once a wrapper was actually decoded.
                        if (result == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                            return;
                        }
                        if (result.getCode() == 200) {
                            seniorCallBack.onResult(result.getData());
                        } else {
                            seniorCallBack.onError(result.getCode(), result.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the goods list for one goods type with a GET; unlike the other endpoints no token is
     * sent, only gameGoodsType in the query.
     */
    @Override
    public void getGameGoodsList(String gameGoodsType, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        // gameGoodsType is appended as text without encoding, so a null argument becomes the
        // literal text null in the query.
        String url = "https://apiv2.5151study.com/goods/list?gameGoodsType=" + gameGoodsType;
        url = ContanctParamsUtil.genAdditionUrl(url);

        Log.e("getGameGoodsList:", url);

        OkHttpRequestGetHeader()
                .url(url)
                .build()
                .connTimeOut(30 * 1000)
                .execute(new Callback<ResultBean<List<GameGoodBean>>>() {
                    @Override
                    public ResultBean<List<GameGoodBean>> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String body = response.body().string();
                            Log.e("getGameGoodsList", "parseNetworkResponse: " + body);
                            // The nested List argument in the TypeToken makes Gson build
                            // GameGoodBean elements; without it the list items would come back as
                            // generic maps.
                            Type type = new TypeToken<ResultBean<List<GameGoodBean>>>() {
                            }.getType();
                            ResultBean<List<GameGoodBean>> result = new Gson().fromJson(body, type);
                            return result;
                        }
                        return null;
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
                    public void onResponse(final ResultBean<List<GameGoodBean>> result) {
                        // On success onResult receives the List itself; if the server's data field
                        // is absent, that list is null.
                        if (result.getCode() == 200) {
                            seniorCallBack.onResult(result.getData());
                        } else {
                            seniorCallBack.onError(result.getCode(), result.getMessage());
                        }
                    }
                });
    }

    /**
     * Gives a game item: the UploadGoodsGiveBean is sent as the JSON body, and on success the data
     * decodes to a single GameGoodBean rather than a string.
     */
    @Override
    public void postGameGoodsGive(String token, UploadGoodsGiveBean uploadGoodsGiveBean, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String url = "https://apiv2.5151study.com/goods/give?token=" + token;
        url = ContanctParamsUtil.genAdditionUrl(url);
        // The five ids are copied into this map only to be logged; the request body below comes
        // from the bean, so fields added to the bean reach the server without touching this map.
        HashMap<String, String> params= new HashMap<>();
        params.put("reciteId", ""+uploadGoodsGiveBean.getReciteId());
        params.put("gameGoodsId", ""+uploadGoodsGiveBean.getGameGoodsId());
        params.put("userId", ""+uploadGoodsGiveBean.getUserId());
        params.put("gradeId", ""+uploadGoodsGiveBean.getGradeId());
        params.put("gameId", ""+uploadGoodsGiveBean.getGameId());
        Log.e("postGameGoodsGive", ""+params.toString());
        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(uploadGoodsGiveBean))
                .build()
                .connTimeOut(30 * 1000)
                .execute(new Callback<ResultBean<GameGoodBean>>() {
                    @Override
                    public ResultBean<GameGoodBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String body = response.body().string();
                            Log.e("postGameGoodsGive", "parseNetworkResponse: " + body);
                            // The wrapper is typed to GameGoodBean, so the object under data is
                            // built by Gson directly into the item class and onResult receives
                            // that object.
                            Type type = new TypeToken<ResultBean<GameGoodBean>>() {
                            }.getType();
                            ResultBean<GameGoodBean> result = new Gson().fromJson(body, type);
                            return result;
                        }
                        return null;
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
                    public void onResponse(final ResultBean<GameGoodBean> result) {
                        // A null wrapper means a non-200 HTTP status; a decoded wrapper with code
                        // 200 may still carry null data, which is passed on as is.
                        if (result == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                            return;
                        }
                        if (result.getCode() == 200) {
                            seniorCallBack.onResult(result.getData());
                        } else {
                            seniorCallBack.onError(result.getCode(), result.getMessage());
                        }
                    }
                });
    }


    /**
     * Sends an UploadGameKnowBean as the JSON body with the token in the query; the result data is
     * passed on as a raw string.
     */
    @Override
    public void postGameJBKnow(String token, UploadGameKnowBean uploadGameKnowBean, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {

        String url = "https://apiv2.5151study.com/game/know?token=" + token;
        url = ContanctParamsUtil.genAdditionUrl(url);

        // The bean's toString output is logged before sending, so changes to that method change
        // only the log, not the JSON, which Gson builds from the fields.
        Log.e("postGameJBKnow", ""+uploadGameKnowBean.toString());

        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(uploadGameKnowBean))
                .build()
                .connTimeOut(30 * 1000)
                .execute(new Callback<ResultBean<String>>() {
                    @Override
                    public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String body = response.body().string();
                            Log.e("postGameJBKnow", "parseNetworkResponse: " + body);
                            Type type = new TypeToken<ResultBean<String>>() {
                            }.getType();
                            ResultBean<String> result = new Gson().fromJson(body, type);
                            return result;
                        }
                        return null;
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
                    public void onResponse(final ResultBean<String> result) {
                        // Null means the HTTP status was not 200, since parseNetworkResponse
                        // returns null in that case.
                        if (result == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                            return;
                        }
                        if (result.getCode() == 200) {
                            seniorCallBack.onResult(result.getData());
                        } else {
                            seniorCallBack.onError(result.getCode(), result.getMessage());
                        }
                    }
                });
    }

    /**
     * Requests a speech-service access token with the OAuth client-credentials grant; it uses
     * OkHttpUtils.get() directly, so it bypasses the base-class header builder and genAdditionUrl,
     * and no app token is involved.
     */
    @Override
    public void getBaiDuAccessToken(SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        //获取access_token百度音频转文字的
        String url = "https://aip.baidubce.com/oauth/2.0/token?"
                + "grant_type=client_credentials&client_id=" + "YOUR_BAIDU_CLIENT_ID"
                + "&client_secret=" + "YOUR_BAIDU_CLIENT_SECRET";
        // Only the endpoint without its query is logged, so the client id and secret carried in
        // the full URL do not appear in the log.
        Log.e("getBaiDuAccessToken:", "https://aip.baidubce.com/oauth/2.0/token");
        OkHttpUtils.get()
                .url(url)
                .build()
                .connTimeOut(30 * 1000)
                .execute(new Callback<BaiduAccessTokenBean>() {
                    @Override
                    public BaiduAccessTokenBean parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String body = response.body().string();
                            Log.e("getBaiDuAccessToken", "parseNetworkResponse: " + body);
                            // This reply is not wrapped in the app's ResultBean, so the whole body
                            // is decoded straight into BaiduAccessTokenBean.
                            Type type = new TypeToken<BaiduAccessTokenBean>() {
                            }.getType();
                            BaiduAccessTokenBean result = new Gson().fromJson(body, type);
                            return result;
                        }
                        return null;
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
                    public void onResponse(final BaiduAccessTokenBean result) {
                        // Only a decoded bean reaches either branch; a non-200 status gives null
                        // from parseNetworkResponse and neither callback method is called.
                        if (result != null) {
                            // TextUtils.isEmpty is true for both null and the empty string, so a
                            // reply without an error field counts as success and the access token
                            // string goes to onResult.
                            if(TextUtils.isEmpty(result.getError())){
                                seniorCallBack.onResult(result.getAccessToken());
                            }else{
                                // Failures use the fixed code -100 and join the error and its
                                // description with " |", so error "a" and description "b" become
                                // the message "a |b".
                                seniorCallBack.onError(-100, result.getError()+" |" +result.getErrorDescription());
                            }


                        }
                    }
                });
    }

    /**
     * Sends raw PCM audio to the speech server for recognition. AipHttpClient.post blocks until
     * the reply arrives, so the work runs on a new thread, and both callback methods are called on
     * that worker thread, not the main thread, so UI code must switch threads itself.
     */
    @Override
    public void postQNPCMToBaiDu(final byte[] speechData, final String accessToken, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AipRequest request = new AipRequest();
                // The audio bytes are Base64 encoded into the JSON; 32000 bytes become 42668
                // characters, since each 3 bytes, rounded up to 10667 groups, yield 4 characters.
                request.addBody("speech", Base64Util.encode(speechData));
                // Format, sample rate and channel count describe the bytes to the server, so the
                // recorder must produce single-channel PCM at 16000 Hz or recognition works on
                // misread audio.
                request.addBody("format", "pcm");
                request.addBody("rate", 16000);
                request.addBody("channel", 1);
                // The client id sent as cuid is the MD5 of the access token, so every request made
                // with the same token reports the same cuid.
                request.addBody("cuid", SignUtil.md5(accessToken, "UTF-8"));

                // 写token
                request.addBody("token", accessToken);


                // LEN大小
                request.addBody("len", speechData.length);

                request.setUri("http://vop.baidu.com/server_api");
                // RAW_JSON makes the SDK send all body fields as one JSON object, matching the
                // Content-Type header set on the next line.
                request.setBodyFormat(EBodyFormat.RAW_JSON);
                request.addHeader("Content-Type", "application/json");
                Log.e("5151STUDY", "postQNPCMToBaiDu"+request.getBodyStr());

                AipResponse response = AipHttpClient.post(request);

                String body = response.getBodyStr();
                Integer status = response.getStatus();

                // Success needs both HTTP status 200 and a non-empty body; status is an Integer,
                // so equals compares it with the boxed 200.
                if (status.equals(200) && !body.equals("")) {
                    JSONObject json = null;
                    try {
                        // Parsing checks only that the body is valid JSON and toString
                        // re-serializes it compactly; the JSON's own fields are not inspected
                        // here, so a recognition error reported inside a 200 reply still reaches
                        // onResult.
                        json = new JSONObject(body );
                        seniorCallBack.onResult(json.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A 200 reply that is not valid JSON goes to onError with code -1 and the
                        // raw body as the message.
                        seniorCallBack.onError(-1, body.toString());
                    }
                } else {
                    Log.e("Error",
                            String.format("call failed! response status: %d, data: %s", status, body));
                    // Any other status, or an empty body, is reported as -100 with the SDK's
                    // network-timeout error as JSON, whatever the real cause; the actual status
                    // and body appear only in the log above.
                    seniorCallBack.onError(-100, AipError.NET_TIMEOUT_ERROR.toJsonResult());
                }
            }
        }).start();
    }


    /**
     * Leaves a game room: roomId is wrapped in an UploadRoomBean and sent as the JSON body, while
     * the token stays in the query.
     */
    @Override
    public void postGameRoomQuit(long roomId, String token, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {

        String url = "https://apiv2.5151study.com/room/quit?token=" + token;
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("postGameRoomQuit:", url);

        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(new Gson().toJson(new UploadRoomBean(roomId)))
                .build()
                .connTimeOut(30 * 1000)
                .execute(new Callback<ResultBean<String>>() {

                    @Override
                    public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String body = response.body().string();
                            Log.e("postGameRoomKickUser", "parseNetworkResponse: " + body);
                            Type type = new TypeToken<ResultBean<String>>() {
                            }.getType();
                            ResultBean<String> result = new Gson().fromJson(body, type);
                            return result;
                        }
                        return null;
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
                    public void onResponse(final ResultBean<String> result) {
                        // Null means the HTTP status was not 200; otherwise the body code picks
                        // onResult or onError as in the other POSTs.
                        if (result == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                            return;
                        }
                        if (result.getCode() == 200) {
                            seniorCallBack.onResult(result.getData());
                        } else {
                            seniorCallBack.onError(result.getCode(), result.getMessage());
                        }
                    }
                });

    }

    /**
     * Uploads a recorded audio file for speech recognition tied to one recite item; token and
     * reciteId both go in the query, and a null reciteId becomes the literal text null.
     */
    @Override
    public void uploadMp3File(File mp3Path, String token, Long reciteId, SeniorOkHttpBaseModel.ISeniorCallBack back) {
        String uploadUrl = "https://apiv2.5151study.com/game/audio/asr?token=" + token
                + "&reciteId=" + reciteId;
        uploadUrl = ContanctParamsUtil.genAdditionUrl(uploadUrl);
        // The URL is copied into a final local because uploadUrl is reassigned above, and the
        // anonymous Runnable can capture only final or effectively final locals.
        final String finalUrl = uploadUrl;

        Log.e("5151STUDY", "" + finalUrl);

       // HttpTool.uploadFile returns the reply body directly, so the upload runs on its own thread
       // to keep the caller's thread free.
       new Thread(new Runnable() {
            @Override
            public void run() {
                String body = HttpTool.uploadFile(mp3Path, finalUrl);
                // A null body skips parsing and leaves result null, which is later reported as a
                // connection failure; otherwise Gson decodes the same ResultBean wrapper the other
                // methods use.
                ResultBean<String> result = body == null ? null : new Gson().fromJson(body, new TypeToken<ResultBean<String>>() {
                }.getType());
                // The answer is handed to the callback on the main thread, as the other requests do.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The same three-way mapping as the okhttputils callbacks: no wrapper, body
                    // code 200 with its data, or the server's code and message.
                    if (result == null) {
                        back.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                    } else if (result.getCode() == 200) {
                        back.onResult(result.getData());
                    } else {
                        back.onError(result.getCode(), result.getMessage());
                    }
                });
            }
        }).start();

    }

    /**
     * Starts a new room round with a POST whose body is empty; only the token in the query
     * identifies the user.
     */
    @Override
    public void postRoomNewStart(String token, SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {

        String url = "https://apiv2.5151study.com/room/newStart?token=" + token;
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("postRoomNewStart:", url);

        // The JSON media type is declared with empty content, as in postJoinGame, so the server
        // receives a zero-length JSON body.
        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content("")
                .build()
                .connTimeOut(30 * 1000)
                .execute(new Callback<ResultBean<String>>() {
                    @Override
                    public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String body = response.body().string();
                            Log.e("postRoomNewStart", "parseNetworkResponse: " + body);
                            Type type = new TypeToken<ResultBean<String>>() {
                            }.getType();
                            ResultBean<String> result = new Gson().fromJson(body, type);
                            return result;
                        }
                        return null;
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
                    public void onResponse(final ResultBean<String> result) {
                        // Null means parseNetworkResponse saw a non-200 HTTP status; a decoded
                        // wrapper then goes to onResult on code 200 and to onError otherwise.
                        if (result == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败");
                            return;
                        }
                        if (result.getCode() == 200) {
                            seniorCallBack.onResult(result.getData());
                        } else {
                            seniorCallBack.onError(result.getCode(), result.getMessage());
                        }
                    }
                });
    }


}
