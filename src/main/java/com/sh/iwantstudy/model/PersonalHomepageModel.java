/*
 * Serves another user's profile page: details, visitor and relationship counts, three kinds of
 * post list, and reviews, and it also records a visit. Each is one asynchronous OkHttpUtils
 * request whose path has the user id or number substituted for a braced placeholder before the URL
 * passes through genAdditionUrl. Every request's anonymous Callback first checks the HTTP status
 * in parseNetworkResponse, reading the body once and parsing it with Gson, and then checks the
 * body's own code in onResponse. A non-200 HTTP status makes parsing return null, which onResponse
 * skips, so the caller receives no callback for that case. Unlike the news models, this class does
 * not extend SeniorBaseModel, and its requests add no headers of their own.
 */
package com.sh.iwantstudy.model;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleResultBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PersonalHomepageModel implements IPersonalHomepageModel {
    /**
     * Log tag shared by every request and parse log line in this class.
     */
    private static final String TAG = "PersonalHomepageModel";

    //获取用户信息
    @Override
    public void getUserDetail(String userNumber, final IBaseModel.ICallBack callBack) {
        // The user number replaces the literal "{user_number}", so "123" gives
        // ".../users/123/userdetail". No query string is added before genAdditionUrl.
        final String url = "https://api.learnapp.example/users/{user_number}/userdetail".replace("{user_number}", userNumber);
        String url1 = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getUserDetail: " + url1);
        OkHttpUtils
                .get()
                .url(url1)
                .build()
                .execute(new Callback<ResultBean<UserDetailBean>>() {
                    @Override
                    public ResultBean<UserDetailBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            // The anonymous TypeToken subclass keeps the full generic type
                            // ResultBean<UserDetailBean>, which a class literal would lose to
                            // erasure, so the nested payload is built as UserDetailBean.
                            Type type = new TypeToken<ResultBean<UserDetailBean>>() {}.getType();
                            Log.d(TAG, "parseNetworkResponse: " + string);

                            return new Gson().fromJson(string, type);
                        }
                        // Any other HTTP status yields null, which the null check in onResponse
                        // drops.
                        return null;
                    }

                    @Override
                    public void onError(Call call, final Exception e) {
                        // The caller is told of an exception only when it has a message; the call
                        // is cancelled first and "连接失败:" is prefixed to the message.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<UserDetailBean> bean) {
                        // On code 200 the whole bean, not just its payload, goes to onResult;
                        // other codes send getMessage to onError.
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                callBack.onResult(bean);
                            } else {
                                callBack.onError(bean.getMessage());
                            }
                        }

                    }
                });
    }


    //查看个人主页访客数量
    @Override
    public void getLooked(String userId, final IBaseModel.ICallBack callBack) {
        // A GET on the "looked" path reads the visitor count; addLook uses the same path with POST
        // to record a visit.
        String url = "https://api.learnapp.example/users/{user_id}/looked".replace("{user_id}", userId);
        String url1 = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getLooked: " + url1);
        OkHttpUtils
                .get()
                .url(url1)
                .build()
                .execute(new Callback<SimpleResultBean>() {
                    @Override
                    public SimpleResultBean parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: "+string);
                            // SimpleResultBean has no type parameter, so a plain class literal is
                            // enough for Gson here.
                            return new Gson().fromJson(string, SimpleResultBean.class);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, final Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(SimpleResultBean result) {
                        // A null result means the HTTP status was not 200, and nothing is reported
                        // to the caller.
                        if (result != null) {
                            if (result.getCode() == 200) {
                                callBack.onResult(result);
                            } else {
                                callBack.onError(result.getMessage());
                            }
                        }
                    }

                });
    }

    //获取与自己相关的数量
    @Override
    public void getRelationshipMe(String userId, final IBaseModel.ICallBack callBack) {
        // Same flow as getLooked for the relationship-count endpoint, with the whole
        // SimpleResultBean handed to onResult.
        String url = "https://api.learnapp.example/users/{user_id}/relationshipMeNumber".replace("{user_id}", userId);
        String url1 = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getRelationshipMe: " + url1);
        OkHttpUtils
                .get()
                .url(url1)
                .build()
                .execute(new Callback<SimpleResultBean>() {
                    @Override
                    public SimpleResultBean parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: "+string);
                            return new Gson().fromJson(string, SimpleResultBean.class);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, final Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(SimpleResultBean result) {
                        if (result != null) {
                            if (result.getCode() == 200) {
                                callBack.onResult(result);
                            } else {
                                callBack.onError(result.getMessage());
                            }
                        }
                    }

                });
    }

    //获取用户某一类型博文列表【动态】
    @Override
    public void getListDongTai(String userId, int size, int page, final IBaseModel.ICallBack callBack) {
        // size and page go into the query before genAdditionUrl. For userId "42", size 10 and page
        // 1 the URL starts ".../blogs/user/42/dongtai?size=10&page=1". size precedes page in this
        // signature, unlike getDianPing.
        String url = "https://api.learnapp.example/blogs/user/{user_id}/dongtai".replace("{user_id}", userId)
                + "?size=" + size + "&page=" + page;
        String url1 = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getListDongTai: " + url1);
        OkHttpUtils
                .get()
                .url(url1)
                .build()
                .execute(new Callback<MineResultBean<HomeCommonBean>>() {
                    @Override
                    public MineResultBean<HomeCommonBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: "+string);
                            // MineResultBean<HomeCommonBean> needs a TypeToken for the same
                            // erasure reason as in getUserDetail.
                            Type type = new TypeToken<MineResultBean<HomeCommonBean>>() {}.getType();
                            return new Gson().fromJson(string, type);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, final Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(MineResultBean<HomeCommonBean> bean) {
                        // The whole MineResultBean goes to onResult on code 200, so the caller
                        // unpacks the paged list itself.
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                callBack.onResult(bean);
                            } else {
                                callBack.onError(bean.getMessage());
                            }
                        }

                    }
                });
    }

    //获取用户某一类型博文列表【帖子】
    @Override
    public void getListTieZi(String userId, int size, int page, final IBaseModel.ICallBack callBack) {
        // Same paging and parsing as getListDongTai, against the "tiezi" list path.
        String url = "https://api.learnapp.example/blogs/user/{user_id}/tiezi".replace("{user_id}", userId)
                + "?size=" + size + "&page=" + page;
        String url1 = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getListTieZi: " + url1);
        OkHttpUtils
                .get()
                .url(url1)
                .build()
                .execute(new Callback<MineResultBean<HomeCommonBean>>() {
                    @Override
                    public MineResultBean<HomeCommonBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: "+string);
                            Type type = new TypeToken<MineResultBean<HomeCommonBean>>() {}.getType();
                            return new Gson().fromJson(string, type);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, final Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(MineResultBean<HomeCommonBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                callBack.onResult(bean);
                            } else {
                                callBack.onError(bean.getMessage());
                            }
                        }

                    }
                });
    }

    //获取用户某一类型博文列表【作品集】
    @Override
    public void getListZuoPinJi(String userId, int size, int page, final IBaseModel.ICallBack callBack) {
        // Same paging and parsing as getListDongTai, but the path sits under users/ with the id
        // placeholder, not under blogs/user/.
        String url = "https://api.learnapp.example/users/{user_id}/zuopinjis".replace("{user_id}", userId)
                + "?size=" + size + "&page=" + page;
        String url1 = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "getListZuoPinJi: " + url1);
        OkHttpUtils
                .get()
                .url(url1)
                .build()
                .execute(new Callback<MineResultBean<HomeCommonBean>>() {
                    @Override
                    public MineResultBean<HomeCommonBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: "+string);
                            Type type = new TypeToken<MineResultBean<HomeCommonBean>>() {}.getType();
                            return new Gson().fromJson(string, type);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, final Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            // Here the caller gets only the bare "连接失败:" prefix; the exception
                            // message goes to the log alone.
                            callBack.onError("连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(MineResultBean<HomeCommonBean> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                callBack.onResult(bean);
                            } else {
                                callBack.onError(bean.getMessage());
                            }
                        }

                    }

                });
    }

    @Override
    public void addLook(String userId,  final IBaseModel.ICallBack callBack) {
        // The placeholder is "{userId}" here, so the replaced token must match that spelling
        // exactly.
        String url = "https://api.learnapp.example/users/{userId}/looked".replace("{userId}", userId);
        String url1 = ContanctParamsUtil.genAdditionUrl(url);
        Log.d(TAG, "addLook: "+url1);
        // POST with no body parameters. The reply is typed ResultBean<Object>, so its payload is
        // not mapped to a specific bean class.
        OkHttpUtils
                .post()
                .url(url1)
                .build()
                .execute(new Callback<ResultBean<Object>>() {
                    @Override
                    public ResultBean<Object> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: "+string);
                            Type type = new TypeToken<ResultBean<Object>>() {}.getType();
                            return new Gson().fromJson(string, type);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, final Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            // As in getListZuoPinJi, only the fixed prefix reaches the caller.
                            callBack.onError("连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<Object> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                callBack.onResult(bean);
                            } else {
                                callBack.onError(bean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * page precedes size in this signature and in the query, the reverse of the list methods
     * above.
     */
    @Override
    public void getDianPing(String token, String userNumber, int page, int size, final IBaseModel.ICallBack callBack) {
        String url;
        // TextUtils.isEmpty is true for null or "". In that case the public endpoint is used
        // without a token; otherwise the withtoken endpoint gets page, size and token in its
        // query.
        if (TextUtils.isEmpty(token)) {
            url = "https://api.learnapp.example/users/{user_number}/blogs/dianping".replace("{user_number}", userNumber) + "?page=" + page + "&size=" + size;
            url = ContanctParamsUtil.genAdditionUrl(url);
        } else {
            url = "https://api.learnapp.example/users/{user_number}/blogs/dianping/withtoken".replace("{user_number}", userNumber)
                    + "?page=" + page + "&size=" + size + "&token=" + token;
            url = ContanctParamsUtil.genAdditionUrl(url);
        }
        // Removing "&token=" plus the token keeps the token out of the logged URL; with an empty
        // token there is nothing to remove.
        Log.d(TAG, "getDianPing: "+url.replace("&token=" + token, ""));
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .execute(new Callback<ResultBean<List<HomeCommonBean>>>() {
                    @Override
                    public ResultBean<List<HomeCommonBean>> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: "+string);
                            // The TypeToken keeps List<HomeCommonBean>, so each element of the
                            // payload becomes a HomeCommonBean.
                            Type type = new TypeToken<ResultBean<List<HomeCommonBean>>>() {}.getType();
                            return new Gson().fromJson(string, type);
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, final Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            // Only the fixed prefix reaches the caller here as well.
                            callBack.onError("连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<List<HomeCommonBean>> bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                // Only getData(), the list itself, reaches onResult; the other
                                // methods in this class pass the whole bean.
                                callBack.onResult(bean.getData());
                            } else {
                                callBack.onError(bean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Has an empty body, so the callback passed here is never invoked.
     */
    @Override
    public void getData(IBaseModel.ICallBack back) {

    }
}
