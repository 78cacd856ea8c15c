/*
 * Builds and sends the server requests for one evaluate's sign-up detail, its apply and modify
 * submissions, the payment order and status calls, the upload token and the order-number check,
 * and hands each outcome to the caller's ISeniorCallBack. Every method makes a URL from a fixed
 * endpoint plus a token or ids, runs it through ContanctParamsUtil.genAdditionUrl, and sends it as
 * a GET or as a JSON POST using the request builders inherited from SeniorBaseModel. Replies come
 * back asynchronously. They are parsed either by a Gson step written inline or by the shared
 * BaseObjCallBack and BaseStringCallBack types. The class keeps no fields, so calls do not depend
 * on each other and can be made in any order.
 */
package com.sh.iwantstudy.contract.newmatch;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.BaseObjData;
import com.sh.iwantstudy.bean.BaseStringData;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.WeChatBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.model.BaseObjCallBack;
import com.sh.iwantstudy.model.BaseStringCallBack;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.JsonUtil;
import com.sh.iwantstudy.utils.alipay.OutTradeBean;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;

import okhttp3.MediaType;
import okhttp3.Response;

/**
 * Implements the contract's Model on top of SeniorBaseModel, which supplies
 * OkHttpRequestGetHeader, OkHttpRequestPostStringHeader and genRequestBodyStr. Each public method
 * ends in one of two calls on the supplied callback: onResult with the reply's data, or onError
 * with a code and a message.
 */
