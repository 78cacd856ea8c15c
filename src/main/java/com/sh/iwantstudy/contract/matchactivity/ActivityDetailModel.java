/*
 * Posts to a blog's collection endpoint and forwards the reply's data or error to the caller's
 * callback. The request builder comes from SeniorBaseModel, and the reply arrives as BaseObjData
 * through BaseObjCallBack.
 */
package com.sh.iwantstudy.contract.matchactivity;

import android.util.Log;

import com.sh.iwantstudy.bean.BaseObjData;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.model.BaseObjCallBack;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;

import okhttp3.Call;

public class ActivityDetailModel extends SeniorBaseModel implements ActivityDetailContract.Model {
    @Override
    public void isCollection(String contentId, String token, SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        // The content id replaces the {contentId} placeholder and the token is appended as a query
        // parameter; for contentId 42 the path becomes blogs/42/blog_collections?token= followed
        // by the token, before genAdditionUrl processes it.
        String baseUrl = "https://api.sample-app.example/blogs/{contentId}/blog_collections".replace("{contentId}", contentId);
        String url = baseUrl + "?token=" + token;
        String urlWithToken = ContanctParamsUtil.genAdditionUrl(url);
        // Only the URL without the token is logged.
        Log.e("getCollectionLikes:", baseUrl);
        // The body is an empty string because all inputs travel in the URL; the connect timeout is
        // 30000 ms.
        OkHttpRequestPostStringHeader().url(urlWithToken).content("").build().connTimeOut(30000L).execute(new BaseObjCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                if (e != null && e.getMessage() != null){
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:");
                }
            }

            @Override
            public void onResponse(BaseObjData response) {
                // Only code 200 counts as success; any other code goes to onError with its msg.
                if (response.code == 200) {
                    callBack.onResult(response.data);
                } else {
                    callBack.onError(response.code, response.msg);
                }
            }
        });
    }

    @Override
    public void notCollection(String token, String contentId, SeniorOkHttpBaseModel.ISeniorCallBack callBack) {

    }

    @Override
    public void getContent(String token, String contentId, SeniorOkHttpBaseModel.ISeniorCallBack callBack) {

    }

    @Override
    public void getActivityStatus(String token, String contentId, SeniorOkHttpBaseModel.ISeniorCallBack callBack) {

    }
}
