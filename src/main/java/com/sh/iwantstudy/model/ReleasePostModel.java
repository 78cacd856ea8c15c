/*
 * Publishes a post in two requests: it fetches an upload token, then posts the text, media list
 * and tags as JSON. Both use request builders and callback types inherited from SeniorBaseModel.
 * Each reply goes to callBack.onResult with its data field when its code is 200, or to
 * callBack.onError with its msg otherwise. A transport failure that carries a message is logged,
 * cancelled and reported with a connection-failure prefix.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.bean.BaseObjData;
import com.sh.iwantstudy.bean.BaseStringData;
import com.sh.iwantstudy.bean.upload.UploadMedias;
import com.sh.iwantstudy.bean.upload.UploadPublishParams;
import com.sh.iwantstudy.model.IBaseModel.ICallBack;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;

import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class ReleasePostModel extends SeniorBaseModel implements IReleasePostModel {
    @Override
    public void getQiNiuUploadToken(String token, ICallBack callBack) {
        String url = "https://api.learnhub.example/uploadToken";
        url = ContanctParamsUtil.genAdditionUrl(url);

        Log.e("getQiNiuUploadToken", url);
        // The token is joined with '&', so the URL is well-formed only if the one returned by
        // genAdditionUrl already has a query string. 30 * 1000 gives a connect timeout of 30000
        // ms.
        OkHttpRequestGetHeader().
                url(url + "&token=" + token).
                build().connTimeOut(30 * 1000).
                execute(new BaseStringCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if ((e != null && e.getMessage() != null)) {
                            Log.e("error", e.getMessage());
                            // 连接失败
                            call.cancel();
                            callBack.onError("连接失败" + ":" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseStringData response) {
                        if (response.code == 200) {
                            callBack.onResult(response.data);
                        } else {
                            callBack.onError(response.msg);
                        }
                    }
                });
    }

    /**
     * path is the whole endpoint chosen by the caller, and the token goes on as the first query
     * parameter before genAdditionUrl runs, e.g. path "/posts" and token "t1" give
     * "/posts?token=t1".
     */
    @Override
    public void sendTieziContent(String path, String token, String text, List<UploadMedias> medias, int[] tags, ICallBack callBack) {
        String url = path + "?token=" + token;
        url = ContanctParamsUtil.genAdditionUrl(url);

        Log.e("sendTieziContent", url);
        Log.e("text", text);
        // medias may be null and is logged only when present; Arrays.toString below prints "null"
        // for a null tags array.
        if (medias != null) {
            Log.e("medias", medias.toString());
        }

        Log.e("secondTags", "" + Arrays.toString(tags));

        // The body is UploadPublishParams(text, medias, tags) serialized by Gson, then passed
        // through genRequestBodyStr before it is sent, with a 30000 ms connect timeout.
        OkHttpRequestPostStringHeader().
                url(url).
                mediaType(MediaType.parse("application/json; charset=utf-8")).
                content(genRequestBodyStr(new Gson().toJson(new UploadPublishParams(text, medias, tags)))).
                build().connTimeOut(30 * 1000).
                execute(new BaseObjCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if ((e != null && e.getMessage() != null)) {
                            Log.e("error", e.getMessage());
                            // 连接失败
                            call.cancel();
                            callBack.onError("连接失败" + ":" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseObjData response) {
                        if (response.code == 200) {
                            callBack.onResult(response.data);
                        } else {
                            callBack.onError(response.msg);
                        }
                    }
                });
    }
}
