/*
 * Fetches topic and label feeds, their banner ads, a label's sub-tags and vote details, and posts
 * vote choices, all over HTTP to one API host through OkHttp request builders inherited from
 * SeniorBaseModel. Each method builds a URL, runs the request with a 30-second connect timeout,
 * and turns the reply into one call on the given ISeniorCallBack. That call is onResult with the
 * payload's data when its code is 200. Otherwise it is onError with the server's code and message,
 * or with Config.CODE_CONNECT_FAILED when the connection fails. The class declares no fields of
 * its own, so calls do not depend on each other.
 */
package com.sh.iwantstudy.contract.topic;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.bean.BaseData;
import com.sh.iwantstudy.bean.BaseListData;
import com.sh.iwantstudy.bean.BaseListTagsBean;
import com.sh.iwantstudy.bean.BaseObjData;
import com.sh.iwantstudy.bean.upload.UploadVoteParams;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.model.BaseCallBack;
import com.sh.iwantstudy.model.BaseListCallBack;
import com.sh.iwantstudy.model.BaseObjCallBack;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class TopicProModel extends SeniorBaseModel implements TopicProContract.Model {
    /**
     * 获取每个话题下面的内容
     *
     * @param topicId  话题ID
     * @param page     页数
     * @param token
     * @param callback
     */
    @Override
    public void getTopicData(long topicId, int page, String token, final ISeniorCallBack callback) {
        // A non-empty token selects the per-user path under /users/, and without one the public
        // path is used. Either way the query gets the page and a fixed size of 10. For example,
        // topicId 42 and page 2 give .../blogs/topic/42, then the parameters from genAdditionUrl,
        // then &page=2&size=10.
        String url;
        if (!TextUtils.isEmpty(token)) {
            url = "https://api.learnapp.example/users/blogs/topic/{topic_id}".replace("{topic_id}", topicId + "");
            url = ContanctParamsUtil.genAdditionUrl(url);
            // These parameters are joined with &, so this step relies on the URL from
            // genAdditionUrl already carrying a query string.
            url += "&token=" + token + "&page=" + page + "&size=10";
            // Only the logged copy has the token replaced by ***; the request below still sends
            // the real token.
            Log.e("getTopicData:", url.replace("token=" + token, "token=***"));
        } else {
            url = "https://api.learnapp.example/blogs/topic/{topic_id}".replace("{topic_id}", topicId + "");
            url = ContanctParamsUtil.genAdditionUrl(url);
            url += "&page=" + page + "&size=10";
            Log.e("getTopicData:", url);
        }

        // The reply is parsed as BaseObjData, which holds a single object payload.
        OkHttpRequestGetHeader().url(url).build().connTimeOut(30000L).execute(new BaseObjCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // Only an exception with a message reaches the callback; if e or its message is
                // null, the caller gets neither onResult nor onError.
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    //取消这个请求(如果需要)
                    call.cancel();
                    // Connection failures are reported under Config.CODE_CONNECT_FAILED, with the
                    // exception text after the 连接失败: prefix. This keeps them apart from server
                    // error codes, which come through the else branch in onResponse.
                    callback.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(BaseObjData response) {
                // Only 200 counts as success, and then data is handed on unconverted as an Object.
                // Any other code is passed on together with the server's msg.
                if (response.code == 200) {
                    callback.onResult(response.data);
                } else {
                    callback.onError(response.code, response.msg);
                }
            }
        });
    }

    /**
     * 获取每个标签下面的内容
     *
     * @param labelId  标签ID
     * @param page     页数
     * @param token
     * @param callBack
     */
    @Override
    public void getLabelData(long labelId, int page, String token, final ISeniorCallBack callBack) {
        String url;
        // This follows the same rules as getTopicData: a token picks the /users/ path and is added
        // to the query, and paging uses a fixed size of 10.
        if (!TextUtils.isEmpty(token)) {
            url = "https://api.learnapp.example/users/blogs/label/{label_id}".replace("{label_id}", labelId + "");
            url = ContanctParamsUtil.genAdditionUrl(url);
            url += "&token=" + token + "&page=" + page + "&size=10";
            Log.e("getLabelData:", url.replace("token=" + token, "token=***"));
        } else {
            url = "https://api.learnapp.example/blogs/label/{label_id}".replace("{label_id}", labelId + "");
            url = ContanctParamsUtil.genAdditionUrl(url);
            url += "&page=" + page + "&size=10";
            Log.e("getLabelData:", url);
        }

        OkHttpRequestGetHeader().url(url).build().connTimeOut(30000L).execute(new BaseObjCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    //取消这个请求(如果需要)
                    call.cancel();
                    callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(BaseObjData response) {
                if (response.code == 200) {
                    callBack.onResult(response.data);
                } else {
                    callBack.onError(response.code, response.msg);
                }
            }
        });
    }

    /**
     * 获取每个话题的顶部的Banner
     *
     * @param topicId
     * @param callBack
     */
    @Override
    public void getTopicBanner(long topicId, final ISeniorCallBack callBack) {
        // Banner requests need no token and no paging; the ID is substituted into the path, so
        // topicId 7 gives .../Ad/topic_top/7.
        String url = "https://api.learnapp.example/Ad/topic_top/{topic_id}";
        url = url.replace("{topic_id}", topicId + "");
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getTopicBanner:", url);
        // Banners come back as a list, so the reply is parsed as BaseListData and its data is
        // forwarded as is.
        OkHttpRequestGetHeader().url(url).build().connTimeOut(30000L).execute(new BaseListCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    //取消这个请求(如果需要)
                    call.cancel();
                    callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(BaseListData response) {
                if (response.code == 200) {
                    callBack.onResult(response.data);
                } else {
                    callBack.onError(response.code, response.msg);
                }
            }
        });
    }

    /**
     * 获取每个标签的Banner
     *
     * @param labelId
     * @param callBack
     */
    @Override
    public void getLabelBanner(long labelId, final ISeniorCallBack callBack) {
        // Label banners follow the topic-banner flow, using the label_top path instead.
        String url = "https://api.learnapp.example/Ad/label_top/{label_id}";
        url = url.replace("{label_id}", labelId + "");
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getLabelBanner:", url);
        OkHttpRequestGetHeader().url(url).build().connTimeOut(30000L).execute(new BaseListCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    //取消这个请求(如果需要)
                    call.cancel();
                    callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(BaseListData response) {
                if (response.code == 200) {
                    callBack.onResult(response.data);
                } else {
                    callBack.onError(response.code, response.msg);
                }
            }
        });
    }

    /**
     * 获取每个标签下面的标签
     *
     * @param labelId
     * @param callBack
     */
    @Override
    public void getLabel2Tags(long labelId, final ISeniorCallBack callBack) {
        String url = "https://api.learnapp.example/l2tags/label/{label_id}";
        url = url.replace("{label_id}", labelId + "");
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getLabel2Tags:", url);
        // A custom Callback is used here so the reply parses into BaseListTagsBean.
        // parseNetworkResponse builds the object, and onResponse receives that result.
        OkHttpRequestGetHeader().url(url).build().connTimeOut(30000L).execute(new Callback<BaseListTagsBean>() {
            @Override
            public BaseListTagsBean parseNetworkResponse(Response response) throws Exception {
                // A response body can be read only once, so it is kept in str and used for both
                // the log line and Gson.
                String str = response.body().string();
                Log.e("TagsBeanList result:", str);
                return new Gson().fromJson(str, BaseListTagsBean.class);
            }

            @Override
            public void onError(Call call, Exception e) {
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    //取消这个请求(如果需要)
                    call.cancel();
                    callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(BaseListTagsBean response) {
                if (response.code == 200) {
                    callBack.onResult(response.data);
                } else {
                    callBack.onError(response.code, response.msg);
                }
            }
        });
    }

    @Override
    public void postVoteResult(String token, long voteId, List<Long> ids, ISeniorCallBack callBack) {
        // Unlike the GET methods, this one puts the token in the URL before genAdditionUrl runs,
        // and it adds the token without checking whether it is empty.
        String url = "https://api.learnapp.example/vote/{voteId}".replace("{voteId}", voteId + "");
        url = ContanctParamsUtil.genAdditionUrl(url + "?token=" + token);
        Log.e("postVoteResult:", url.replace("token=" + token, "token=***"));
        // The chosen ids are wrapped in UploadVoteParams and serialized with Gson. The JSON then
        // passes through genRequestBodyStr and becomes the POST body, sent as application/json in
        // UTF-8.
        UploadVoteParams params = new UploadVoteParams(ids);
        String json = new Gson().toJson(params);
        // The reply is parsed as BaseData, and only its data reaches onResult.
        OkHttpRequestPostStringHeader().url(url).mediaType(MediaType.parse("application/json; charset=utf-8")).content(genRequestBodyStr(json)).build().connTimeOut(30000L).execute(new com.sh.iwantstudy.model.BaseCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    //取消这个请求(如果需要)
                    call.cancel();
                    callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(BaseData response) {
                if (response.code == 200) {
                    callBack.onResult(response.data);
                } else {
                    callBack.onError(response.code, response.msg);
                }
            }
        });
    }

    @Override
    public void getVoteContent(long contentId, String token, final ISeniorCallBack callBack) {
        String url;
        // With a token, the per-user blog path is used and the token is the only query parameter
        // added after genAdditionUrl; there is no paging. For example, contentId 15 gives
        // .../users/blogs/15/main.
        if (!TextUtils.isEmpty(token)) {
            url = "https://api.learnapp.example/users/blogs/{contentId}/main".replace("{contentId}", contentId + "");
            url = ContanctParamsUtil.genAdditionUrl(url);
            url += "&token=" + token;
            Log.e("getContentWithToken:", url.replace("token=" + token, "token=***"));
        } else {
            url = "https://api.learnapp.example/blogs/{contentId}/main".replace("{contentId}", contentId + "");
            url = ContanctParamsUtil.genAdditionUrl(url);
            Log.e("getContent:", url);
        }

        // Vote details arrive as one object, so BaseObjCallBack is used, as for topic data.
        OkHttpRequestGetHeader().url(url).build().connTimeOut(30000L).execute(new BaseObjCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    //取消这个请求(如果需要)
                    call.cancel();
                    callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(BaseObjData response) {
                if (response.code == 200) {
                    callBack.onResult(response.data);
                } else {
                    callBack.onError(response.code, response.msg);
                }
            }
        });
    }
}
