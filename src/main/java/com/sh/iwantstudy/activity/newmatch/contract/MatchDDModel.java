/*
 * Implements the match screen model by forwarding each request to the shared Api service. Every
 * request gets the fixed platform value "ANDROID" and a fixed version string, and each result is
 * composed with RxSchedulers.io_main(). No method subscribes; MatchDDPresenter subscribes to the
 * Observables returned here.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.EvaluateBean;
import com.sh.iwantstudy.bean.MatchNewsBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.Map;

import rx.Observable;

public class MatchDDModel implements MatchDDContract.Model {
    @Override
    public Observable<MineResultBean<UserBean>> getSignUpList(Map<String, String> params, int page, int pageSize) {
        // Page and page size pass through unchanged with no range check, so any handling of a zero
        // or negative page is left to the server.
        return Api.getInstance().apiService.getSignUpList(params, page, pageSize, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<MatchNewsBean>> getMatchNews(Map<String, String> params) {
        return Api.getInstance().apiService.getMatchNews(params, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<MatchNewsBean>> getGroupNews(long groupId, int page, int pageSize) {
        return Api.getInstance().apiService.getGroupNews(groupId, page, pageSize, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<EvaluateBean>> getMatchDetail(String id, String token) {
        // This takes the id as a String, while MatchDetailModel has overloads for both a String
        // and a long id.
        return Api.getInstance().apiService.getMatchDetail(id,token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<UserBean>> getJury(Map<String, String> params, int page, int pageSize) {
        return Api.getInstance().apiService.getJury(params, page, pageSize, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<UserBean>> getGroupJury(long groupId, String token) {
        // The token is sent here, but no paging values are.
        return Api.getInstance().apiService.getGroupJury(groupId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