public class NewMatchInfoModel extends SeniorBaseModel implements NewMatchInfoContract.Model {
    /**
     * Fetches the sign-up detail of one evaluate with a GET request. The reply is parsed into
     * ResultBean<MapData>, and only its data part reaches onResult.
     */
    @Override
    public void getNewMatchInfo(long evaluateId,String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String uri = "https://api.learnhub.example/evaluates/{evaluate_id}/singupDetail";
        // The long id is turned into text by string concatenation and replaces the placeholder, so
        // an id of 42 gives a path ending in /evaluates/42/singupDetail.
        String uri1 = uri.replace("{evaluate_id}",evaluateId+"");
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(uri1);
        // Here the token is added with "?" before genAdditionUrl runs, so the helper receives a
        // URL that already has a query part. The POST methods below call the helper first and add
        // the token afterwards with "&".
        urlBuffer.append("?token=");
        urlBuffer.append(token);
        String url = urlBuffer.toString();
        url = ContanctParamsUtil.genAdditionUrl(url);
        // Only the path is logged. The token and the added parameters are left out of the log.
        Log.e("getNewMatchInfo",uri1);
        // GET with a 30-second connect timeout. The library hands the value returned by
        // parseNetworkResponse to onResponse, or calls onError if the request or the parse step
        // fails.
        OkHttpRequestGetHeader()
                .url(url)
                .build().connTimeOut(30000L)
                .execute(new Callback<ResultBean<MapData>>() {
                    @Override
                    public ResultBean<MapData> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String json = response.body().string();
                            Log.e("getNewMatchInfo", "parseNetworkResponse: " + json);
                            // The anonymous TypeToken subclass keeps the generic argument MapData
                            // at runtime, so Gson fills data as MapData and not as a plain map.
                            Type type = new TypeToken<ResultBean<MapData>>() {
                            }.getType();
                            Gson gson = new Gson();
                            ResultBean retu = gson.fromJson(json, type);
                            return retu;
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<MapData> response) {
                        // A null value here comes from the non-200 branch of parseNetworkResponse,
                        // so it is reported as a connection failure with only the bare prefix.
                        if (response == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                            return;
                        }
                        // This is the second check, on the application code inside the JSON. For
                        // example, HTTP 200 with a body code of 401 is passed on as onError(401,
                        // message) and not as a result.
                        if (response.getCode() == 200) {
                            seniorCallBack.onResult(response.getData());
                        } else {
                            seniorCallBack.onError(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Submits an apply for an evaluate as a JSON POST. The body wraps up to four sections, text,
     * parentText, price and baseInfo, under a top-level "body" key. It is sent through
     * genRequestBodyStr and the reply is read by BaseObjCallBack.
     */
    @Override
    public void postEvaluateResult(String evaluateId, String token, LinkedHashMap<String, String> baseInfoMap, LinkedHashMap<String, String> textMap, LinkedHashMap<String, String> parentTextMap, long priceId, String reference, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String rowUrlStr = "https://api.learnhub.example/evaluates/{evaluate_id}/apply";
        // The evaluate id arrives as a String and is substituted without any change.
        String rowUrlStr1 = rowUrlStr.replace("{evaluate_id}",evaluateId);

        // genAdditionUrl runs on the bare endpoint here. The token, and the reference when there
        // is one, are added after it with "&".
        String urlStr = ContanctParamsUtil.genAdditionUrl(rowUrlStr1);

        StringBuffer urlBuffer = new StringBuffer();

        // TextUtils.isEmpty is true for both null and "", so either of them leaves reference out
        // of the URL completely. Any other value is added as a second query parameter after the
        // token.
        if (TextUtils.isEmpty(reference)){
            urlBuffer.append(urlStr);
            urlBuffer.append("&token=");
            urlBuffer.append(token);
            // The logged string is the URL without token or reference, in both branches.
            Log.e("postEvaluateResult:",urlStr);
        }else {
            urlBuffer.append(urlStr);
            urlBuffer.append("&token=");
            urlBuffer.append(token);
            urlBuffer.append("&reference=");
            urlBuffer.append(reference);
            Log.e("postEvaluateResult:",urlStr);
        }

        // The JSON is assembled by hand. The strings from JsonUtil.getJsonBody are placed in it
        // unchanged, so they must already be valid JSON values for the result to parse.
        StringBuffer paramsBuffer = new StringBuffer();

        // text is serialized in every case, even when textMap is empty. Whatever getJsonBody
        // returns for an empty map is what gets sent.
        String jsonTextBody = JsonUtil.getJsonBody(textMap);

        // "text" is always sent; "parentText", "price" and "baseInfo" only when present
        if (parentTextMap.size()!=0){
            // Each of the three conditions doubles the number of layouts, giving eight branches in
            // all. The key order is always text, parentText, price, baseInfo. Calling size() on
            // the maps means none of them may be null, or a NullPointerException is thrown before
            // any request is made.
            String jsonParentTextBody = JsonUtil.getJsonBody(parentTextMap);

            // A priceId of 0 means no price, and the price section is then left out. Any other
            // value, negative ones included, is written as the id.
            if (priceId!=0){
                // baseInfo is serialized and included only when its map has at least one entry.
                if (baseInfoMap.size()!=0){
                    String jsonBaseInfoBody = JsonUtil.getJsonBody(baseInfoMap);

                    // Full layout: with text T, parentText P, priceId 7 and baseInfo B, the result
                    // is {"body":{"text":T,"parentText":P,"price":{"id":7},"baseInfo":B}}.
                    paramsBuffer.append("{");
                    paramsBuffer.append("\"");
                    paramsBuffer.append("body");
                    paramsBuffer.append("\":");

                    paramsBuffer.append("{\"text\":");
                    paramsBuffer.append(jsonTextBody);
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"parentText\":");
                    paramsBuffer.append(jsonParentTextBody);
                    paramsBuffer.append(",");

                    // price is a nested object whose id is written as a bare JSON number, with no
                    // quotes.
                    paramsBuffer.append("\"price\":{\"id\":");
                    paramsBuffer.append(priceId);
                    paramsBuffer.append("}");
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"baseInfo\":");
                    paramsBuffer.append(jsonBaseInfoBody);

                    // Closes the inner object that holds the sections. The next brace closes the
                    // outer object holding "body".
                    paramsBuffer.append("}");

                    paramsBuffer.append("}");
                }else {
                    // Same layout without baseInfo. The price object gets no comma after it
                    // because it is the last member.
                    paramsBuffer.append("{");
                    paramsBuffer.append("\"");
                    paramsBuffer.append("body");
                    paramsBuffer.append("\":");


                    paramsBuffer.append("{\"text\":");
                    paramsBuffer.append(jsonTextBody);
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"parentText\":");
                    paramsBuffer.append(jsonParentTextBody);
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"price\":{\"id\":");
                    paramsBuffer.append(priceId);
                    paramsBuffer.append("}");

                    paramsBuffer.append("}");

                    paramsBuffer.append("}");
                }
            }else{
                // Branch with no price. parentText has a comma after it only because baseInfo
                // follows.
                if (baseInfoMap.size()!=0){
                    String jsonBaseInfoBody = JsonUtil.getJsonBody(baseInfoMap);

                    // With T, P and B the result is
                    // {"body":{"text":T,"parentText":P,"baseInfo":B}}.
                    paramsBuffer.append("{");
                    paramsBuffer.append("\"");
                    paramsBuffer.append("body");
                    paramsBuffer.append("\":");


                    paramsBuffer.append("{\"text\":");
                    paramsBuffer.append(jsonTextBody);
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"parentText\":");
                    paramsBuffer.append(jsonParentTextBody);
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"baseInfo\":");
                    paramsBuffer.append(jsonBaseInfoBody);

                    paramsBuffer.append("}");

                    paramsBuffer.append("}");
                }else {
                    // Only text and parentText are sent: {"body":{"text":T,"parentText":P}}.
                    paramsBuffer.append("{");
                    paramsBuffer.append("\"");
                    paramsBuffer.append("body");
                    paramsBuffer.append("\":");


                    paramsBuffer.append("{\"text\":");
                    paramsBuffer.append(jsonTextBody);
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"parentText\":");
                    paramsBuffer.append(jsonParentTextBody);

                    paramsBuffer.append("}");

                    paramsBuffer.append("}");
                }
            }

        }else {
            // parentTextMap is empty, so the four layouts below never write a parentText key.
            if (priceId!=0){
                if (baseInfoMap.size()!=0){
                    String jsonBaseInfoBody = JsonUtil.getJsonBody(baseInfoMap);

                    // With priceId 7 the result is
                    // {"body":{"text":T,"price":{"id":7},"baseInfo":B}}.
                    paramsBuffer.append("{");
                    paramsBuffer.append("\"");
                    paramsBuffer.append("body");
                    paramsBuffer.append("\":");


                    paramsBuffer.append("{\"text\":");
                    paramsBuffer.append(jsonTextBody);
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"price\":{\"id\":");
                    paramsBuffer.append(priceId);
                    paramsBuffer.append("}");
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"baseInfo\":");
                    paramsBuffer.append(jsonBaseInfoBody);

                    paramsBuffer.append("}");

                    paramsBuffer.append("}");
                }else {
                    // With priceId 7 the result is {"body":{"text":T,"price":{"id":7}}}.
                    paramsBuffer.append("{");
                    paramsBuffer.append("\"");
                    paramsBuffer.append("body");
                    paramsBuffer.append("\":");


                    paramsBuffer.append("{\"text\":");
                    paramsBuffer.append(jsonTextBody);
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"price\":{\"id\":");
                    paramsBuffer.append(priceId);
                    paramsBuffer.append("}");

                    paramsBuffer.append("}");

                    paramsBuffer.append("}");
                }
            }else{
                if (baseInfoMap.size()!=0){
                    String jsonBaseInfoBody = JsonUtil.getJsonBody(baseInfoMap);

                    // With no price the result is {"body":{"text":T,"baseInfo":B}}.
                    paramsBuffer.append("{");
                    paramsBuffer.append("\"");
                    paramsBuffer.append("body");
                    paramsBuffer.append("\":");


                    paramsBuffer.append("{\"text\":");
                    paramsBuffer.append(jsonTextBody);
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"baseInfo\":");
                    paramsBuffer.append(jsonBaseInfoBody);

                    paramsBuffer.append("}");

                    paramsBuffer.append("}");
                }else {
                    // Smallest layout, when the other three conditions all fail:
                    // {"body":{"text":T}}.
                    paramsBuffer.append("{");
                    paramsBuffer.append("\"");
                    paramsBuffer.append("body");
                    paramsBuffer.append("\":");


                    paramsBuffer.append("{\"text\":");
                    paramsBuffer.append(jsonTextBody);

                    paramsBuffer.append("}");

                    paramsBuffer.append("}");
                }
            }
        }

        // Logs the built body followed by the text section on its own.
        Log.e("requesBody",paramsBuffer.toString()+" |"+jsonTextBody);
        // Sends the hand-built JSON through genRequestBodyStr with the JSON media type. No connect
        // timeout is set here, so the request keeps the library default, unlike the GET calls with
        // their 30 seconds.
        OkHttpRequestPostStringHeader()
                .url(urlBuffer.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(paramsBuffer.toString()))
                .build()
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseObjData response) {
                        // BaseObjCallBack hands over a BaseObjData. Its public code field is
                        // compared with 200, and when it matches, the data field is forwarded to
                        // onResult.
                        if (response.code == 200) {
                            seniorCallBack.onResult(response.data);
                        } else {
                            seniorCallBack.onError(response.code, response.msg);
                        }
                    }
                });
    }

    /**
     * Sends a changed apply to the modify endpoint, keyed by an evaluate-apply id. The body is
     * built with the same eight layouts as postEvaluateResult, but this call has no reference
     * parameter.
     */
    @Override
    public void postModifyEvaluateResult(String evaluateApplyId, String token, LinkedHashMap<String, String> baseInfoMap, LinkedHashMap<String, String> textMap, LinkedHashMap<String, String> parentTextMap, long priceId, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String rowUrlStr = "https://api.learnhub.example/evaluateApplys/{evaluate_apply_id}/modify";
        // The apply id is substituted as given, and genAdditionUrl runs before the token is added
        // with "&".
        String rowUrlStr1 = rowUrlStr.replace("{evaluate_apply_id}", evaluateApplyId);

        String urlSrt = ContanctParamsUtil.genAdditionUrl(rowUrlStr1);

        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(urlSrt);
        urlBuffer.append("&token=");
        urlBuffer.append(token);
        // Logs the URL without the token.
        Log.e("ModifyEvaluateResult:",urlSrt);

        StringBuffer paramsBuffer = new StringBuffer();

        // text is sent whether or not textMap has entries. The three other sections depend on the
        // checks below.
        String jsonTextBody = JsonUtil.getJsonBody(textMap);//text
        // "text" is always sent; "parentText", "price" and "baseInfo" only when present
        if (parentTextMap.size()!=0){
            // parentText is serialized only on this path, where its map is non-empty.
            String jsonParentTextBody = JsonUtil.getJsonBody(parentTextMap);
            // A priceId of 0 leaves the price section out. Any other value appears as {"id":n}.
            if (priceId!=0){
                if (baseInfoMap.size()!=0){
                    String jsonBaseInfoBody = JsonUtil.getJsonBody(baseInfoMap);

                    // All four sections, in the order text, parentText, price, baseInfo.
                    paramsBuffer.append("{");
                    paramsBuffer.append("\"");
                    paramsBuffer.append("body");
                    paramsBuffer.append("\":");


                    paramsBuffer.append("{\"text\":");
                    paramsBuffer.append(jsonTextBody);
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"parentText\":");
                    paramsBuffer.append(jsonParentTextBody);
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"price\":{\"id\":");
                    paramsBuffer.append(priceId);
                    paramsBuffer.append("}");
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"baseInfo\":");
                    paramsBuffer.append(jsonBaseInfoBody);

                    paramsBuffer.append("}");

                    paramsBuffer.append("}");
                }else {
                    // Three sections, with price last, so no comma comes after its closing brace.
                    paramsBuffer.append("{");
                    paramsBuffer.append("\"");
                    paramsBuffer.append("body");
                    paramsBuffer.append("\":");


                    paramsBuffer.append("{\"text\":");
                    paramsBuffer.append(jsonTextBody);
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"parentText\":");
                    paramsBuffer.append(jsonParentTextBody);
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"price\":{\"id\":");
                    paramsBuffer.append(priceId);
                    paramsBuffer.append("}");

                    paramsBuffer.append("}");

                    paramsBuffer.append("}");
                }
            }else{
                // No price: the layout is text, parentText, baseInfo.
                if (baseInfoMap.size()!=0){
                    String jsonBaseInfoBody = JsonUtil.getJsonBody(baseInfoMap);

                    paramsBuffer.append("{");
                    paramsBuffer.append("\"");
                    paramsBuffer.append("body");
                    paramsBuffer.append("\":");


                    paramsBuffer.append("{\"text\":");
                    paramsBuffer.append(jsonTextBody);
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"parentText\":");
                    paramsBuffer.append(jsonParentTextBody);
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"baseInfo\":");
                    paramsBuffer.append(jsonBaseInfoBody);

                    paramsBuffer.append("}");

                    paramsBuffer.append("}");
                }else {
                    // Only text and parentText.
                    paramsBuffer.append("{");
                    paramsBuffer.append("\"");
                    paramsBuffer.append("body");
                    paramsBuffer.append("\":");


                    paramsBuffer.append("{\"text\":");
                    paramsBuffer.append(jsonTextBody);
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"parentText\":");
                    paramsBuffer.append(jsonParentTextBody);

                    paramsBuffer.append("}");

                    paramsBuffer.append("}");
                }
            }

        }else {
            // From here on parentText is absent. Only price and baseInfo decide the layout.
            if (priceId!=0){
                if (baseInfoMap.size()!=0){
                    String jsonBaseInfoBody = JsonUtil.getJsonBody(baseInfoMap);

                    // With priceId 12 the result is
                    // {"body":{"text":T,"price":{"id":12},"baseInfo":B}}.
                    paramsBuffer.append("{");
                    paramsBuffer.append("\"");
                    paramsBuffer.append("body");
                    paramsBuffer.append("\":");


                    paramsBuffer.append("{\"text\":");
                    paramsBuffer.append(jsonTextBody);
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"price\":{\"id\":");
                    paramsBuffer.append(priceId);
                    paramsBuffer.append("}");
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"baseInfo\":");
                    paramsBuffer.append(jsonBaseInfoBody);

                    paramsBuffer.append("}");

                    paramsBuffer.append("}");
                }else {
                    // text and price only, with nothing after the price object.
                    paramsBuffer.append("{");
                    paramsBuffer.append("\"");
                    paramsBuffer.append("body");
                    paramsBuffer.append("\":");


                    paramsBuffer.append("{\"text\":");
                    paramsBuffer.append(jsonTextBody);
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"price\":{\"id\":");
                    paramsBuffer.append(priceId);
                    paramsBuffer.append("}");

                    paramsBuffer.append("}");

                    paramsBuffer.append("}");
                }
            }else{
                if (baseInfoMap.size()!=0){
                    String jsonBaseInfoBody = JsonUtil.getJsonBody(baseInfoMap);

                    // text and baseInfo, with no price and no parentText.
                    paramsBuffer.append("{");
                    paramsBuffer.append("\"");
                    paramsBuffer.append("body");
                    paramsBuffer.append("\":");


                    paramsBuffer.append("{\"text\":");
                    paramsBuffer.append(jsonTextBody);
                    paramsBuffer.append(",");

                    paramsBuffer.append("\"baseInfo\":");
                    paramsBuffer.append(jsonBaseInfoBody);

                    paramsBuffer.append("}");

                    paramsBuffer.append("}");
                }else {
                    // Only text is left when parentTextMap and baseInfoMap are empty and priceId
                    // is 0.
                    paramsBuffer.append("{");
                    paramsBuffer.append("\"");
                    paramsBuffer.append("body");
                    paramsBuffer.append("\":");


                    paramsBuffer.append("{\"text\":");
                    paramsBuffer.append(jsonTextBody);

                    paramsBuffer.append("}");

                    paramsBuffer.append("}");
                }
            }
        }

        // Logs the complete body followed by the text section.
        Log.e("requesBody",paramsBuffer.toString()+" text"+jsonTextBody);
        // JSON POST through genRequestBodyStr, read by BaseObjCallBack like the apply call.
        OkHttpRequestPostStringHeader()
                .url(urlBuffer.toString())
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(paramsBuffer.toString()))
                .build()
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseObjData response) {
                        // Succeeds only when the body code is 200. Any other code is passed on
                        // with the message from the reply.
                        if (response.code == 200) {
                            seniorCallBack.onResult(response.data);
                        } else {
                            seniorCallBack.onError(response.code, response.msg);
                        }
                    }
                });
    }

    /**
     * Posts a caller-built JSON body to the ali_rsaSign_string endpoint and returns the data of
     * the reply. The body is not checked here; it only goes through genRequestBodyStr.
     */
    @Override
    public void postPayResultToAliRSASign(String token, String requestBodyJson, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String rowUrlStr = "https://api.learnhub.example/pay/ali_rsaSign_string";

        StringBuffer urlBuffer = new StringBuffer();
        // The token is added with "?" before genAdditionUrl, so the helper receives a URL that
        // already holds the token.
        urlBuffer.append(rowUrlStr);
        urlBuffer.append("?token=");
        urlBuffer.append(token);

        String urlStr = ContanctParamsUtil.genAdditionUrl(urlBuffer.toString());
        // Logs only the bare endpoint.
        Log.e("postAliRSASign:",rowUrlStr);

        OkHttpRequestPostStringHeader()
                .url(urlStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(requestBodyJson))
                .build()
                .execute(new Callback<ResultBean>() {
                    // Parses into the raw ResultBean. No payload type is given to Gson, so
                    // getData() is passed on without a declared class.
                    @Override
                    public ResultBean parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String json = response.body().string();
                            Log.e("postAliRSASign", "parseNetworkResponse: " + json);
                            Type type = new TypeToken<ResultBean>() {
                            }.getType();
                            Gson gson = new Gson();
                            ResultBean retu = gson.fromJson(json, type);
                            return retu;
                        } else {
                            return null;
                        }
                    }

                    // Cancels the call and reports it only when the exception message can be read.
                    @Override
                    public void onError(okhttp3.Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean response) {
                        // null means the HTTP status was not 200.
                        if (response == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                            return;
                        }
                        // The application code in the JSON decides between onResult and onError.
                        if (response.getCode() == 200) {
                            seniorCallBack.onResult(response.getData());
                        } else {
                            seniorCallBack.onError(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts a caller-built JSON body to the ali_check endpoint and returns the MapData of the
     * reply.
     */
    @Override
    public void postCheckOrderStatus(String token, String requestBodyJson, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String rowUrlStr = "https://api.learnhub.example/pay/ali_check";

        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(rowUrlStr);
        urlBuffer.append("?token=");
        // The token is added before genAdditionUrl, the same way as in the sign request.
        urlBuffer.append(token);

        String urlStr = ContanctParamsUtil.genAdditionUrl(urlBuffer.toString());
        Log.e("postCheckOrderStatus:",rowUrlStr);

        // Logs the whole request body given by the caller, in addition to the endpoint.
        Log.e("aliresponse:",requestBodyJson);

        OkHttpRequestPostStringHeader()
                .url(urlStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(requestBodyJson))
                .build()
                .execute(new Callback<ResultBean<MapData>>() {
                    // Returns null for any status other than 200, and otherwise parses the body
                    // into ResultBean<MapData> through a TypeToken.
                    @Override
                    public ResultBean<MapData> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String json = response.body().string();
                            Log.e("postCheckOrderStatus", "parseNetworkResponse: " + json);
                            Type type = new TypeToken<ResultBean<MapData>>() {
                            }.getType();
                            Gson gson = new Gson();
                            ResultBean retu = gson.fromJson(json, type);
                            return retu;
                        } else {
                            return null;
                        }
                    }

                    // Failure path shared with the other requests: the call is cancelled and
                    // CODE_CONNECT_FAILED is reported with the exception message.
                    @Override
                    public void onError(okhttp3.Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<MapData> response) {
                        // Handles the null from the parse step before the code is read, so getCode
                        // is never called on null.
                        if (response == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                            return;
                        }
                        if (response.getCode() == 200) {
                            seniorCallBack.onResult(response.getData());
                        } else {
                            seniorCallBack.onError(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Asks the ali_query endpoint for the status of one trade number. The body is not supplied by
     * the caller but built from outTradeNo.
     */
    @Override
    public void postAliQueryStatus(String token, String outTradeNo, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String rowUrlStr = "https://api.learnhub.example/pay/ali_query";

        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(rowUrlStr);
        urlBuffer.append("?token=");
        // The token is added before genAdditionUrl, as in the other pay endpoints.
        urlBuffer.append(token);

        String urlStr = ContanctParamsUtil.genAdditionUrl(urlBuffer.toString());
        Log.e("postAliQueryStatus:",rowUrlStr);

        // The body is the Gson serialization of an OutTradeBean holding outTradeNo, then passed
        // through genRequestBodyStr.
        OkHttpRequestPostStringHeader()
                .url(urlStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(new Gson().toJson(new OutTradeBean(outTradeNo))))
                .build()
                .execute(new Callback<ResultBean<MapData>>() {
                    // Non-200 status gives null. Otherwise the reply is parsed with its MapData
                    // payload type kept.
                    @Override
                    public ResultBean<MapData> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String json = response.body().string();
                            Log.e("postAliQueryStatus", "parseNetworkResponse: " + json);
                            Type type = new TypeToken<ResultBean<MapData>>() {
                            }.getType();
                            Gson gson = new Gson();
                            ResultBean retu = gson.fromJson(json, type);
                            return retu;
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<MapData> response) {
                        // A null reply is reported as a connection failure, and the method returns
                        // early.
                        if (response == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                            return;
                        }
                        // Passes on only the MapData when the code in the body is 200.
                        if (response.getCode() == 200) {
                            seniorCallBack.onResult(response.getData());
                        } else {
                            seniorCallBack.onError(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches an upload token with a GET request and passes the string data of the reply to the
     * callback.
     */
    @Override
    public void getQiNiuUploadToken(String token, final SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        String str = "https://api.learnhub.example/uploadToken";
        // genAdditionUrl runs first, and the token is joined afterwards with "&" inside the
        // url(...) call.
        str = ContanctParamsUtil.genAdditionUrl(str);
        Log.e("getQiNiuUploadToken",str);

        // GET with a 30-second connect timeout. The reply is read by BaseStringCallBack, which
        // gives a BaseStringData.
        OkHttpRequestGetHeader()
                .url(str+"&token="+token)
                .build().connTimeOut(30000L)
                .execute(new BaseStringCallBack() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e) {
                        // Both the exception and its message must be non-null before callBack is
                        // told of the failure.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseStringData data) {
                        // data.data, a string, is forwarded only when data.code is 200. Otherwise
                        // data.code and data.msg go to onError.
                        if (data.code == 200) {
                            callBack.onResult(data.data);
                        } else {
                            callBack.onError(data.code, data.msg);
                        }
                    }
                });
    }

    /**
     * Creates a payment order for a price by POSTing to the wx_unifiedorder endpoint. The reply is
     * parsed as ResultBean<WeChatBean>.
     */
    @Override
    public void postWeChatOrder(long priceId, String token, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String rowStr = "https://api.learnhub.example/pay/wx_unifiedorder/price/{priceId}";
        // priceId is substituted into the path, so a priceId of 9 gives a path ending in /price/9.
        String priceIdUrl = rowStr.replace("{priceId}",priceId+"");
        StringBuffer str = new StringBuffer();
        str.append(priceIdUrl);
        // The token is added with "?" before genAdditionUrl runs.
        str.append("?token=");
        str.append(token);
        String url = str.toString();
        url = ContanctParamsUtil.genAdditionUrl(url);
        Log.e("postWeChatOrder",priceIdUrl);
        // The body is an empty string passed straight to content. Unlike the other POSTs here, it
        // does not go through genRequestBodyStr.
        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content("")
                .build()
                .execute(new Callback<ResultBean<WeChatBean>>() {
                    // The TypeToken keeps WeChatBean as the payload type, so getData() comes back
                    // as a WeChatBean.
                    @Override
                    public ResultBean<WeChatBean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String json = response.body().string();
                            Log.e("postWeChatOrder", "parseNetworkResponse: " + json);
                            Type type = new TypeToken<ResultBean<WeChatBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            ResultBean retu = gson.fromJson(json, type);
                            return retu;
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<WeChatBean> response) {
                        // A null here means the HTTP status was not 200.
                        if (response == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                            return;
                        }
                        // Forwards the WeChatBean only when the code in the body is 200.
                        if (response.getCode() == 200) {
                            seniorCallBack.onResult(response.getData());
                        } else {
                            seniorCallBack.onError(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Asks the wx_query endpoint for the status of one trade number. The body is built from
     * outTradeNo the same way as in postAliQueryStatus.
     */
    @Override
    public void postWeChatQueryStatus(String token, String outTradeNo, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String rowUrlStr = "https://api.learnhub.example/pay/wx_query";

        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(rowUrlStr);
        urlBuffer.append("?token=");
        // The token is added before genAdditionUrl, and only the bare endpoint is logged.
        urlBuffer.append(token);

        String urlStr = ContanctParamsUtil.genAdditionUrl(urlBuffer.toString());
        Log.e("postWeChatQueryStatus:",rowUrlStr);

        // The body is the Gson serialization of an OutTradeBean wrapping outTradeNo, passed
        // through genRequestBodyStr.
        OkHttpRequestPostStringHeader()
                .url(urlStr)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(new Gson().toJson(new OutTradeBean(outTradeNo))))
                .build()
                .execute(new Callback<ResultBean<MapData>>() {
                    // Same two-step parse as the other calls: the HTTP status first, then a typed
                    // Gson parse into ResultBean<MapData>.
                    @Override
                    public ResultBean<MapData> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String json = response.body().string();
                            Log.e("postWeChatQueryStatus", "parseNetworkResponse: " + json);
                            Type type = new TypeToken<ResultBean<MapData>>() {
                            }.getType();
                            Gson gson = new Gson();
                            ResultBean retu = gson.fromJson(json, type);
                            return retu;
                        } else {
                            return null;
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<MapData> response) {
                        // The null reply is turned into a connection failure before getCode is
                        // reached.
                        if (response == null) {
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                            return;
                        }
                        // A body code of 200 forwards the MapData. Any other code is forwarded
                        // with its message.
                        if (response.getCode() == 200) {
                            seniorCallBack.onResult(response.getData());
                        } else {
                            seniorCallBack.onError(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

    /**
     * Checks a trade number against the orders endpoint with a GET request. The reply data is a
     * Boolean.
     */
    @Override
    public void getCheckOrderNo(String outTradeNo, String type, final SeniorOkHttpBaseModel.ISeniorCallBack seniorCallBack) {
        String rowUrl = "https://api.learnhub.example/orders/checkOrderNo";
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(rowUrl);
        stringBuffer.append("?outTradeNo=");
        // outTradeNo and type become query parameters before genAdditionUrl runs. Because this
        // method has no token argument, no token is added.
        stringBuffer.append(outTradeNo);
        stringBuffer.append("&type=");
        stringBuffer.append(type);
        String url = stringBuffer.toString();
        url = ContanctParamsUtil.genAdditionUrl(url);
        // Unlike most methods here, this logs the full URL after genAdditionUrl.
        Log.e("getCheckOrderNo:", url);
        OkHttpRequestGetHeader()
                .url(url)
                .build().connTimeOut(30000L)
                .execute(new Callback<ResultBean<Boolean>>() {
                    // A non-200 status gives null. Otherwise the body is parsed into
                    // ResultBean<Boolean>.
                    @Override
                    public ResultBean<Boolean> parseNetworkResponse(Response response) throws Exception {
                        if (response.code() == 200) {
                            String json = response.body().string();
                            Log.e("TAG", "parseNetworkResponse: " + json);
                            Type type = new TypeToken<ResultBean<Boolean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            ResultBean retu = gson.fromJson(json, type);
                            return retu;
                        } else {
                            return null;
                        }
                    }

                    // The error passed on holds only the fixed prefix and leaves out the exception
                    // message, which is logged and not forwarded.
                    @Override
                    public void onError(okhttp3.Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            seniorCallBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                        }
                    }

                    @Override
                    public void onResponse(ResultBean<Boolean> response) {
                        // A null reply, from a non-200 status, is handled without any callback, so
                        // the caller gets neither a result nor an error in that case.
                        if (response!=null){
                            if (response.getCode() == 200) {
                                seniorCallBack.onResult(response.getData());
                            } else {
                                seniorCallBack.onError(response.getCode(), response.getMessage());
                            }
                        }
                    }
                });
    }
}
