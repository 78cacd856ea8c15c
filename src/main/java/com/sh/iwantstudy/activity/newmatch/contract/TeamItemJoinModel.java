/*
 * Implements the three team-item calls on the shared API service; each passes the token plus fixed
 * platform and version values and composes RxSchedulers.io_main() onto the returned Observable.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.RxApplyItemBean;
import com.sh.iwantstudy.bean.RxApplyItemVerifyBean;
import com.sh.iwantstudy.bean.TeamItemUserBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class TeamItemJoinModel implements TeamItemJoinContract.Model {
    @Override
    public Observable<ResultBean<TeamItemUserBean>> getTeamItem(long id, String userId, String token) {
        return Api.getInstance().apiService.getTeamItemByUser(id,userId,token,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> applyItemVerify(long itemId, String code, String token) {
        // Item id and code are wrapped in an RxApplyItemVerifyBean, while the token travels as a
        // separate argument.
        return Api.getInstance().apiService.applyItemVerify(new RxApplyItemVerifyBean(itemId,code),token,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> applyItem(long itemId, String applyInfo, String token) {
        // applyInfo is sent in an RxApplyItemBean with the item id; TeamJoinInfoModel makes the
        // same call.
        return Api.getInstance().apiService.applyItem(new RxApplyItemBean(itemId,applyInfo),token,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
