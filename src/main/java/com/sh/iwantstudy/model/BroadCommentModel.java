/*
 * Fetches paged lists and hands back only the content of the first page requested. getAllData uses
 * a caller-supplied URL, while getTeacherData and getSystemData use fixed teacher-comment and
 * notification paths. Each method appends page, size and token to the genAdditionUrl output, sets
 * a 30-second connect timeout and parses with BaseCallBack. On a JSON code of 200 the caller
 * receives BaseData.data.content; otherwise the server msg goes to onError.
 */
package com.sh.iwantstudy.model;

import android.util.Log;

import com.sh.iwantstudy.bean.BaseData;
import com.sh.iwantstudy.model.IBaseModel.ICallBack;
import com.sh.iwantstudy.senior.SeniorBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;

import okhttp3.Call;

/**
 * 直播评论的Model
 */

public class BroadCommentModel extends SeniorBaseModel implements IBroadCommentModel {


    @Override
    public void getAllData(String baseUrl, String token, String row, String page, final ICallBack callBack) {
        String url = ContanctParamsUtil.genAdditionUrl(baseUrl);
        // Parameters are joined with & and never with ?, so the genAdditionUrl result must already
        // hold a query string. For example, page 1 and row 20 add &page=1&size=20&token=. The log
        // line leaves the token out.
        Log.e("getAllData:", url + "&page=" + page + "&size=" + row);
        // row is sent as the size parameter. connTimeOut takes milliseconds, so 30 * 1000 is a
        // 30-second connect timeout.
        OkHttpRequestGetHeader().url(url + "&page=" + page + "&size=" + row + "&token=" + token).build().connTimeOut(30 * 1000).execute(new BaseCallBack() {
            @Override
            public void onError(Call call, Exception e) {
                // Only an exception that carries a message is reported; the call is cancelled
                // before the caller is told.
                if (e != null && e.getMessage() != null) {
                    Log.e("error", e.getMessage());
                    call.cancel();
                    callBack.onError("连接失败:" + e.getMessage());
                }
            }

            @Override
            public void onResponse(BaseData response) {
                // Only data.content is passed on, not the rest of BaseData.
                if (response.code == 200) {
                    callBack.onResult(response.data.content);
                } else {
                    callBack.onError(response.msg);
                }
            }
        });
    }

    @Override
    public void getTeacherData(String baseUrl, String token, String row, String page, final ICallBack callBack) {
        String url = ContanctParamsUtil.genAdditionUrl("https://api.5151study.com/blog_comments_by_teacher/me");
        // Same page and size scheme as getAllData, applied to the fixed teacher-comment path.
        Log.e("getTeacherData", url + "&page=" + page + "&size=" + row);
        OkHttpRequestGetHeader().url(url + "&page=" + page + "&size=" + row + "&token=" + token).build().connTimeOut(30 * 1000).execute(new BaseCallBack() {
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
                    // A code-200 reply whose data is null produces no callback at all.
                    if (response.data != null) {
                        callBack.onResult(response.data.content);
                    }
                } else {
                    callBack.onError(response.msg);
                }
            }
        });
    }

    @Override
    public void getSystemData(String token, String row, String page, final ICallBack callBack) {
        // Fixed notification path, with page, size and token appended with & as in the other two
        // methods.
        String url = ContanctParamsUtil.genAdditionUrl("https://api.5151study.com/notifications/me");
        Log.e("getSystemData", url + "&page=" + page + "&size=" + row);
        OkHttpRequestGetHeader().url(url + "&page=" + page + "&size=" + row + "&token=" + token).build().connTimeOut(30 * 1000).execute(new BaseCallBack() {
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
                    callBack.onResult(response.data.content);
                } else {
                    callBack.onError(response.msg);
                }
            }
        });
    }


}
