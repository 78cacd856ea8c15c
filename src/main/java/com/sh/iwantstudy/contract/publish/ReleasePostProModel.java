/*
 * Performs the four publish-related HTTP calls through the OkHttp request builders inherited from
 * SeniorBaseModel and reports each outcome to an ISeniorCallBack. Every URL passes through
 * ContanctParamsUtil.genAdditionUrl, and every request uses a 30000 ms connect timeout. The token
 * and post requests use BaseStringCallBack and BaseObjCallBack and read their code, data and msg
 * fields. The announcement and transcode requests parse the body themselves with Gson into
 * ResultBean.
 */
package com.sh.iwantstudy.contract.publish;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.BaseObjData;
import com.sh.iwantstudy.bean.BaseStringData;
import com.sh.iwantstudy.bean.MatchAnnounceBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.bean.upload.UploadPublishParams;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.model.BaseObjCallBack;
import com.sh.iwantstudy.model.BaseStringCallBack;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class ReleasePostProModel extends SeniorBaseModel implements ReleasePostProContract.Model {

    @Override
    public void getQiNiuUploadToken(String token, final SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        String url = ContanctParamsUtil.genAdditionUrl("https://api.publish-service.example/uploadToken");
        Log.e("getQiNiuUploadToken",url);
        // The user token is appended after genAdditionUrl has run, so that helper never sees it.
        OkHttpRequestGetHeader()
                .url(url+"&token="+token)
                .build()
                .connTimeOut(30000)
                .execute(new BaseStringCallBack() {

                    @Override
                    public void onError(final Call call, final Exception e) {
                        // An exception that is null or has a null message ends here, so the
                        // caller's callback receives neither onResult nor onError.
                        if (e == null || e.getMessage() == null)
                            return;
                        Log.e("error",e.getMessage());
                        // The call is cancelled before the error is forwarded. The message passed
                        // on is a fixed prefix joined with the exception text, under
                        // Config.CODE_CONNECT_FAILED.
                        call.cancel();
                        callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:"+e.getMessage());
                    }

                    @Override
                    public void onResponse(BaseStringData response) {
                        // The body's own code, not the HTTP status, decides success. For example,
                        // code 200 passes response.data on, while a body code of 500 forwards 500
                        // and msg to onError.
                        if (response.code == 200) {
                            callBack.onResult(response.data);
                        } else {
                            callBack.onError(response.code, response.msg);
                        }
                    }
                });
    }

    @Override
    public void postTieziContent(String baseContactUrl, String token, String text, List<UploadMedias> medias, int[] secondTagIds, int[] labelIds, int[] topicIds, final SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        // The token is joined to baseContactUrl with '?' before genAdditionUrl runs, so the
        // caller's base URL must not already carry a query of its own.
        String url = ContanctParamsUtil.genAdditionUrl(baseContactUrl + "?token=" + token);
        Log.e("sendTieziContent",baseContactUrl);
        Log.e("text",text);
        if (medias != null) {
            Log.e("medias",medias.toString());
        }
        Log.e("secondTags",""+ Arrays.toString(secondTagIds));
        // The body shape follows which optional arrays are present. With both labelIds and
        // topicIds the five-argument constructor is used, with labelIds alone the four-argument
        // one, and with neither the three-argument one. With topicIds but no labelIds, an empty
        // instance is filled through setters.
        UploadPublishParams params;
        if (labelIds != null) {
            params = new UploadPublishParams(text, medias, secondTagIds, labelIds);
            Log.e("labelIds",""+Arrays.toString(labelIds));
            if (topicIds != null) {
                // This replaces the four-argument instance built just above whenever topicIds is
                // also given.
                params = new UploadPublishParams(text, medias, secondTagIds, labelIds, topicIds);
                Log.e("topicIds",""+Arrays.toString(topicIds));
            }
        }else {
            params = new UploadPublishParams(text, medias, secondTagIds);
            if (topicIds != null) {
                // The three-argument instance from the line above is discarded here, and the same
                // three fields are set again together with topicIds.
                params = new UploadPublishParams();
                params.setText(text);
                params.setMedias(medias);
                params.setSecondTagIds(secondTagIds);
                params.setTopicIds(topicIds);
                Log.e("topicIds",""+Arrays.toString(topicIds));
            }
        }
        OkHttpRequestPostStringHeader()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(genRequestBodyStr(new Gson().toJson(params)))
                .build()
                .connTimeOut(30000)
                .execute(new BaseObjCallBack() {

                    @Override
                    public void onError(final Call call, final Exception e) {
                        if (e == null || e.getMessage() == null)
                            return;
                        Log.e("error",e.getMessage());
                        call.cancel();
                        callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:"+e.getMessage());
                    }

                    @Override
                    public void onResponse(BaseObjData response) {
                        // As with the token request, success is judged by the body code, and data
                        // is handed on untyped.
                        if (response.code == 200) {
                            callBack.onResult(response.data);
                        } else {
                            callBack.onError(response.code, response.msg);
                        }
                    }
                });
    }

    @Override
    public void getMatchAnnounce(String token, final SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        String baseUrl = "https://api.publish-service.example/evaluates/announce";
        String url = ContanctParamsUtil.genAdditionUrl(baseUrl + "?token=" + token);
        Log.e("getMatchAnnounce",baseUrl);
        OkHttpRequestGetHeader()
                .url(url)
                .build()
                .connTimeOut(30000)
                .execute(new Callback<ResultBean<MatchAnnounceBean>>() {
                    @Override
                    public ResultBean<MatchAnnounceBean> parseNetworkResponse(Response response) throws Exception {
                        // A non-200 HTTP status yields null, which onResponse then ignores.
                        if (response.code() == 200) {
                            // The body is read once as a string so that it can be logged and then
                            // parsed. The TypeToken keeps the generic MatchAnnounceBean type,
                            // which Gson would otherwise lose to erasure.
                            String string = response.body().string();
                            Log.e("getMatchAnnounce", "parseNetworkResponse: " + string);
                            Type type = new TypeToken<ResultBean<MatchAnnounceBean>>(){}.getType();
                            return new Gson().fromJson(string, type);
                        }else{
                            return null;
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        if (e == null || e.getMessage() == null)
                            return;
                        Log.e("error",e.getMessage());
                        call.cancel();
                        callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:"+e.getMessage());
                    }

                    @Override
                    public void onResponse(ResultBean<MatchAnnounceBean> response) {
                        if (response == null) return;
                        // On a 200 body code, the MatchAnnounceBean itself, not the wrapper,
                        // reaches onResult; otherwise the wrapper's code and message go to
                        // onError.
                        if (response.getCode() == 200) {
                            callBack.onResult(response.getData());
                        } else {
                            callBack.onError(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getVideoTransCode(String key, final SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        // The media key is appended with '?' before genAdditionUrl runs and is not encoded here.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.publish-service.example/media/prefop" + "?key=" + key);
        Log.e("getVideoTransCode",url);
        OkHttpRequestGetHeader()
                .url(url)
                .build()
                .connTimeOut(30000)
                .execute(new Callback<ResultBean<Object>>() {
                    @Override
                    public ResultBean<Object> parseNetworkResponse(Response response) throws Exception {
                        // Parsing mirrors getMatchAnnounce but keeps data as a plain Object, so
                        // Gson yields its default maps, lists, strings or numbers for whatever the
                        // server returns.
                        if (response.code() == 200) {
                            String string = response.body().string();
                            Log.e("getVideoTransCode", "parseNetworkResponse: " + string);
                            Type type = new TypeToken<ResultBean<Object>>(){}.getType();
                            return new Gson().fromJson(string, type);
                        }else{
                            return null;
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // The same null-exception rule as the other requests applies, so this is
                        // the only path by which getVideoTransCode can call onError.
                        if (e == null || e.getMessage() == null)
                            return;
                        Log.e("error",e.getMessage());
                        call.cancel();
                        callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:"+e.getMessage());
                    }

                    @Override
                    public void onResponse(ResultBean<Object> response) {
                        // A null result or a non-200 body code produces no callback at all,
                        // unlike the other requests here.
                        if (response != null && response.getCode() == 200) {
                            callBack.onResult(response.getData());
                        }
                    }
                });
    }
}
