/*
 * Fetches one page of the user's diplomas from the shared Api service, adding fixed platform and
 * version strings, and applies the RxSchedulers.io_main() transformer before handing the
 * Observable to the presenter.
 */
package com.sh.iwantstudy.activity.mine.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.DiplomaBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class DiplomaModel implements DiplomaContract.Model {
    @Override
    public Observable<MineResultBean<DiplomaBean>> getUserDiploma(String token, int page, int size) {
        return Api.getInstance().apiService.getUserDiploma(token, page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
