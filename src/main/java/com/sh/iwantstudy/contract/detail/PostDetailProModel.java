/*
 * Performs the network work for the post detail screen. Content and comment requests go through
 * OkHttpUtils with a 30-second connect timeout and report through ISeniorCallBack, mapping body
 * code 200 to onResult and anything else to onError. The banner request instead goes through Api's
 * apiService and returns an Observable for the presenter to subscribe to.
 */
package com.sh.iwantstudy.contract.detail;

import android.text.TextUtils;
import android.util.Log;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.BaseData;
import com.sh.iwantstudy.bean.BaseObjData;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.model.BaseCallBack;
import com.sh.iwantstudy.model.BaseObjCallBack;
import com.sh.iwantstudy.senior.RxSchedulers;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

import rx.Observable;

public class PostDetailProModel implements PostDetailProContract.Model {
    @Override
    public void getContentWithToken(String contentId, String token, final ISeniorCallBack callBack) {
        String url = "https://api.learnhub.example/users/blogs/{contentId}/main";
        // For example, contentId "7" and token "abc" give .../users/blogs/7/main?token=abc before
        // genAdditionUrl runs. The token is appended whatever its value.
        url = url.replace("{contentId}", contentId) + "?token=" + token;
        url = ContanctParamsUtil.genAdditionUrl(url);

        OkHttpUtils
                .get()
                .url(url)
                .build()
                .connTimeOut(30000)
                .execute(new BaseObjCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            // The call is cancelled first; the caller then gets
                            // Config.CODE_CONNECT_FAILED with a fixed prefix before the exception
                            // message.
                            call.cancel();
                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseObjData data) {
                        if (data.code == 200) {
                            // data.data is passed on untyped, so the view must know its shape.
                            callBack.onResult(data.data);
                        } else {
                            callBack.onError(data.code, data.msg);
                        }
                    }
                });
    }

    @Override
    public void getTaolunList(String contentId, int page, String token, ISeniorCallBack callBack) {
        StringBuffer sb = new StringBuffer();
        // A non-empty token picks the user-scoped path with token in the query, while a null or
        // empty token picks the public path. For example, id "7", page 1, token "t" give
        // users/blogs/7/taoluns?page=1&size=10&token=t.
        if (!TextUtils.isEmpty(token)) {
            sb.append("https://api.learnhub.example/users/blogs/{blog_id}/taoluns".replace("{blog_id}", contentId));
            // Page size is fixed at 10, and page is used as given with no range check.
            sb.append("?page=" + page + "&size=10");
            sb.append("&token=");
            sb.append(token);
        } else {
            sb.append("https://api.learnhub.example/blogs/{blog_id}/taoluns".replace("{blog_id}", contentId));
            sb.append("?page=" + page + "&size=10");
        }

        String url = ContanctParamsUtil.genAdditionUrl(sb.toString());

        OkHttpUtils
                .get()
                .url(url)
                .build()
                .connTimeOut(30000)
                .execute(new BaseCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // Transport failures map to Config.CODE_CONNECT_FAILED, which keeps them
                        // apart from the server codes that onResponse forwards.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseData data) {
                        if (data.code == 200) {
                            callBack.onResult(data.data);
                        } else {
                            callBack.onError(data.code, data.msg);
                        }
                    }
                });
    }

    @Override
    public Observable<ResultBean<List<BannerBean>>> getBlogAd(String evaluateId) {
        return Api.getInstance()
                .apiService
                .getBlogAd(evaluateId, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
