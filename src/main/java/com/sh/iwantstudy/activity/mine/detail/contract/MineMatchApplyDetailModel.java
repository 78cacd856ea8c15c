/*
 * Builds the paged request for one record id, adds the platform tag and a fixed string, and
 * composes it with RxSchedulers.io_main() before MineMatchApplyDetailPresenter subscribes to it.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.MineMatchApplyBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class MineMatchApplyDetailModel implements MineMatchApplyDetailContract.Model{

    @Override
    public Observable<MineResultBean<MineMatchApplyBean>> getMyApply(long id, String token, int pageNumber, int pageSize) {
        return Api.getInstance().apiService.getMyMatchApply(id,token,pageNumber,pageSize,"ANDROID",
                "2.9.5").compose(RxSchedulers.<MineResultBean<MineMatchApplyBean>>io_main());
    }
}
