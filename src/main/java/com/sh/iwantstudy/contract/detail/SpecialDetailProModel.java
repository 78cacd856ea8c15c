/*
 * Sends the network requests for a content detail screen: collecting, liking and commenting on a
 * blog, fetching its content and a paged discussion list, reporting shares and page visits, and
 * looking up or ordering a column. Most callback methods share one path: an id is put into a path
 * template, the token is appended as a query parameter, the string goes through
 * ContanctParamsUtil.genAdditionUrl, and the request is sent with a builder inherited from
 * SeniorBaseModel. The reply is then turned into ISeniorCallBack.onResult or onError. The last
 * three methods instead return an Observable from the shared Api service, with fields in a query
 * map. No state is shared between calls except the TAG log field, so the methods can be called in
 * any order.
 */
package com.sh.iwantstudy.contract.detail;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.BaseData;
import com.sh.iwantstudy.bean.BaseObjData;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SpecialColumnBean;
import com.sh.iwantstudy.bean.SpecialPayBean;
import com.sh.iwantstudy.bean.SpecialPayOrderBean;
import com.sh.iwantstudy.bean.upload.RxGeneralBean;
import com.sh.iwantstudy.bean.upload.UploadPublishParams;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.StatisticsResultBean;
import com.sh.iwantstudy.contract.UploadStatisticsParams;
import com.sh.iwantstudy.model.BaseCallBack;
import com.sh.iwantstudy.model.BaseObjCallBack;
import com.sh.iwantstudy.senior.RxSchedulers;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import rx.Observable;

/**
 * Each callback method returns before the reply arrives, and its outcome reaches the caller only
 * through seniorCallBack. Some failure paths below reach the caller not at all.
 */
public class SpecialDetailProModel extends SeniorBaseModel implements SpecialDetailProContract.Model {
    /**
     * Used only by postShareCallBack and postVisitPage; the other methods log with literal tags.
     */
    private String TAG = "ShareCallbackModel";

