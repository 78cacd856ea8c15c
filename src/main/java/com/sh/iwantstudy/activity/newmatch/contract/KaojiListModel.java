package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.List;

import rx.Observable;

/**
 * Paged list calls. Each sends its first argument as verCode along with the fixed platform and
 * version values.
 */
public class KaojiListModel implements KaojiListContract.Model {
    @Override
    public Observable<ResultBean<List<MatchNewBean>>> getKaojiList(String verCode, int page, int size) {
        // The grading list is served by the getFindMatch endpoint.
        return Api.getInstance().apiService.getFindMatch(verCode,
                page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<MineActivityBean>> getMineActivity(String verCode, int page, int size) {
        return Api.getInstance().apiService.getMineActivity(verCode,
                page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<MineActivityBean>> getMineMatch(String verCode, int page, int size) {
        return Api.getInstance().apiService.getMineMatch(verCode,
                page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
