/*
 * Fetches a post's main content and its paged comment list by HTTP GET with OkHttpUtils, each with
 * a 30-second connect timeout. Both methods build the URL by hand, pass it through
 * ContanctParamsUtil.genAdditionUrl, then translate the reply. A body code of 200 sends the data
 * field to callBack.onResult; any other code sends code and msg to callBack.onError. Transport
 * errors report Config.CODE_CONNECT_FAILED.
 */
package com.sh.iwantstudy.contract.detail;

import android.text.TextUtils;
import android.util.Log;

import com.sh.iwantstudy.bean.BaseData;
import com.sh.iwantstudy.bean.BaseObjData;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.model.BaseCallBack;
import com.sh.iwantstudy.model.BaseObjCallBack;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class DetailCommonModel implements DetailCommonContract.Model {
    @Override
    public void getContentWithToken(String contentId, String token, final ISeniorCallBack callBack) {
        String url = "https://api.learnhub.example/users/blogs/{contentId}/main";
        // The placeholder is replaced before the query is added. For example, contentId "42" and
        // token "abc" give .../users/blogs/42/main?token=abc. Unlike getTaolunList, the token is
        // appended whatever its value.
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
                            // The call is cancelled before the presenter is told. The message is
                            // prefixed with a fixed text so the view can show it as a connection
                            // failure.
                            call.cancel();
                            callBack.onError(Config.CODE_CONNECT_FAILED, "连接失败:" + e.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(BaseObjData data) {
                        if (data.code == 200) {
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
        // A non-empty token selects the user-scoped path and adds token to the query, while a null
        // or empty token falls back to the public path without it. For example, contentId "42",
        // page 2, token "t" give users/blogs/42/taoluns?page=2&size=10&token=t. With token "" the
        // result is blogs/42/taoluns?page=2&size=10.
        if (!TextUtils.isEmpty(token)) {
            sb.append("https://api.learnhub.example/users/blogs/{blog_id}/taoluns".replace("{blog_id}", contentId));
            // Page size is fixed at 10, and page is inserted as given with no range check.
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
}
