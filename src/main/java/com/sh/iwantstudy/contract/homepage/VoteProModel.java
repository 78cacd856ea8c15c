/*
 * Holds the vote screen's two requests: posting vote choices and loading a blog's content. They
 * build their URLs and bodies the same way as HomePageProModel.postVoteResult and getVoteContent.
 * Each sends through OkHttp with a 30000 ms connect timeout. A body code of 200 goes to
 * ISeniorCallBack.onResult and any other code to onError with the server's msg.
 */
package com.sh.iwantstudy.contract.homepage;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.bean.BaseData;
import com.sh.iwantstudy.bean.BaseObjData;
import com.sh.iwantstudy.bean.upload.UploadVoteParams;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.model.BaseCallBack;
import com.sh.iwantstudy.model.BaseObjCallBack;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class VoteProModel extends SeniorBaseModel implements HomePageProContract.VoteModel {
    /**
     * For voteId 42 and choices [1, 2], the path ends in vote/42, the token is in the query, and
     * the body is the Gson JSON of UploadVoteParams([1, 2]) passed through genRequestBodyStr.
     * onResult receives BaseData.data.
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
                // An exception with a null message, or a null exception, is dropped without
                // calling the callback, so the caller gets no reply in that case.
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
     * A null or empty token selects the public blogs/{id}/main path. Any other token selects
     * users/blogs/{id}/main, with the token added after genAdditionUrl using '&'. The logged URL
     * masks the token value.
     */
    @Override
    public void getContentData(long contentId, String token, SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        String id = "{contentId}".replace("{contentId}",""+contentId);
        String url;
        if (!TextUtils.isEmpty(token)){
            url = "https://api.learnapp.example/users/blogs/" + id + "/main";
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
}
