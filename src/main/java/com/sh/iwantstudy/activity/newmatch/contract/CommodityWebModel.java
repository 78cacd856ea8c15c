/*
 * Model for the commodity web screen. Commodity detail and getRIMToken go through the API
 * singleton with fixed platform and version values and RxSchedulers.io_main(), returning
 * Observables. postVisitPage instead builds an UploadStatisticsParams, posts it as a JSON string
 * through OkHttpUtils and parses the reply into a StatisticsResultBean with Gson. It calls back
 * only when that result reports success.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.CommodityBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.contract.StatisticsResultBean;
import com.sh.iwantstudy.contract.UploadStatisticsParams;
import com.sh.iwantstudy.senior.RxSchedulers;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import rx.Observable;

public class CommodityWebModel implements CommodityWebContract.Model {
    @Override
    public Observable<ResultBean<CommodityBean>> getCommodityDetail(long commodityId, String verCode) {
        // The second argument, here named verCode, is passed as given, followed by the fixed
        // "ANDROID" platform and version strings.
        return Api.getInstance().apiService.getCommodityDetail(commodityId, verCode,
                "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<String>> getRIMToken(String userId, String token) {
        return Api.getInstance().apiService.getRongIMToken(userId, token,
                "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public void postVisitPage(String userId, String pageName,
                              LinkedHashMap<String, String> detailMap, SeniorOkHttpBaseModel.ISeniorCallBack iSeniorCallBack) {
        // The 1L and "ANDROID" are fixed values placed in the statistics params next to the
        // caller's user, page name and detail map.
        UploadStatisticsParams params =
                new UploadStatisticsParams(userId, 1L, "ANDROID", pageName, detailMap);
        // This JSON is used only for the error-level log under the tag postVisitPage. The request
        // body serializes params again with a fresh Gson, which produces the same text.
        String json = new Gson().toJson(params);
        Log.e("postVisitPage", json);
        // The body is posted with a JSON UTF-8 media type. execute hands the work to the Callback
        // below, so postVisitPage returns before any reply arrives.
        OkHttpUtils
                .postString()
                .mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(new Gson().toJson(params))
                .url("https://stats.example/api/visit/page")
                .build()
                .execute(new Callback<StatisticsResultBean>() {
                    @Override
                    public StatisticsResultBean parseNetworkResponse(Response response) throws Exception {
                        // Only HTTP 200 is parsed, and its body is read once with string(). Any
                        // other status yields null, which onResponse ignores, so the callback is
                        // not called.
                        if (response.code() == 200) {
                            String string = response.body().string();
                            StatisticsResultBean statisticsResultBean =
                                    new Gson().fromJson(string, StatisticsResultBean.class);
                            return statisticsResultBean;
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // An error is logged, and the call cancelled, only when the exception
                        // carries a message. iSeniorCallBack.onError is not invoked on any path in
                        // this model.
                        if (e != null && e.getMessage() != null) {
                            Log.e("error", e.getMessage());
                            call.cancel();
                        }
                    }

                    @Override
                    public void onResponse(StatisticsResultBean statisticsResultBean) {
                        // The callback fires only for a non-null bean whose isSuccess() is true; a
                        // parsed bean reporting failure is dropped without notice.
                        if (statisticsResultBean != null && statisticsResultBean.isSuccess()) {
                            iSeniorCallBack.onResult(statisticsResultBean);
                        }
                    }
                });
    }
}
