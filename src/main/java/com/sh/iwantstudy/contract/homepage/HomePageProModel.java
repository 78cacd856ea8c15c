/*
 * Sends the home page's network requests (banners, votes, blog content, scores, hearts, topic
 * follows, personal matches and scan login) and reports each outcome to the caller. Most methods
 * build a URL, pass it through ContanctParamsUtil.genAdditionUrl and send it with OkHttp. They
 * then read the code field in the response body: 200 goes to ISeniorCallBack.onResult, any other
 * code goes to onError with the server's message. The topic and scan-login methods instead return
 * Observables from Api's apiService for the presenter to subscribe to. Every logged URL that
 * carries a token has the token value masked.
 */
package com.sh.iwantstudy.contract.homepage;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.activity.mine.certification.contract.RxScanLoginBean;
import com.sh.iwantstudy.bean.BaseData;
import com.sh.iwantstudy.bean.BaseListData;
import com.sh.iwantstudy.bean.BaseObjData;
import com.sh.iwantstudy.bean.HeartBean;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.bean.upload.UploadVoteParams;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.model.BaseCallBack;
import com.sh.iwantstudy.model.BaseListCallBack;
import com.sh.iwantstudy.model.BaseObjCallBack;
import com.sh.iwantstudy.senior.RxSchedulers;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import rx.Observable;

/**
 * 主页相关数据请求
 */
public class HomePageProModel extends SeniorBaseModel implements HomePageProContract.Model {

