/*
 * Loads the home-screen lists: hot posts, posts for a tag, followed feeds, teacher lists, the tag
 * set, and an author's details. Every request goes through OkHttpUtils GET with a 30000 ms (30 s)
 * connect timeout and a fixed page size of 10. Variants that take a token use /users/ paths and
 * add &token=. List responses are parsed by BaseListCallBack, teacher lists by BaseCallBack (which
 * passes on response.data.content), and tags and user details by the two inner Gson-parsing
 * callbacks. In every onError, the call is cancelled and 连接失败: plus the message is reported only
 * when both the exception and its message are non-null, and any non-200 code passes the server's
 * message to onError.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.bean.BaseData;
import com.sh.iwantstudy.bean.BaseListData;
import com.sh.iwantstudy.bean.GetUserDetail;
import com.sh.iwantstudy.bean.HomeTagBean;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class HomePageModel implements IHomePageModel {

    @Override
    public void getData(final ICallBack back) {
    }

    /**
     * 获取热门帖子列表
     *
     * @param page
     * @param callback
     */
    @Override
    public void getHotsList(String page, final ICallBack callback) {
        // Query parameters are appended with '&' after genAdditionUrl. For example, page "1"
        // requests url + "&page=1&size=10".
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnhub.example/blogs/hot");
        Log.e("getHotsList", url + "&page=" + page + "&size=" + 10);
        OkHttpUtils
                .get()
                .url(url + "&page=" + page + "&size=" + 10)
                .build()
                .connTimeOut(30000L)
                .execute(new BaseListCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A null exception or a null message ends here with no callback. Otherwise
                        // the call is cancelled before the error is reported.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callback.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseListData response) {
                        if (response.code == 200) {
                            callback.onResult(response.data);
                        } else {
                            callback.onError(response.msg);
                        }
                    }
                });
    }

    /**
     * 获取热门帖子列表
     *
     * @param page
     * @param callback
     */
    @Override
    public void getHotsWithTokenList(String page, String token, final ICallBack callback) {
        // Requests the /users/ form of the hot list and puts the token before page and size.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnhub.example/users/blogs/hot");
        // The logged URL leaves out the token that the request carries.
        Log.e("getHotsWithTokenList", url + "&page=" + page + "&size=" + 10);
        OkHttpUtils
                .get()
                .url(url + "&token=" + token + "&page=" + page + "&size=" + 10)
                .build()
                .connTimeOut(30000L)
                .execute(new BaseListCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callback.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseListData response) {
                        if (response.code == 200) {
                            callback.onResult(response.data);
                        } else {
                            // This variant also logs the failing code together with the message
                            // before reporting it.
                            Log.e("e code&msg", response.code + " " + response.msg);
                            callback.onError(response.msg);
                        }
                    }
                });
    }

    /**
     * 获取热帖标签
     *
     * @param callback
     */
    @Override
    public void getTags(final ICallBack callback) {
        // Requests the tags with no paging parameters. The response is a HomeTagBean, read through
        // its getters rather than through public fields.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnhub.example/YYTags");
        Log.e("getTags", url + " |");
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .connTimeOut(30000L)
                .execute(new HomeTagCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callback.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(HomeTagBean response) {
                        if (response.getCode() == 200) {
                            callback.onResult(response.getData());
                        } else {
                            callback.onError(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取我的关注列表
     *
     * @param page
     * @param callback
     */
    @Override
    public void getMyFollowsList(String baseUrl, String page, String token, final ICallBack callback) {
        // The caller supplies the whole base URL, so this one method can load whichever followed
        // feed the caller chooses.
        String url = ContanctParamsUtil.genAdditionUrl(baseUrl);
        Log.e("getMyFollowsList", url + "&page=" + page + "&size=" + 10);
        OkHttpUtils
                .get()
                .url(url + "&token=" + token + "&page=" + page + "&size=" + 10)
                .build()
                .connTimeOut(30000L)
                .execute(new BaseListCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callback.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseListData response) {
                        if (response.code == 200) {
                            callback.onResult(response.data);
                        } else {
                            callback.onError(response.msg);
                        }
                    }
                });

    }

    /**
     * 获取小作者信息
     *
     * @param userId
     * @param callback
     */
    @Override
    public void getUserDetail(String userId, final ICallBack callback) {
        // Inserts userId into the path and sends no token, so the same author details come back
        // whoever is signed in.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnhub.example/users/{userid}/userdetail"
                .replace("{userid}", userId));
        Log.e("getUserDetail:", url + " |" + userId);
        OkHttpUtils
                .get()
                .url(url)
                .build()
                .connTimeOut(30000L)
                .execute(new GetUserDetailsCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callback.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(GetUserDetail response) {
                        if (response.getCode() == 200) {
                            callback.onResult(response.getData());
                        } else {
                            callback.onError(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Loads the posts for one tag on the /users/ path, with the token, the page and a size of 10
     * added to the query.
     */
    @Override
    public void getTagListWithToken(String tagId, String page, String token, final ICallBack callBack) {
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnhub.example/users/blogs/tag/{tagId}"
                .replace("{tagId}", tagId));
        Log.e("Url params:", url + "&page=" + page + "&size=" + 10);
        OkHttpUtils
                .get()
                .url(url)
                .url(url + "&token=" + token + "&page=" + page + "&size=" + 10)
                .build()
                .connTimeOut(30000L)
                .execute(new BaseListCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseListData response) {
                        if (response.code == 200) {
                            callBack.onResult(response.data);
                        } else {
                            callBack.onError(response.msg);
                        }
                    }
                });
    }

    @Override
    public void getTagList(String tagId, String page, final ICallBack callBack) {
        // Loads the posts for one tag without a token: tagId goes into the path, and page and size
        // 10 go into the query.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnhub.example/blogs/tag/{tagId}"
                .replace("{tagId}", tagId));
        Log.e("getTagList:", url + "&page=" + page + "&size=" + 10);
        OkHttpUtils
                .get()
                .url(url + "&page=" + page + "&size=" + 10)
                .build()
                .connTimeOut(30000L)
                .execute(new BaseListCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseListData response) {
                        if (response.code == 200) {
                            callBack.onResult(response.data);
                        } else {
                            callBack.onError(response.msg);
                        }
                    }
                });
    }

    /**
     * 获取老师列表
     */
    @Override
    public void getTeacherListWithToken(String page, String token, final ICallBack callBack) {
        // On success this passes response.data.content, the list nested inside data, rather than
        // data itself.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnhub.example/users/blogs/teacher");
        Log.e("TeacherListWithToken:", url + "&page=" + page + "&size=" + 10);
        OkHttpUtils
                .get()
                .url(url + "&token=" + token + "&page=" + page + "&size=" + 10)
                .build()
                .connTimeOut(30000L)
                .execute(new BaseCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseData response) {
                        if (response.code == 200) {
                            callBack.onResult(response.data.content);
                        } else {
                            callBack.onError(response.msg);
                        }
                    }
                });
    }

    /**
     * 获取老师列表
     */
    @Override
    public void getTeacherList(String page, final ICallBack callBack) {
        // This is the version without a token: same parsing, and response.data.content is passed
        // on.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.learnhub.example/blogs/teacher");
        Log.e("getTeacherList:", url + "&page=" + page + "&size=" + 10);
        OkHttpUtils
                .get()
                .url(url + "&page=" + page + "&size=" + 10)
                .build()
                .connTimeOut(30000L)
                .execute(new BaseCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError("连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseData response) {
                        if (response.code == 200) {
                            callBack.onResult(response.data.content);
                        } else {
                            callBack.onError(response.msg);
                        }
                    }
                });
    }

    /**
     * Reads the body once as a string, logs it, and has Gson build the GetUserDetail that
     * onResponse receives. This is a non-static inner class, so each instance keeps a reference to
     * its HomePageModel, and subclasses supply onError and onResponse.
     */
    abstract class GetUserDetailsCallback extends Callback<GetUserDetail> {
        @Override
        public GetUserDetail parseNetworkResponse(Response response) throws IOException {
            String result = response.body().string();
            Log.e("GetUserDetail result:", result);
            return new Gson().fromJson(result, GetUserDetail.class);
        }
    }

    /**
     * Parses the tag response into HomeTagBean the same way: the body string is read once, logged,
     * and passed to Gson.
     */
    abstract class HomeTagCallback extends Callback<HomeTagBean> {
        @Override
        public HomeTagBean parseNetworkResponse(Response response) throws IOException {
            String result = response.body().string();
            Log.e("HomeTag result:", result);
            return new Gson().fromJson(result, HomeTagBean.class);
        }
    }
}