    @Override
    public void postCollectionLikes(String contentId, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String requestUrl = "https://api.learnhub.example/blogs/{contentId}/blog_collections";
        // String.replace throws NullPointerException for a null replacement, so a null contentId
        // fails here before any request is built.
        String url = requestUrl.replace("{contentId}",contentId);
        // StringBuffer appends a null token as the text null, so id 7 with no token gives
        // blogs/7/blog_collections?token=null.
        StringBuffer sb = new StringBuffer();
        sb.append(url)
                .append("?token=")
                .append(token);
        String  url2 = sb.toString();

        // The token-bearing URL is what genAdditionUrl receives, and its output is the address
        // actually requested. The log below shows only the path, before the query is added.
        String contentUrl = ContanctParamsUtil.genAdditionUrl(url2);

        Log.e("getCollectionLikes:",url);
        // The POST carries an empty body, so only the path and query identify the target.
        OkHttpRequestPostStringHeader()
                .url(contentUrl)
                .content("")//      内容为空
                .build()
                .connTimeOut(30000)//连接超时30秒
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Only an exception with a message is forwarded. If e or its message is
                        // null, the caller gets neither onResult nor onError for this request.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseObjData data) {
                        // code is the code field of the parsed body, not the HTTP status. 200
                        // passes data.data on; any other value passes the body's code and msg as
                        // the error.
                        if (data.code == 200) {
                            seniorCallBack.onResult(data.data);
                        } else {
                            seniorCallBack.onError(data.code,data.msg);
                        }
                    }
                });
    }

    @Override
    public void deleteCollectionLikes(String contentId, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String requestUrl = "https://api.learnhub.example/blog_collections/{contentId}";
        // The id goes into a blog_collections path without the blogs prefix used by
        // postCollectionLikes. The null, token and logging rules are the same as there.
        String url = requestUrl.replace("{contentId}",contentId);
        StringBuffer sb = new StringBuffer();
        sb.append(url)
                .append("?token=")
                .append(token);
        String  url2 = sb.toString();

        String contentUrl = ContanctParamsUtil.genAdditionUrl(url2);

        Log.e("getCollectionDislike:",url);
        // DELETE has no body, so no content call is made.
        OkHttpRequestDeleteHeader()
                .url(contentUrl)
                .build()
                .connTimeOut(30000)//连接超时30秒
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseObjData data) {
                        if (data.code == 200) {
                            seniorCallBack.onResult(data.data);
                        } else {
                            seniorCallBack.onError(data.code,data.msg);
                        }
                    }
                });
    }

    @Override
    public void postTieziComment(long blogId, String content, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String requestUrl = "https://api.learnhub.example/blogs/{contentId}/blog_comments";
        // blogId is a long, so the conversion cannot be null. Only the token can still turn into
        // the text null.
        String url = requestUrl.replace("{contentId}",""+blogId);
        StringBuffer sb = new StringBuffer();
        sb.append(url)
                .append("?token=")
                .append(token);
        String  url2 = sb.toString();

        String contentUrl = ContanctParamsUtil.genAdditionUrl(url2);

        Log.e("postTieziComment:",url);
        // Unlike the like and collection POSTs, this one sends a body, so the JSON media type is
        // set. The text is wrapped in UploadPublishParams with null as its second argument,
        // serialised by Gson, then passed through genRequestBodyStr.
        OkHttpRequestPostStringHeader()
                .url(contentUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(new Gson().toJson(new UploadPublishParams(content,null))))
                .build()
                .connTimeOut(30000)//连接超时30秒
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseObjData data) {
                        if (data.code == 200) {
                            seniorCallBack.onResult(data.data);
                        } else {
                            seniorCallBack.onError(data.code,data.msg);
                        }
                    }
                });
    }

    @Override
    public void postQuoteComment(long blogId, long commentId, String content, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String requestUrl = "https://api.learnhub.example/blogs/{contentId}/blog_comments/{commentId}";
        // Both placeholders are replaced in turn; blogId 5 and commentId 9 give
        // blogs/5/blog_comments/9.
        String url = requestUrl.replace("{contentId}",""+blogId).replace("{commentId}",""+commentId);
        StringBuffer sb = new StringBuffer();
        sb.append(url)
                .append("?token=")
                .append(token);
        String  url2 = sb.toString();

        String contentUrl = ContanctParamsUtil.genAdditionUrl(url2);

        Log.e("postQuoteComment",url);
        // The body is built exactly as in postTieziComment; only the target path differs.
        OkHttpRequestPostStringHeader()
                .url(contentUrl)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(new Gson().toJson(new UploadPublishParams(content,null))))
                .build()
                .connTimeOut(30000)//连接超时30秒
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseObjData data) {
                        if (data.code == 200) {
                            seniorCallBack.onResult(data.data);
                        } else {
                            seniorCallBack.onError(data.code,data.msg);
                        }
                    }
                });
    }

    @Override
    public void deleteQuoteComment(long commentId, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String requestUrl = "https://api.learnhub.example/blog_comments/{commentId}";
        // The delete path holds the comment id alone, with no blog id.
        String url = requestUrl.replace("{commentId}",""+commentId);
        StringBuffer sb = new StringBuffer();
        sb.append(url)
                .append("?token=")
                .append(token);
        String  url2 = sb.toString();

        String contentUrl = ContanctParamsUtil.genAdditionUrl(url2);

        Log.e("deleteQuoteComment",url);
        OkHttpRequestDeleteHeader()
                .url(contentUrl)
                .build()
                .connTimeOut(30000)//连接超时30秒
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseObjData data) {
                        if (data.code == 200) {
                            seniorCallBack.onResult(data.data);
                        } else {
                            seniorCallBack.onError(data.code,data.msg);
                        }
                    }
                });
    }

    @Override
    public void postGoodLikes(long blogId, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String requestUrl = "https://api.learnhub.example/blogs/{commentId}/blog_likes";
        // The placeholder text is only a marker; the value filled in is blogId, so 12 gives
        // blogs/12/blog_likes.
        String url = requestUrl.replace("{commentId}",""+blogId);
        StringBuffer sb = new StringBuffer();
        sb.append(url)
                .append("?token=")
                .append(token);
        String  url2 = sb.toString();

        String contentUrl = ContanctParamsUtil.genAdditionUrl(url2);
        Log.e("postGoodLikes", url);
        OkHttpRequestPostStringHeader()
                .url(contentUrl)
                .content("")//内容为空
                .build()
                .connTimeOut(30000)//连接超时30秒
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseObjData data) {
                        if (data.code == 200) {
                            seniorCallBack.onResult(data.data);
                        } else {
                            seniorCallBack.onError(data.code,data.msg);
                        }
                    }
                });
    }

    @Override
    public void deleteGoodLikes(long blogId, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String requestUrl = "https://api.learnhub.example/blog_likes/{commentId}";
        // The given number goes straight into the blog_likes path, with no blogs prefix, unlike
        // postGoodLikes.
        String url = requestUrl.replace("{commentId}",""+blogId);
        StringBuffer sb = new StringBuffer();
        sb.append(url)
                .append("?token=")
                .append(token);
        String  url2 = sb.toString();

        String contentUrl = ContanctParamsUtil.genAdditionUrl(url2);
        Log.e("deleteGoodLikes", url);
        // No connTimeOut is set on this request. The connect timeout is therefore the client's
        // default, not the 30 seconds the other requests set.
        OkHttpRequestDeleteHeader()
                .url(contentUrl)
                .build()
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseObjData data) {
                        if (data.code == 200) {
                            seniorCallBack.onResult(data.data);
                        } else {
                            seniorCallBack.onError(data.code,data.msg);
                        }
                    }
                });
    }

    @Override
    public void getContentWithToken(String contentId, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        //已登录token方式获取内容
        String requestUrl="https://api.learnhub.example/users/blogs/{contentId}/main";
        // For a signed-in user, the path has a users prefix and the token goes in the query.
        String url = requestUrl.replace("{contentId}",contentId);
        StringBuffer sb = new StringBuffer();
        sb.append(url)
                .append("?token=")
                .append(token);
        String  url2 = sb.toString();

        String contentUrl = ContanctParamsUtil.genAdditionUrl(url2);

        Log.e("getContentWithToken:",url);
        OkHttpRequestGetHeader()
                .url(contentUrl)
                .build()
                .connTimeOut(30000)//连接超时30秒
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseObjData data) {
                        if (data.code == 200) {
                            seniorCallBack.onResult(data.data);
                        } else {
                            seniorCallBack.onError(data.code,data.msg);
                        }
                    }
                });
    }

    /**
     * 获得讨论列表
     * @param blogId
     * @param page      页数
     * @param token     token可选
     * @param seniorCallBack
     */
    @Override
    public void getTaolunList(String blogId, int page, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        StringBuffer sb = new StringBuffer();
        // TextUtils.isEmpty treats null and the empty string alike, so either one selects the
        // guest path, which sends no token.
        if(!TextUtils.isEmpty(token)){
            //获得讨论列表
            String requestUrl = "https://api.learnhub.example/users/blogs/{blog_id}/taoluns";
            String url = requestUrl.replace("{blog_id}",blogId);
            sb.append(url);
            // Page size is fixed at 10. blogId 42 and page 3 with a token give
            // users/blogs/42/taoluns?page=3&size=10, followed by &token= and the token.
            sb.append("?page="+page+"&size=10");
            sb.append("&token=")
                    .append(token);
        }else{
            //获得讨论列表游客
            String requestUrl = "https://api.learnhub.example/blogs/{blog_id}/taoluns";
            String url = requestUrl.replace("{blog_id}",blogId);
            sb.append(url);
            // The guest branch keeps the same page and size but drops the users prefix and the
            // token, giving blogs/42/taoluns?page=3&size=10.
            sb.append("?page="+page+"&size=10");
        }
        String  url2 = sb.toString();

        String contentUrl = ContanctParamsUtil.genAdditionUrl(url2);
        Log.e("getTaolunList:","blogId="+blogId+", page="+page);
        OkHttpRequestGetHeader()
                .url(contentUrl)
                .build()
                .connTimeOut(30000)//连接超时30秒
                .execute(new BaseCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseData data) {
                        if (data.code == 200) {
                            seniorCallBack.onResult(data.data);
                        } else {
                            seniorCallBack.onError(data.code,data.msg);
                        }
                    }
                });

    }

    @Override
    public void postShareCallBack(long blogId, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String url = "https://api.learnhub.example/blogs/shared/{blog_id}".replace("{blog_id}",""+blogId);
        // Plain concatenation gives the same shape as the StringBuffer elsewhere: path, then
        // ?token=, then the token.
        String urlStr = url+"?token="+token;
        String contentUrl = ContanctParamsUtil.genAdditionUrl(urlStr);

        Log.d(TAG, "onShareCallback: "+url);
        // A bare Callback parameterised with ResultBean is used, so the body is parsed in this
        // method rather than by a shared callback class.
        OkHttpRequestPostStringHeader()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content("")
                .url(contentUrl)
                .build()
                .execute(new Callback<ResultBean>() {

                    // Only HTTP status 200 is read and parsed. Any other status returns null,
                    // which onResponse drops, so the caller gets no callback for it.
                    @Override
                    public ResultBean parseNetworkResponse(Response response) throws Exception {
                        //  noinspection ConstantConditions
                        if (response.code() == 200) {
                            // The body is read into a string once, then logged and parsed from
                            // that string, because an OkHttp response body can be consumed only
                            // once.
                            String json = response.body().string();
                            Log.d(TAG, "parseNetworkResponse: "+json);
                            return new Gson().fromJson(json, ResultBean.class);
                        }
                        return null;
                    }
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error",e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:"+e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean bean) {
                        // A null bean comes from a non-200 status. Returning here means neither
                        // onResult nor onError is called.
                        if (bean == null) return;
                        // After the HTTP status check, the code inside the body must also be 200
                        // before getData is forwarded. Otherwise getCode and getMessage become the
                        // error.
                        if (bean.getCode() == 200) {
                            seniorCallBack.onResult(bean.getData());
                        } else {
                            seniorCallBack.onError(bean.getCode(),bean.getMessage());
                        }
                    }
                });
    }

    @Override
    public void postVisitPage(String userId, String pageName, LinkedHashMap<String,String> params, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack){
        // This request goes to a separate statistics address with no token. It calls OkHttpUtils
        // directly, bypassing genAdditionUrl and the inherited header builders.
        String url = "https://page.learnhub.example/api/visit/page";

        // The body is serialised once for the log and again, with the same arguments, for the
        // request, so both strings match. The fixed 1L and ANDROID are passed as given.
        String requestBodyStr = new Gson().toJson(new UploadStatisticsParams(userId,1L,"ANDROID",pageName,params));
        Log.e("postVisitPage",requestBodyStr);
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(new Gson().toJson(new UploadStatisticsParams(userId,1L,"ANDROID",pageName,params)))
                .url(url)
                .build()
                .execute(new Callback<StatisticsResultBean>() {

                    @Override
                    public StatisticsResultBean parseNetworkResponse(Response response) throws Exception {
                        //  noinspection ConstantConditions
                        if (response.code() == 200) {
                            String json = response.body().string();
                            Log.e(TAG, "parseNetworkResponse: "+json);
                            return new Gson().fromJson(json, StatisticsResultBean.class);
                        }
                        return null;
                    }
                    @Override
                    public void onError(Call call, Exception e) {
                        // Errors are logged and the call is cancelled, but nothing is passed to
                        // seniorCallBack. A failed visit report is silent to the caller.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error",e.getMessage());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onResponse(StatisticsResultBean bean) {
                        // Only a non-null bean with isSuccess true reaches the caller, and the
                        // whole bean is forwarded rather than a data field. A non-200 status or a
                        // false flag produces no callback.
                        if (bean != null && bean.isSuccess()) {
                            seniorCallBack.onResult(bean);
                        }
                    }
                });
    }

    /**
     *  按id获取专栏详情
     */
    @Override
    public Observable<ResultBean<SpecialPayBean>> getSpecialFindById(Long id, String token) {
        // Every field is sent as a string in the query map. The id is turned into text by
        // concatenation, so a null id becomes the text null rather than throwing.
        Map<String,String> map = new HashMap<>();
        map.put("id",""+id);
        map.put("token",token);
        map.put("platform","ANDROID");
        map.put("version","2.9.5");
        // The service's Observable is returned after composing it with the shared
        // RxSchedulers.io_main transformer. Results and errors reach whoever subscribes.
        return Api.getInstance().apiService.getSpecialFindById(map)
                .compose(RxSchedulers.io_main());
    }

    /**
     *  下订单
     */
    @Override
    public Observable<ResultBean<SpecialPayOrderBean>> postSpecialOrder(Long id, String token) {
        Map<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("platform","ANDROID");
        map.put("version","2.9.5");
        // Unlike the lookup, the column id travels in the body as an RxGeneralBean. The map
        // carries only token, platform and version.
        return Api.getInstance().apiService.postSpecialOrder(new RxGeneralBean(id),map)
                .compose(RxSchedulers.io_main());
    }

    /**
     *  按子博客id获取专栏列表
     */
    @Override
    public Observable<ResultBean<List<SpecialColumnBean>>>  getFindBlogBySonBlogId(Long blogId, String token) {
        // The map is keyed by blogId instead of id, and the result is a list of SpecialColumnBean
        // rather than a single bean.
        Map<String,String> map = new HashMap<>();
        map.put("blogId",""+blogId);
        map.put("token",token);
        map.put("platform","ANDROID");
        map.put("version","2.9.5");
        return Api.getInstance().apiService.getFindBlogBySonBlogId(map)
                .compose(RxSchedulers.io_main());
    }
}
