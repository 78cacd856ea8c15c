/*
 * Sends the item id and apply info as an RxApplyItemBean to the API service's applyItem, with the
 * token and fixed platform and version values, and composes RxSchedulers.io_main() onto the
 * result.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.RxApplyItemBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class TeamJoinInfoModel implements TeamJoinInfoContract.Model {
    @Override
    public Observable<ResultBean> applyItem(long itemId, String applyInfo, String token) {
        return Api.getInstance().apiService.applyItem(new RxApplyItemBean(itemId,applyInfo),token,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
