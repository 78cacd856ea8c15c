/*
 * Implements the match detail model. Most methods forward to the shared Api service with the fixed
 * platform and version values and compose the result with RxSchedulers.io_main(). getApplyState
 * builds its query as a string map instead of positional arguments. postVisitPage differs from the
 * rest: it serialises an UploadStatisticsParams to JSON, posts it with OkHttpUtils to a separate
 * statistics endpoint, and reports back only through the supplied callback.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.EvaluateBean;
import com.sh.iwantstudy.bean.EvaluateNewBean;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.bean.MatchPlanBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SignUpStateBean;
import com.sh.iwantstudy.contract.StatisticsResultBean;
import com.sh.iwantstudy.contract.UploadStatisticsParams;
import com.sh.iwantstudy.senior.RxSchedulers;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import rx.Observable;

public class MatchDetailModel implements MatchDetailContract.Model {
    @Override
    public Observable<ResultBean<EvaluateBean>> getMatchUrl(long signId, String token) {
        return Api.getInstance().apiService.getMatchUrl(signId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<EvaluateBean>> getMatchDetail(String evaluateId, String token) {
        return Api.getInstance().apiService.getMatchDetail(evaluateId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<SignUpStateBean>> getMatchSignUp(long evaluateId, String token) {
        return Api.getInstance().apiService.getMatchSignUp(evaluateId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<BannerBean>> getAd(long adId, String adSide) {
        // The model's getAd maps onto the service's getAdDetail call.
        return Api.getInstance().apiService.getAdDetail(adId, adSide, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public void postVisitPage(String userId, String pageName, LinkedHashMap<String, String> params, SeniorOkHttpBaseModel.ISeniorCallBack callBack) {
        // The second argument is a fixed 1L and the platform is fixed to "ANDROID"; userId,
        // pageName and params come from the caller unchanged.
        UploadStatisticsParams uploadStatisticsParams = new UploadStatisticsParams(userId, 1L, "ANDROID", pageName, params);
        // The payload is serialised twice, once for this log line and once for the request body;
        // for the same object, both produce the same JSON.
        Log.e("postVisitPage", new Gson().toJson(uploadStatisticsParams));
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(new Gson().toJson(uploadStatisticsParams))
                .url("https://visit.example/api/visit/page")
                .build()
                .execute(new Callback<StatisticsResultBean>() {
                    @Override
                    public StatisticsResultBean parseNetworkResponse(Response response) throws Exception {
                        // Only HTTP 200 bodies are parsed; any other status returns null, which
                        // onResponse below skips.
                        if (response.code() == 200) {
                            // An OkHttp response body can be read only once, so it is read into a
                            // string here and parsed from that string.
                            String responseString = response.body().string();
                            StatisticsResultBean objectMap = new Gson().fromJson(responseString, StatisticsResultBean.class);
                            return objectMap;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Errors are only logged, and the call is cancelled only when the
                        // exception has a message; the caller's callback is not told of the
                        // failure.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onResponse(StatisticsResultBean response) {
                        // The callback fires only for a parsed result whose isSuccess() is true; a
                        // null or unsuccessful result produces no callback at all.
                        if (response != null && response.isSuccess()) {
                            callBack.onResult(response);
                        }
                    }
                });

    }

    @Override
    public Observable<ResultBean<GroupRegBean>> getApplyState(long evaluateId, long evaluateApplyId, String type, String token) {
        // Unlike the other requests, every value here travels in one string map, including
        // platform and version; the numeric ids are sent as their decimal text.
        Map<String, String> params = new HashMap<String, String>();
        params.put("evaluateId", "" + evaluateId);
        params.put("token", token);
        params.put("platform", "ANDROID");
        params.put("version", "2.9.5");
        // A zero evaluateApplyId leaves the key out. For example, evaluateId 12 with
        // evaluateApplyId 0 sends evaluateId "12" and no evaluateApplyId, while evaluateApplyId 7
        // adds evaluateApplyId "7".
        if (evaluateApplyId != 0) {
            params.put("evaluateApplyId", "" + evaluateApplyId);
        }
        params.put("type", type);
        // The whole map is passed to the service's getGroupReg call.
        return Api.getInstance().apiService.getGroupReg(params).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<MatchPlanBean>> getMatchPlan(long evaluateId, String token) {
        return Api.getInstance().apiService.getMatchPlan(evaluateId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<EvaluateNewBean>> getMatchDetail(long evaluateId, String token) {
        // The long-id overload calls getEvaluatesById and yields an EvaluateNewBean, not the
        // EvaluateBean of the String-id overload.
        return Api.getInstance().apiService.getEvaluatesById(evaluateId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