    /**
     * Sends a GET to the fixed hot-top endpoint after genAdditionUrl has processed it, with a
     * 30000 ms connect timeout. The response is parsed through BaseListCallBack, so the callback
     * receives the list payload from BaseListData.data.
     */
    @Override
    public void getHotBanner(SeniorOkHttpBaseModel.ISeniorCallBack callback) {
        String mapUrl = "https://api.learnapp.example/Ad/hot_top";
        String url = ContanctParamsUtil.genAdditionUrl(mapUrl);
        Log.e("getHotBanner:",url);
        OkHttpRequestGetHeader().url(url).build().connTimeOut(30000).execute(new BaseListCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // The caller hears about an error only when the exception and its message are both
                // non-null. An exception with a null message cancels nothing and invokes neither
                // onResult nor onError, so the caller gets no reply at all.
                if (e != null && e.getMessage() != null) {
                    Log.e("error",e.getMessage());
                    call.cancel();
                    callback.onError(Config.CODE_CONNECT_FAILED,"连接失败:" + e.getMessage());
                }
            }
            @Override
            public void onResponse(BaseListData baseData) {
                // Success is decided by the code field inside the body, not the HTTP status. Any
                // code other than 200 forwards the server's own code and msg unchanged.
                if(baseData.code == 200){
                    //数据请求成功
                    callback.onResult(baseData.data);
                }else {
                    //数据请求失败
                    callback.onError(baseData.code,baseData.msg);
                }
            }
        });
    }

    /**
     * The tag id fills the {tagId} placeholder before genAdditionUrl runs. For tagId 7 the path
     * ends in tag_top/7, and the timeout and envelope handling match getHotBanner.
     */
    @Override
    public void getTagBanner(int tagId, SeniorOkHttpBaseModel.ISeniorCallBack callback) {
        String mapUrl = "https://api.learnapp.example/Ad/tag_top/{tagId}";
        String url = mapUrl.replace("{tagId}",""+tagId);
        String newUrl = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getTagBanner:",newUrl);
        OkHttpRequestGetHeader().url(newUrl).build().connTimeOut(30000).execute(new BaseListCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (e != null && e.getMessage() != null) {
                    Log.e("error",e.getMessage());
                    call.cancel();
                    callback.onError(Config.CODE_CONNECT_FAILED,"连接失败:" + e.getMessage());
                }
            }
            @Override
            public void onResponse(BaseListData baseData) {
                if(baseData.code == 200){
                    //数据请求成功
                    callback.onResult(baseData.data);
                }else {
                    //数据请求失败
                    callback.onError(baseData.code,baseData.msg);
                }
            }
        });
    }

    /**
     * The token is concatenated into the query exactly as given, so a null token becomes the text
     * "null" and an empty one leaves "token=" with no value.
     */
    @Override
    public void getMineBanner(String token, SeniorOkHttpBaseModel.ISeniorCallBack callback) {
        String mapUrl = "https://api.learnapp.example/Ad/wd_top" + "?token=" + token;
        String newUrl = ContanctParamsUtil.genAdditionUrl(mapUrl);
        // The regex replaces everything after "token=" up to the next '&' or the end of the
        // string. For example "...?token=abc&x=1" is logged as "...?token=***&x=1".
        Log.e("getMineBanner:",newUrl.replaceAll("token=[^&]*", "token=***"));
        OkHttpRequestGetHeader().url(newUrl).build().connTimeOut(30000).execute(new BaseListCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (e != null && e.getMessage() != null) {
                    Log.e("error",e.getMessage());
                    call.cancel();
                    callback.onError(Config.CODE_CONNECT_FAILED,"连接失败:" + e.getMessage());
                }
            }
            @Override
            public void onResponse(BaseListData baseData) {
                if(baseData.code == 200){
                    //数据请求成功
                    callback.onResult(baseData.data);
                }else {
                    //数据请求失败
                    callback.onError(baseData.code,baseData.msg);
                }
            }
        });
    }

    /**
     * The voteId goes into the path and the token into the query. The body is the Gson JSON of
     * UploadVoteParams built from the chosen ids, passed through genRequestBodyStr and posted as
     * UTF-8 JSON. Because BaseCallBack parses the reply, onResult receives BaseData.data.
     */
    @Override
    public void postVoteResult(String token, long voteId, List<Long> data, SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        String content = "{voteId}".replace("{voteId}",""+voteId);
        String mapUrl = "https://api.learnapp.example/vote/" + content + "?token=" + token;
        String newUrl = ContanctParamsUtil.genAdditionUrl(mapUrl);
        Log.e("postVoteResult:",newUrl.replaceAll("token=[^&]*", "token=***"));
        OkHttpRequestPostStringHeader().url(newUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(new Gson().toJson(new UploadVoteParams(data))))
                .build().connTimeOut(30000).execute(new BaseCallBack() {

            @Override
            public void onError(Call call, Exception e) {
                if (e != null && e.getMessage() != null) {
                    Log.e("error",e.getMessage());
                    call.cancel();
                    callBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:" + e.getMessage());
                }
            }
            @Override
            public void onResponse(BaseData baseData) {
                if(baseData.code == 200){
                    //数据请求成功
                    callBack.onResult(baseData.data);
                }else {
                    //数据请求失败
                    callBack.onError(baseData.code,baseData.msg);
                }
            }
        });
    }

    /**
     * Picks the endpoint from the token: a null or empty token (TextUtils.isEmpty) uses the public
     * blogs/{id}/main path, any other token uses users/blogs/{id}/main. The single-object payload
     * comes back through BaseObjCallBack.
     */
    @Override
    public void getVoteContent(long contentId, String token, SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        String id = "{contentId}".replace("{contentId}",""+contentId);
        String url;
        if (!TextUtils.isEmpty(token)){
            url = "https://api.learnapp.example/users/blogs/" + id + "/main";
            // Here the token is added after genAdditionUrl and joined with '&' rather than '?'. It
            // therefore sits outside whatever genAdditionUrl appends, unlike the methods that put
            // the token in before calling it.
            url = ContanctParamsUtil.genAdditionUrl(url) + "&token=" + token;
            Log.e("getContentWithToken:",url.replaceAll("token=[^&]*", "token=***"));
        }else {
            url = "https://api.learnapp.example/blogs/" + id + "/main";
            url = ContanctParamsUtil.genAdditionUrl(url);
            Log.e("getContent:",url);
        }
        OkHttpRequestGetHeader().url(url).build().connTimeOut(30000).execute(new BaseObjCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (e != null && e.getMessage() != null) {
                    Log.e("error",e.getMessage());
                    call.cancel();
                    callBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:" + e.getMessage());
                }
            }
            @Override
            public void onResponse(BaseObjData baseData) {
                if(baseData.code == 200){
                    //数据请求成功
                    callBack.onResult(baseData.data);
                }else {
                    //数据请求失败
                    callBack.onError(baseData.code,baseData.msg);
                }
            }
        });
    }

    /**
     * Posts the score wrapped in UploadScore as JSON to the blog's blog_grades path. The reply is
     * parsed by this method's own Callback into ResultBean<UploadScore>. No connTimeOut is set
     * here, so the builder's default connect timeout applies.
     */
    @Override
    public void postScoreToServer(long blogId,String score,String token,
                                  SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String content = "{blog_id}".replace("{blog_id}",""+blogId);
        String oldUrl = "https://api.learnapp.example/blogs/{blog_id}/blog_grades";
        String newUrl = oldUrl.replace("{blog_id}",content);
        newUrl = newUrl + "?token=" + token;
        newUrl = ContanctParamsUtil.genAdditionUrl(newUrl);
        Log.e("postScoreToServer:",newUrl.replaceAll("token=[^&]*", "token=***"));
        OkHttpRequestPostStringHeader().url(newUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(new Gson().toJson(new UploadScore(score))))
                .build().execute(new Callback<ResultBean<UploadScore>>() {
            @Override
            public ResultBean<UploadScore> parseNetworkResponse(Response response) throws Exception {
                // Any HTTP status other than 200 returns null without reading the body. onResponse
                // skips a null bean, so a 500 reply, for example, reaches neither onResult nor
                // onError.
                if (response.code() == 200) {
                    //请求成功，解析数据
                    String string = response.body().string();
                    //请求获取返回结果json字符串
                    Log.e("TAG", "parseNetworkResponse: " + string);
                    //通过传入的json字符串，解析成需要的类型数据
                    Type type = new TypeToken<ResultBean<UploadScore>>() {}.getType();
                    ResultBean<UploadScore> bean = new Gson().fromJson(string, type);
                    return bean;
                } else {
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    call.cancel();
                    // Unlike the BaseCallBack-based methods, the error text passed on here does
                    // not include the exception message.
                    seniorCallBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:");
                }
            }
            @Override
            public void onResponse(ResultBean<UploadScore> bean) {
                if (bean != null) {
                    //把对象给页面
                    if(bean.getCode() == 200){
                        //数据请求成功
                        UploadScore data = bean.getData();
                        seniorCallBack.onResult(data);
                    }else {
                        //数据请求失败
                        seniorCallBack.onError(bean.getCode(),bean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * The heart count travels in the same UploadScore wrapper as scores, turned into a string. A
     * count of 3 sends UploadScore("3") to the blog_hearts path. The reply is parsed as
     * ResultBean<HeartBean>.
     */
    @Override
    public void postContinuousPraise(long blogId, int count, String token,
                                     SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String content = "{blog_id}".replace("{blog_id}",""+blogId);
        String oldUrl = "https://api.learnapp.example/blogs/{blog_id}/blog_hearts";
        String newUrl = oldUrl.replace("{blog_id}",content);
        newUrl = newUrl + "?token=" + token;
        newUrl = ContanctParamsUtil.genAdditionUrl(newUrl);
        Log.e("postContinuousPraise:",newUrl.replaceAll("token=[^&]*", "token=***"));
        OkHttpRequestPostStringHeader().url(newUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(new Gson().toJson(new UploadScore(""+count))))
                .build().execute(new Callback<ResultBean<HeartBean>>() {
            @Override
            public ResultBean<HeartBean> parseNetworkResponse(Response response) throws Exception {
                // Follows the same rule as postScoreToServer: a non-200 HTTP status yields null
                // and produces no callback.
                if (response.code() == 200) {
                    //请求成功，解析数据
                    String string = response.body().string();
                    //请求获取返回结果json字符串
                    Log.e("TAG", "parseNetworkResponse: " + string);
                    //通过传入的json字符串，解析成需要的类型数据
                    Type type = new TypeToken<ResultBean<HeartBean>>() {}.getType();
                    ResultBean<HeartBean> bean = new Gson().fromJson(string, type);
                    return bean;
                } else {
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    call.cancel();
                    seniorCallBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:");
                }
            }
            @Override
            public void onResponse(ResultBean<HeartBean> bean) {
                if (bean != null) {
                    //把对象给页面
                    if(bean.getCode() == 200){
                        //数据请求成功
                        HeartBean data = bean.getData();
                        seniorCallBack.onResult(data);
                    }else {
                        //数据请求失败
                        seniorCallBack.onError(bean.getCode(),bean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * No request is built here. The apiService Observable, called with the fixed strings "ANDROID"
     * and "2.9.5", is composed with RxSchedulers.io_main and returned. Results and failures reach
     * whoever subscribes.
     */
    @Override
    public Observable<ResultBean<List<TopicCommonBean>>> getTopicRecommend(String token) {
        return Api.getInstance().apiService.getHotTopicRecommend(token,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<SimpleIdBean>> postTopicFollow(long topicId, String token) {
        return Api.getInstance().apiService.postTopicFollow(topicId,token,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    /**
     * topicId is not sent. The server call uses only followId and the token, so the caller must
     * supply the follow id, not the topic id, for the delete to target the right record.
     */
    @Override
    public Observable<ResultBean> deleteTopicFollow(long topicId, long followId, String token) {
        return Api.getInstance().apiService.deleteTopicFollow(followId,token,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    /**
     * Fills the user number into the path and adds token, page and size to the query before
     * genAdditionUrl. For user "u1", page 2 and size 20 the path is user/u1/bisaiinfo with query
     * token=…&page=2&size=20. page and size are passed through without any range check.
     */
    @Override
    public void getMineMatch(String userNumber, String token, int page, int size,
                             SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String content = "{user_number}".replace("{user_number}",""+userNumber);
        String oldUrl = "https://api.learnapp.example/blogs/user/{user_number}/bisaiinfo";
        String newUrl = oldUrl.replace("{user_number}",content);
        newUrl = newUrl + "?token=" + token + "&page=" + page + "&size=" + size;
        newUrl = ContanctParamsUtil.genAdditionUrl(newUrl);
        Log.e("getMineMatch:",newUrl.replaceAll("token=[^&]*", "token=***"));
        OkHttpRequestGetHeader().url(newUrl).build().connTimeOut(30000).execute(new Callback<ResultBean<List<MatchNewBean>>>() {
            @Override
            public ResultBean<List<MatchNewBean>> parseNetworkResponse(Response response) throws Exception {
                // Follows the same null-on-non-200 rule: that reply is dropped in onResponse
                // without a callback.
                if (response.code() == 200) {
                    //请求成功，解析数据
                    String string = response.body().string();
                    //请求获取返回结果json字符串
                    Log.e("TAG", "parseNetworkResponse: " + string);
                    //通过传入的json字符串，解析成需要的类型数据
                    Type type = new TypeToken<ResultBean<List<MatchNewBean>>>() {}.getType();
                    ResultBean<List<MatchNewBean>> bean = new Gson().fromJson(string, type);
                    return bean;
                } else {
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    call.cancel();
                    seniorCallBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:");
                }
            }
            @Override
            public void onResponse(ResultBean<List<MatchNewBean>> bean) {
                if (bean != null) {
                    //把对象给页面
                    if(bean.getCode() == 200){
                        //数据请求成功
                        List<MatchNewBean> data = bean.getData();
                        seniorCallBack.onResult(data);
                    }else {
                        //数据请求失败
                        seniorCallBack.onError(bean.getCode(),bean.getMessage());
                    }
                }
            }
        });
    }

    /**
     * The scan code and token travel together in an RxScanLoginBean request body, not in the URL,
     * along with the same two fixed strings as the other Rx calls.
     */
    @Override
    public Observable<ResultBean<Object>> scanLogin(String scanCode, String token) {
        return Api.getInstance().apiService.scanLogin(new RxScanLoginBean(scanCode,token),"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
