/*
 * Loads two paged lists for the signed-in user, profile visitors and liked posts, each as an
 * asynchronous GET through the header-bearing builder from SeniorBaseModel. Both methods join
 * page, size and token onto the URL from genAdditionUrl by hand and use a 30-second connection
 * timeout. On a body code of 200 only data.content reaches the caller; any other code sends the
 * body's msg to onError.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.sh.iwantstudy.bean.BaseData;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;

import okhttp3.Call;

public class NewsModel extends SeniorBaseModel implements INewsModel{
    /**
     * Has an empty body, so the callback passed here is never invoked.
     */
    @Override
    public void getData(IBaseModel.ICallBack back){

    }

    /**
     * page, size and token are joined with "&" in that order. For page "1" and size "20" the tail
     * is "&page=1&size=20&token=" followed by the token, which the log line above leaves out.
     */
    @Override
    public void getVisitorData(String token, String size, String page, final IBaseModel.ICallBack callBack) {
        String url="https://api.learnapp.example/visitor/my";
        url= ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getVisitorData", url + " size:"+size+" page:"+page);
        OkHttpRequestGetHeader().url(url + "&page=" + page
                + "&size=" + size + "&token=" + token).build().connTimeOut(30 * 1000).execute(new BaseCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // The caller is told of an exception only when it has a message; the call is
                // cancelled and "连接失败:" is prefixed to that message.
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callBack.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(BaseData response) {
                if (response.code == 200) {
                    // Only the content of the data object is passed on, not the whole reply.
                    callBack.onResult(response.data.content);
                }else {
                    callBack.onError(response.msg);
                }
            }
        });
    }

    /**
     * Same request shape as getVisitorData, against the liked-posts endpoint. The extra log on
     * success records only the status code.
     */
    @Override
    public void getIsGoodData(String token, String size, String page, final IBaseModel.ICallBack callBack) {
        String url="https://api.learnapp.example/blog_likes/me";
        url= ContanctParamsUtil.genAdditionUrl(url);
        Log.e("getIsGoodData", url+" size:"+size+" page:"+page);
        OkHttpRequestGetHeader().url(url + "&page=" + page
                + "&size=" + size + "&token=" + token).build().connTimeOut(30 * 1000).execute(new BaseCallBack() {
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
                    Log.e("response", ""+response.code);
                    callBack.onResult(response.data.content);
                }else {
                    callBack.onError(response.msg);
                }
            }
        });
    }
}
