/*
 * Fetches the signed-in user's unread counts for comments, likes, system notices and visitors,
 * plus a combined count. Each count is one asynchronous GET built with the header-bearing request
 * builder inherited from SeniorBaseModel. The four single-count methods share one shape: the token
 * is added as a request parameter, the reply is parsed into NewsCountBean, and on a body code of
 * 200 the data reaches the caller as an Integer, otherwise the body's msg does. getAllNumber
 * builds its query by hand, parses into BaseData and passes the data through unchanged. Results
 * reach the caller only through the ICallBack given to each call.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.sh.iwantstudy.bean.BaseData;
import com.sh.iwantstudy.bean.NewsCountBean;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;

import okhttp3.Call;

public class NewsCountModel  extends SeniorBaseModel implements INewsCountModel{

    /**
     * Requests the new-comment count. The token travels as a "token" parameter added by the
     * builder rather than concatenated into the URL. A body code of 200 yields onResult with the
     * data wrapped by Integer.valueOf; any other code passes the body's msg to onError.
     */
    @Override
    public void getNewsCommentNumber(String token, final IBaseModel.ICallBack callBack) {
        Log.e("URL PARAMS", "https://api.learnapp.example/new_comments_number/my");
        OkHttpRequestGetHeader().url("https://api.learnapp.example/new_comments_number/my").addParams("token", token)
                .build().execute(new NewsCountCallBack() {
            @Override
            public void onResponse(NewsCountBean response) {
                // This is the status code carried inside the parsed body, not the HTTP status of
                // the reply.
                if (response.code == 200){
                    callBack.onResult(Integer.valueOf(response.data));
                }else {
                    callBack.onError(response.msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Same flow as getNewsCommentNumber, against the new-like count endpoint.
     */
    @Override
    public void getNewsLikeNumber(String token, final IBaseModel.ICallBack callBack) {
        Log.e("URL PARAMS", "https://api.learnapp.example/new_likes_number/my");
        OkHttpRequestGetHeader().url("https://api.learnapp.example/new_likes_number/my").addParams("token", token)
                .build().execute(new NewsCountCallBack() {
            @Override
            public void onResponse(NewsCountBean response) {
                if (response.code == 200){
                    callBack.onResult(Integer.valueOf(response.data));
                }else {
                    callBack.onError(response.msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Same flow as getNewsCommentNumber, against the new system-notice count endpoint.
     */
    @Override
    public void getNewsSysInfoNumber(String token, final IBaseModel.ICallBack callBack) {
        Log.e("URL PARAMS", "https://api.learnapp.example/new_sys_info_number/my");
        OkHttpRequestGetHeader().url("https://api.learnapp.example/new_sys_info_number/my").addParams("token", token)
                .build().execute(new NewsCountCallBack() {
            @Override
            public void onResponse(NewsCountBean response) {
                if (response.code == 200){
                    callBack.onResult(Integer.valueOf(response.data));
                }else {
                    callBack.onError(response.msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Same flow as getNewsCommentNumber, against the new-visitor count endpoint.
     */
    @Override
    public void getNewsVisitorNumber(String token, final IBaseModel.ICallBack callBack) {
        Log.e("URL PARAMS", "https://api.learnapp.example/new_visitor_number/my");
        OkHttpRequestGetHeader().url("https://api.learnapp.example/new_visitor_number/my").addParams("token", token)
                .build().execute(new NewsCountCallBack() {
            @Override
            public void onResponse(NewsCountBean response) {
                if (response.code == 200){
                    callBack.onResult(Integer.valueOf(response.data));
                }else {
                    callBack.onError(response.msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {

            }
        });
    }

    /**
     * Fetches the combined count with a 30-second connection timeout (30 * 1000 ms). The token is
     * appended with "&" after the URL returned by genAdditionUrl, so the code relies on that URL
     * already carrying a query string.
     */
    @Override
    public void getAllNumber(String token, final IBaseModel.ICallBack callBack) {
        String url = "https://api.learnapp.example/new_number/my";
        url = ContanctParamsUtil.genAdditionUrl(url);
        // The URL is logged before the token is joined on, so the token does not appear in this
        // log line.
        Log.e("getAllNumber", url);
        OkHttpRequestGetHeader().url(url + "&token=" + token).build().connTimeOut(30 * 1000).execute(new BaseCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // The caller is told of an exception only when it has a message. The call is
                // cancelled first, and the caller receives "连接失败:" followed by that message.
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callBack.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(BaseData response) {
                if (response.code == 200) {
                    // Unlike the single-count methods, data goes to the caller as parsed, with no
                    // Integer conversion.
                    callBack.onResult(response.data);
                }else {
                    callBack.onError(response.msg);
                }
            }
        });
    }
}
