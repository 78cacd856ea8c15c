/*
 * Builds paged GET requests for four lists (a user's activities, a user's evaluate entries, the
 * combined evaluate-and-activity feed, and kaoji blogs) and reports back through
 * IBaseModel.ICallBack. Each method assembles its URL in the same order: it fills any
 * {user_number} placeholder, appends page and size, then passes the result to
 * ContanctParamsUtil.genAdditionUrl. Requests go out through the builder inherited from
 * SeniorBaseModel. All four share one response path: parseNetworkResponse turns an HTTP 200 body
 * into a MineResultBean<MineActivityBean> with Gson, and onResponse sends it to onResult only when
 * the body's own code is 200, otherwise to onError.
 */
package com.sh.iwantstudy.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class MineActivityModel extends SeniorBaseModel implements IMineActivityModel {

    private static final String TAG = "MineActivityModel";

    /**
     * Holds a {user_number} token that getMineActivity replaces with the caller's user number.
     */
    private static final String MINE_ACTIVITY_URL = "https://api.learnhub.example/activitys/user/{user_number}/page";

    /**
     * Used by getMineMatch; it is the same path as MINE_COMPETITION_URL in MineCompetitionModel.
     */
    private static final String MINE_MATCH_URL = "https://api.learnhub.example/users/{user_number}/evaluate";

    private static final String MINE_ACTIVITY_MATCH_URL = "https://api.learnhub.example/blogs/evaluateAndActivity";

    /**
     * getKaoji uses this when the token is null or empty.
     */
    private static final String MINE_KAOJI_URL = "https://api.learnhub.example/blogs/kaoji";

    /**
     * getKaoji uses this when a token is present, and the token then goes into the query string.
     */
    private static final String MINE_KAOJI_URL_WITH_TOKEN = "https://api.learnhub.example/users/blogs/kaoji";

    /**
     * Required by the interface; it does nothing here and never calls callBack.
     */
    @Override
    public void getData(IBaseModel.ICallBack callBack) {
    }

    @Override
    public void getMineActivity(String userNumber, int page, int size, final IBaseModel.ICallBack callBack) {
        String url = MINE_ACTIVITY_URL.replace("{user_number}", userNumber);
        // Example: userNumber "u1", page 2, size 10 gives
        // .../activitys/user/u1/page?page=2&size=10, since %d prints the ints in decimal.
        url = String.format("%s?page=%d&size=%d", url, page, size);
        // The query string is complete before genAdditionUrl receives it, so its return value is
        // the final URL that is logged and requested.
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getMineActivity: " + url);

        OkHttpRequestGetHeader()
                .url(url)
                .build()
                .execute(new Callback<MineResultBean<MineActivityBean>>() {
                    @Override
                    public MineResultBean<MineActivityBean> parseNetworkResponse(Response response) throws Exception {
                        // Any HTTP status other than 200 yields null, and onResponse ignores null,
                        // so the caller gets neither onResult nor onError in that case.
                        if (response.code() == 200) {
                            // A response body can be read only once, so the string is kept for
                            // both the log and Gson.
                            String str = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + str);
                            // An anonymous TypeToken subclass keeps the generic argument
                            // MineActivityBean, which a plain class literal would lose to erasure,
                            // so Gson builds the nested beans with the right type.
                            Type type = new TypeToken<MineResultBean<MineActivityBean>>() {
                            }.getType();
                            MineResultBean<MineActivityBean> resultBean = new Gson().fromJson(str, type);
                            return resultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // If the exception or its message is null, nothing is logged and callBack
                        // is not called.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            // The caller receives the exception text behind a fixed prefix.
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(MineResultBean<MineActivityBean> response) {
                        if (response != null) {
                            Log.d(TAG, "onResponse: 内容返回");
                            // This is the code field inside the JSON body, separate from the HTTP
                            // status checked in parseNetworkResponse; both must be 200 to reach
                            // onResult.
                            if (response.getCode() == 200) {
                                callBack.onResult(response);
                            } else {
                                // For a non-200 body code, the server's own message is passed on
                                // unchanged.
                                callBack.onError(response.getMessage());
                            }
                        }
                    }
                });

    }

    @Override
    public void getActivityAndMatch(int page, int size, final IBaseModel.ICallBack callBack) {
        // There is no placeholder to fill, because this feed is not tied to a user number.
        String url = MINE_ACTIVITY_MATCH_URL;
        // Example: page 0, size 20 gives .../blogs/evaluateAndActivity?page=0&size=20 before
        // genAdditionUrl.
        url = String.format("%s?page=%d&size=%d", url, page, size);
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getActivityAndMatch: " + url);
        OkHttpRequestGetHeader()
                .url(url)
                .build()
                .execute(new Callback<MineResultBean<MineActivityBean>>() {
                    @Override
                    public MineResultBean<MineActivityBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String str = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + str);
                            Type type = new TypeToken<MineResultBean<MineActivityBean>>() {
                            }.getType();
                            MineResultBean<MineActivityBean> resultBean = new Gson().fromJson(str, type);
                            return resultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(MineResultBean<MineActivityBean> response) {
                        if (response != null) {
                            Log.d(TAG, "onResponse: 数据解析成功");
                            if (response.getCode() == 200) {
                                callBack.onResult(response);
                            } else {
                                callBack.onError(response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void getMineMatch(String userNumber, int page, int size, final IBaseModel.ICallBack callBack) {
        // Reads the user's evaluate list and parses it into the same bean type as the activity
        // list.
        String url = MINE_MATCH_URL.replace("{user_number}", userNumber);
        url = String.format("%s?page=%d&size=%d", url, page, size);
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getMineMatch: " + url);
        OkHttpRequestGetHeader()
                .url(url)
                .build()
                .execute(new Callback<MineResultBean<MineActivityBean>>() {
                    @Override
                    public MineResultBean<MineActivityBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String str = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + str);
                            Type type = new TypeToken<MineResultBean<MineActivityBean>>() {
                            }.getType();
                            MineResultBean<MineActivityBean> data = new Gson().fromJson(str, type);
                            return data;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(MineResultBean<MineActivityBean> response) {
                        if (response != null) {
                            Log.d(TAG, "onResponse: 数据解析成功");
                            if (response.getCode() == 200) {
                                callBack.onResult(response);
                            } else {
                                callBack.onError(response.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void getKaoji(String token, int page, int size, final IBaseModel.ICallBack callBack) {
        String url;
        // TextUtils.isEmpty is true for both null and "", so either one sends the request to the
        // token-free endpoint.
        if (TextUtils.isEmpty(token)) {
            url = MINE_KAOJI_URL;
            url = String.format("%s?page=%d&size=%d", url, page, size);
            url = ContanctParamsUtil.genAdditionUrl(url);
        } else {
            url = MINE_KAOJI_URL_WITH_TOKEN;
            // Example: token "t", page 1, size 10 gives
            // .../users/blogs/kaoji?token=t&page=1&size=10, since %s inserts the token text as
            // given.
            url = String.format("%s?token=%s&page=%d&size=%d", url, token, page, size);
            url = ContanctParamsUtil.genAdditionUrl(url);
        }
        Log.d(TAG, "getKaoji: " + url);
        OkHttpRequestGetHeader()
                .url(url)
                .build()
                .execute(new Callback<MineResultBean<MineActivityBean>>() {
                    @Override
                    public MineResultBean<MineActivityBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String str = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: " + str);
                            Type type = new TypeToken<MineResultBean<MineActivityBean>>() {
                            }.getType();
                            MineResultBean<MineActivityBean> resultBean = new Gson().fromJson(str, type);
                            return resultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(MineResultBean<MineActivityBean> response) {
                        if (response != null) {
                            Log.d(TAG, "onResponse: 数据解析成功");
                            if (response.getCode() == 200) {
                                // This uses the same dispatch as the other three methods: a body
                                // code of 200 counts as success, and any other code goes to
                                // onError.
                                callBack.onResult(response);
                            } else {
                                callBack.onError(response.getMessage());
                            }
                        }
                    }
                });
    }
}
