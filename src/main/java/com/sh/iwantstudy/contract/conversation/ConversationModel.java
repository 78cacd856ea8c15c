/*
 * Performs the network calls behind ConversationContract.Model in two styles. Four methods build a
 * URL from the session token or ids, send a GET or DELETE through the inherited OkHttp request
 * builders with a 30000 ms connection timeout, and report through an ISeniorCallBack. The other
 * three return Observables from the shared Api service, composed with RxSchedulers.io_main(). The
 * callback methods map a server code of 200 to onResult with the payload and any other code to
 * onError, while transport failures become Config.CODE_CONNECT_FAILED. Parsing differs by
 * endpoint: BaseStringCallBack for the token, GetUserDetailsCallback for user details, and Gson
 * with a TypeToken for the rest.
 */
package com.sh.iwantstudy.contract.conversation;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.activity.matchgroup.contract.RxInIMGroupBean;
import com.sh.iwantstudy.bean.BaseStringData;
import com.sh.iwantstudy.bean.GetUserDetail;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.game.TimLoginInfoBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.model.BaseStringCallBack;
import com.sh.iwantstudy.senior.RxSchedulers;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

import rx.Observable;

public class ConversationModel extends SeniorBaseModel implements ConversationContract.Model {
    /**
     * Builds the path from the user id, then appends the token as a query through a StringBuffer
     * before genAdditionUrl runs. For example, user 7 and token abc give
     * .../users/7/IMToken?token=abc before decoration. A null userid makes String.replace throw
     * NullPointerException, while a null token is appended as the text "null".
     */
    @Override
    public void getRongIMToken(String userid, String token, final ISeniorCallBack callBack) {
        String url1 = "https://api.learning-app.example/users/{userId}/IMToken".replace("{userId}", userid);
        String url2 = ContanctParamsUtil.genAdditionUrl(new StringBuffer().append(url1).append("?token=")
                .append(token).toString());
        // the session token is masked in the log
        Log.e("getRongIMToken:", url2.replace("token=" + token, "token=***"));
        OkHttpRequestGetHeader().url(url2)
                .build()
                .connTimeOut(30000L)
                .execute(new BaseStringCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Only an exception with a message reaches callBack.onError, and then with
                        // a fixed text that leaves the exception message out, unlike the other
                        // callback methods in this class.
                        if(e != null && e.getMessage() != null ) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(BaseStringData response) {
                        if (response.code == 200) {
                            callBack.onResult(response.data);
                        } else {
                            callBack.onError(response.code, response.msg);
                        }
                    }
                });
    }

    /**
     * Sends an HTTP DELETE for the group tied to an evaluation. The long id becomes text by string
     * concatenation, so 42 gives .../evaluates/42/IMGroup?token=... before genAdditionUrl runs.
     */
    @Override
    public void deleteOutIMRoomGroup(long evaluateId, String token, final ISeniorCallBack seniorCallBack) {
        String baseUrl = "https://api.learning-app.example/evaluates/{evaluate_id}/IMGroup".replace("{evaluate_id}", "" + evaluateId);
        String url = ContanctParamsUtil.genAdditionUrl(new StringBuffer().append(baseUrl).append("?")
                .append("token=").append(token).toString());
        // the session token is masked in the log
        Log.e("deleteOutIMRoomGroup", url.replace("token=" + token, "token=***"));
        OkHttpRequestDeleteHeader()
                .url(url)
                .build()
                .connTimeOut(30000L)
                .execute(
                        new Callback<ResultBean<String>>() {
                            @Override
                            public ResultBean<String> parseNetworkResponse(Response response) throws Exception {
                                if (response.code() == 200) {
                                    String result = response.body().string();
                                    Log.e("deleteOutIMRoomGroup", "parseNetworkResponse: " + result);
                                    Type type = new TypeToken<ResultBean<String>>() {
                                    }.getType();
                                    // The TypeToken keeps ResultBean's String argument, so Gson
                                    // can type the data field.
                                    ResultBean<String> bean = new Gson().fromJson(result, type);
                                    return bean;
                                }
                                return null;
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                if (e != null && e.getMessage() != null) {
                                    Log.e("error", e.getMessage());
                                    call.cancel();
                                    // Here the exception message is appended to the fixed text, so
                                    // the error carries the cause.
                                    seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                                }
                            }

                            @Override
                            public void onResponse(ResultBean<String> bean) {
                                // bean is null when the HTTP status is not 200, and is reported
                                // as an error.
                                if (bean == null) {
                                    seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                                } else if (bean.getCode() == 200) {
                                    seniorCallBack.onResult(bean.getData());
                                } else {
                                    seniorCallBack.onError(bean.getCode(), bean.getMessage());
                                }
                            }
                        }
                );
    }

    /**
     * Fetches a user's details by id with no session token in the URL. It parses through
     * GetUserDetailsCallback instead of a TypeToken.
     */
    @Override
    public void getUserDetail(String userid, int position, final ISeniorCallBack seniorCallBack) {
        String url_getdetail = ContanctParamsUtil.genAdditionUrl("https://api.learning-app.example/users/{userid}/userdetail".replace("{userid}",  userid));
        Log.e("getUserDetail position:", url_getdetail + " |" + userid);
        OkHttpRequestGetHeader()
                .url(url_getdetail)
                .build()
                .connTimeOut(30000L)
                .execute(new GetUserDetailsCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if(e != null && e.getMessage() != null){
                            Log.e("error",e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:" + e.getMessage());
                        }
                    }
                    @Override
                    public void onResponse(GetUserDetail getUserDetail) {
                        // GetUserDetail carries its own code and message, and only code 200 passes
                        // getData() to onResult.
                        if (getUserDetail.getCode() == 200) {
                            seniorCallBack.onResult(getUserDetail.getData());
                        } else {
                            seniorCallBack.onError(getUserDetail.getCode(),getUserDetail.getMessage());
                        }
                    }

                });
    }

    /**
     * Needs no token; only the fixed "ANDROID" and "2.9.5" arguments are sent.
     */
    @Override
    public Observable<ResultBean> getVersion() {
        return Api.getInstance().apiService.getVersion("ANDROID", "2.9.5").compose(RxSchedulers.<ResultBean>io_main());
    }

    @Override
    public Observable<ResultBean> closeLive(long liveId, String token) {
        return Api.getInstance().apiService.closeLive(liveId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean>io_main());

    }

    /**
     * The argument order is swapped on the way in: RxInIMGroupBean takes the group id first and
     * the type second, as in CommonConversationModel.
     */
    @Override
    public Observable<ResultBean> quitIMGroup(String type, long groupId, String token) {
        return Api.getInstance().apiService.quitGroup(new RxInIMGroupBean(groupId, type), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean>io_main());
    }

    /**
     * Uses a second API host and appends the token by plain concatenation, so a null token is sent
     * as the text "null". A null bean or a non-200 server code becomes onError, and a 200 code
     * delivers the TimLoginInfoBean payload.
     */
    @Override
    public void getTIMLoginInfo(String token, final ISeniorCallBack seniorCallBack) {
        String url = ContanctParamsUtil.genAdditionUrl("https://apiv2.learning-app.example/user/info?token=" + token);
        // the session token is masked in the log
        Log.e("getTIMLoginInfo:", url.replace("token=" + token, "token=***"));
        OkHttpRequestGetHeader()
                .url(url)
                .build()
                .connTimeOut(30000L)
                .execute(
                        new Callback<ResultBean<TimLoginInfoBean>>() {
                            @Override
                            public ResultBean<TimLoginInfoBean> parseNetworkResponse(Response response) throws Exception {
                                if (response.code() == 200) {
                                    String result = response.body().string();
                                    Log.e("getTIMLoginInfo", "parseNetworkResponse: " + result);
                                    Type type = new TypeToken<ResultBean<TimLoginInfoBean>>() {
                                    }.getType();
                                    ResultBean<TimLoginInfoBean> bean = new Gson().fromJson(result, type);
                                    return bean;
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
                            public void onResponse(ResultBean<TimLoginInfoBean> bean) {
                                // bean is null for a non-200 HTTP status, and is reported as an
                                // error.
                                if (bean == null) {
                                    seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                                } else if (bean.getCode() == 200) {
                                    seniorCallBack.onResult(bean.getData());
                                } else {
                                    seniorCallBack.onError(bean.getCode(), bean.getMessage());
                                }
                            }
                        }
                );
    }

    /**
     * Parses every response body into a GetUserDetail with Gson whatever the HTTP status, so a
     * non-200 reply with a JSON body still reaches onResponse with the server's code; subclasses
     * supply onError and onResponse. As a non-static inner class, each instance holds a reference
     * to the enclosing ConversationModel.
     */
    abstract class GetUserDetailsCallback extends Callback<GetUserDetail> {
        @Override
        public GetUserDetail parseNetworkResponse(Response response) throws IOException {
            String result = response.body().string();
            Log.e("GetUserDetail result:", result);
            GetUserDetail getUserDetails = new Gson().fromJson(result, GetUserDetail.class);
            return getUserDetails;
        }
    }
}
