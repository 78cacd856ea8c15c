/*
 * Sends each vote-payment request to the backend through the OkHttp-based builders of the base
 * model and hands the unwrapped result to a callback. Every method builds a URL, adds its query,
 * passes it through ContanctParamsUtil.genAdditionUrl, logs it and runs the request
 * asynchronously. The response callback parses the body with Gson into a ResultBean, then forwards
 * getData() to onResult when the envelope code is 200, or the code and message to onError
 * otherwise. Transport failures map to Config.CODE_CONNECT_FAILED. The class has no fields, so
 * calls share no state and may come in any order.
 */
package com.sh.iwantstudy.contract.vote;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.bean.NumberBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.WeChatBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class VoteChargeModel extends SeniorBaseModel implements VoteChargeContract.Model {

    //drops the query part so the token does not end up in the log
    private static String stripQuery(String url) {
        // Null is returned for null input instead of calling indexOf on it.
        if (url == null) {
            return null;
        }
        // The URL is cut at the first '?', so every parameter added after it goes too; e.g.
        // "/blogs/7/votes?token=abc&k=v" is logged as "/blogs/7/votes", and a URL with no '?'
        // comes back unchanged.
        int index = url.indexOf('?');
        return index < 0 ? url : url.substring(0, index);
    }

    /**
     * Fetches the vote count of one blog and delivers the NumberBean from the envelope's data
     * field to onResult.
     */
    @Override
    public void getVotedCounts(final long blogId, String token, final ISeniorCallBack callBack) {
        //查询博客的票数
        final String baseUrl="https://api.app.example/blogs/{blog_id}/votes";
        // Fills the path placeholder with the id, e.g. blogId 42 gives ".../blogs/42/votes"; the
        // concatenation with "" turns the long into its decimal text.
        String url =baseUrl.replace("{blog_id}",""+blogId);
        //authorization
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(url);
        // The token is a query parameter, so the URL already holds a '?' query before
        // genAdditionUrl runs.
        stringBuffer.append("?token=");
        stringBuffer.append(token);
        url=stringBuffer.toString();
        // This runs last so it receives the complete URL, token query included.
        url= ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getVotedCounts:",stripQuery(url));

        // Sends a GET with the base class's header builder and a 30000 ms connect timeout.
        // parseNetworkResponse builds the value handed to onResponse, and failures go to onError.
        OkHttpRequestGetHeader().url(url).build().connTimeOut(30000).execute(new com.zhy.http.okhttp.callback.Callback<ResultBean<NumberBean>>() {

            @Override
            public ResultBean<NumberBean> parseNetworkResponse(Response response) throws Exception {
                // Only HTTP 200 is parsed. Any other status yields null, which onResponse ignores,
                // so callBack gets neither onResult nor onError for such replies.
                if (response.code() == 200) {
                    // An OkHttp body can be read only once, so the string is kept for both the log
                    // and Gson.
                    String jsonString = response.body().string();
                    Log.e("TAG", "parseNetworkResponse: " + jsonString);

                    // The anonymous TypeToken subclass keeps the full generic type
                    // ResultBean<NumberBean> despite erasure, so Gson builds the data field as a
                    // NumberBean and not as a generic map.
                    Type type = new TypeToken<ResultBean<NumberBean>>() {
                    }.getType();
                    return new Gson().fromJson(jsonString, type);
                }else
                    return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                // A failure with no exception or no message returns here, before the call is
                // cancelled and before callBack is reached.
                if (e == null || e.getMessage() == null) {
                    return;
                }
                Log.e("error", e.getMessage());
                // Cancels the call, then reports a fixed connection-failure code so callers can
                // tell transport errors from the server's own envelope codes.
                call.cancel();
                callBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:" );
            }

            @Override
            public void onResponse(ResultBean<NumberBean> bean) {
                if (bean != null) {
                    // This is the second check, on the envelope's own code: 200 forwards only
                    // data, and any other code passes the server's code and message through
                    // unchanged.
                    if (bean.getCode()==200) {
                        callBack.onResult(bean.getData());
                    } else {
                        callBack.onError(bean.getCode(),bean.getMessage());
                    }
                }
            }

        });
    }

    /**
     * Creates an Alipay order for buying votes on a blog, with votedQuantity in the body, and
     * delivers the reply's MapData to onResult.
     */
    @Override
    public void postVoteAliPayOrder(long blogId, String token, long votedQuantity, final ISeniorCallBack callBack) {
        //支付宝支付
        String baseUrl="https://api.app.example/pay/evaluates/blog/{blog_id}/vote/ali";
        String url =baseUrl.replace("{blog_id}",""+blogId);
        //authorization
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(url);
        stringBuffer.append("?token=");
        stringBuffer.append(token);
        url=stringBuffer.toString();
        url=ContanctParamsUtil.genAdditionUrl(url);
        Log.e("postVoteAliPayOrder:",stripQuery(url));
        // NumberBean(votedQuantity) is serialised to JSON and run through genRequestBodyStr, then
        // sent as a UTF-8 JSON POST. Unlike the GET requests, no connect timeout is set on this
        // call.
        OkHttpRequestPostStringHeader().url(url).mediaType(MediaType.parse("application/json; charset=utf-8")).content(genRequestBodyStr(new Gson().toJson(new NumberBean(votedQuantity)))).build().execute(new com.zhy.http.okhttp.callback.Callback<ResultBean<MapData>>() {

            @Override
            public ResultBean<MapData> parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    String jsonString = response.body().string();
                    Log.e("TAG", "parseNetworkResponse: " + jsonString);

                    // MapData is the type argument here, so the order data arrives as that bean.
                    Type type = new TypeToken<ResultBean<MapData>>() {
                    }.getType();
                    return new Gson().fromJson(jsonString, type);
                }else
                    return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                if (e == null || e.getMessage() == null) {
                    return;
                }
                Log.e("error", e.getMessage());
                call.cancel();
                callBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:" );
            }

            @Override
            public void onResponse(ResultBean<MapData> bean) {
                // Same null, 200 and error handling as getVotedCounts.
                if (bean != null) {
                    if (bean.getCode()==200) {
                        callBack.onResult(bean.getData());
                    } else {
                        callBack.onError(bean.getCode(),bean.getMessage());
                    }
                }
            }

        });
    }

    /**
     * Creates a WeChat Pay order with the same path shape and body as the Alipay one; only the
     * last path segment and the parsed type, WeChatBean, differ.
     */
    @Override
    public void postVoteWeChatPayOrder(long blogId, String token, long votedQuantity, final ISeniorCallBack callBack) {
        //微信支付
        String baseUrl="https://api.app.example/pay/evaluates/blog/{blog_id}/vote/wx";
        String url =baseUrl.replace("{blog_id}",""+blogId);
        //authorization
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(url);
        stringBuffer.append("?token=");
        stringBuffer.append(token);
        url=stringBuffer.toString();
        url=ContanctParamsUtil.genAdditionUrl(url);
        Log.e("postVoteWeChatPayOrder:",stripQuery(url));
        OkHttpRequestPostStringHeader().url(url).mediaType(MediaType.parse("application/json; charset=utf-8")).content(genRequestBodyStr(new Gson().toJson(new NumberBean(votedQuantity)))).build().execute(new com.zhy.http.okhttp.callback.Callback<ResultBean<WeChatBean>>() {
            @Override
            public ResultBean<WeChatBean> parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    String jsonString = response.body().string();
                    Log.e("TAG", "parseNetworkResponse: " + jsonString);

                    Type type = new TypeToken<ResultBean<WeChatBean>>() {
                    }.getType();
                    return new Gson().fromJson(jsonString, type);
                }else
                    return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                if (e == null || e.getMessage() == null) {
                    return;
                }
                Log.e("error", e.getMessage());
                call.cancel();
                callBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:" );
            }

            @Override
            public void onResponse(ResultBean<WeChatBean> bean) {
                if (bean != null) {
                    if (bean.getCode()==200) {
                        callBack.onResult(bean.getData());
                    } else {
                        callBack.onError(bean.getCode(),bean.getMessage());
                    }
                }
            }

        });
    }
    /**
     * Posts a caller-supplied JSON string, after genRequestBodyStr, to the signing endpoint with
     * the token in the query, and returns the envelope's data.
     */
    @Override
    public void postPayResultToAliRSASign(final String token, String json, final ISeniorCallBack callBack) {
        //postAliRSASign
        String url="https://api.app.example/pay/ali_rsaSign_string";
        //authorization
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(url);
        stringBuffer.append("?token=");
        stringBuffer.append(token);
        url=stringBuffer.toString();
        url=ContanctParamsUtil.genAdditionUrl(url);
        Log.e("postAliRSASign:",stripQuery(url));
        OkHttpRequestPostStringHeader().url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(json))
                .build().execute(new com.zhy.http.okhttp.callback.Callback<ResultBean>() {

            @Override
            public ResultBean parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    String jsonString = response.body().string();
                    Log.e("postAliRSASign", "parseNetworkResponse: " + jsonString);

                    // The raw ResultBean has no type argument, so Gson is given no bean type for
                    // data, and onResult receives whatever Gson makes of that untyped JSON value.
                    Type type = new TypeToken<ResultBean>() {
                    }.getType();
                    return new Gson().fromJson(jsonString, type);
                }else
                    return null;
            }

            @Override
            public void onError(Call call, Exception e) {
                if (e == null || e.getMessage() == null) {
                    return;
                }
                Log.e("error", e.getMessage());
                call.cancel();
                // Unlike the other methods, the error text here includes the exception message.
                callBack.onError(Config.CODE_CONNECT_FAILED,"连接失败:"+e.getMessage() );
            }

            @Override
            public void onResponse(ResultBean bean) {
                // Same envelope rule as the other methods, written as an early return on null.
                if (bean == null) {
                    return;
                }
                if (bean.getCode()==200) {
                    callBack.onResult(bean.getData());
                } else {
                    callBack.onError(bean.getCode(),bean.getMessage());
                }
            }

        });
    }

    /**
     * Queries the order-check endpoint with outTradeNo and type only, without a token, and passes
     * the envelope's Boolean data to onResult.
     */
    @Override
    public void getCheckOrderNo(String outTradeNo, String type, final ISeniorCallBack callBack) {
        String url = "https://api.app.example/orders/checkOrderNo";
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(url);
        // The builder adds the '?' here because the base URL has no query yet; e.g. outTradeNo
        // "A1" and type "ali" give "...?outTradeNo=A1&type=ali".
        stringBuffer.append("?outTradeNo=");
        stringBuffer.append(outTradeNo);
        stringBuffer.append("&type=");
        stringBuffer.append(type);
        url = stringBuffer.toString();
        url= ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getCheckOrderNo:", url);

        OkHttpRequestGetHeader().url(url).build().connTimeOut(30000).execute(new com.zhy.http.okhttp.callback.Callback<ResultBean<Boolean>>() {

            @Override
            public ResultBean<Boolean> parseNetworkResponse(Response response) throws Exception {
                if (response.code() == 200) {
                    String jsonString = response.body().string();
                    Log.e("TAG", "parseNetworkResponse: " + jsonString);

                    // A Boolean type argument makes data arrive as a Boolean, not as a bean.
                    Type type2 = new TypeToken<ResultBean<Boolean>>() {
                    }.getType();
                    return new Gson().fromJson(jsonString, type2);
                }else
                    return null;
            }
            @Override
            public void onError(Call call, Exception e) {
                if (e == null || e.getMessage() == null) {
                    return;
                }
                Log.e("error", e.getMessage());
                call.cancel();
                // A transport failure is reported with the same fixed code and text as the other
                // GET and POST calls.
                callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
            }

            @Override
            public void onResponse(ResultBean<Boolean> bean) {
                if (bean != null) {
                    if (bean.getCode() == 200) {
                        callBack.onResult(bean.getData());
                    } else {
                        callBack.onError(bean.getCode(), bean.getMessage());
                    }
                }
            }

        });
    }
}
