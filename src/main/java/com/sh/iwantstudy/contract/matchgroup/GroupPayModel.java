/*
 * Builds the query maps for the payment-side requests and returns the API service's Observables
 * with the RxSchedulers.io_main() transformer applied. Nothing is subscribed here; the presenter
 * subscribes to what these methods return.
 */
package com.sh.iwantstudy.contract.matchgroup;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.GroupOrderBean;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.upload.RxOrderBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class GroupPayModel implements GroupPayContract.Model {
    @Override
    public Observable<ResultBean<GroupOrderBean>> postGroupOrder(Long enrollId, String token) {
        // Every request carries the token plus the fixed entries platform "ANDROID" and version
        // "2.9.5".
        Map<String, String> options = new HashMap<>();
        options.put("token", token);
        options.put("platform", "ANDROID");
        options.put("version", "2.9.5");
        return Api.getInstance().apiService
                .postGroupOrder(new RxOrderBean(enrollId), options).compose(
                        RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<GroupRegBean>> getGroupRegInfo(long evaluateId, long evaluateApplyId, String enroll, String token) {
        Map<String, String> options = new HashMap<>();
        options.put("evaluateId", "" + evaluateId);
        options.put("token", token);
        options.put("platform", "ANDROID");
        options.put("version", "2.9.5");
        // An evaluateApplyId of 0 is treated as absent. For example, evaluateId 12 with
        // evaluateApplyId 0 gives a map with evaluateId "12", token, platform, version and type,
        // and no evaluateApplyId key.
        if (evaluateApplyId != 0) {
            options.put("evaluateApplyId", "" + evaluateApplyId);
        }
        options.put("type", enroll);
        return Api.getInstance().apiService.getGroupReg(options).compose(
                RxSchedulers.io_main());
    }

}
