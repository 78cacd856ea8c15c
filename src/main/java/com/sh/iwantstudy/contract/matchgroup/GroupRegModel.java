/*
 * Builds one request per registration step, each with a HashMap of query options, and returns the
 * API service's Observable with RxSchedulers.io_main() applied for the presenter to subscribe to.
 * Order settlement and cancellation both wrap their id in an RxOrderBean, while submission passes
 * the caller's RxGroupBean straight to the service.
 */
package com.sh.iwantstudy.contract.matchgroup;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.GroupOrderBean;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.upload.RxGroupBean;
import com.sh.iwantstudy.bean.upload.RxOrderBean;
import com.sh.iwantstudy.senior.RxSchedulers;
import com.sh.iwantstudy.senior.SeniorBaseModel;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public class GroupRegModel extends SeniorBaseModel implements GroupRegContract.Model {


    @Override
    public Observable<ResultBean<GroupRegBean>> getGroupRegInfo(long evaluateId, long evaluateApplyId, String enroll, String token) {
        // Builds the same map as GroupPayModel.getGroupRegInfo, so both classes send identical
        // registration queries for the same arguments.
        Map<String, String> options = new HashMap<>();
        options.put("evaluateId", "" + evaluateId);
        options.put("token", token);
        options.put("platform", "ANDROID");
        options.put("version", "2.9.5");
        // Zero means there is no application id. For example, evaluateId 7 with evaluateApplyId 0
        // sends no evaluateApplyId key, while evaluateApplyId 45 adds the value "45".
        if (evaluateApplyId != 0) {
            options.put("evaluateApplyId", "" + evaluateApplyId);
        }
        options.put("type", enroll);
        return Api.getInstance().apiService.getGroupReg(options).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<GroupRegBean>> postGroupRegInfo(RxGroupBean bean, String token) {
        // Each method repeats the token, platform and version entries. A change to the version
        // string must be made in all four maps here and also in GroupPayModel.
        Map<String, String> options = new HashMap<>();
        options.put("token", token);
        options.put("platform", "ANDROID");
        options.put("version", "2.9.5");
        return Api.getInstance().apiService.postGroupInfo(bean, options).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<GroupOrderBean>> postGroupOrder(Long id, String token) {
        Map<String, String> options = new HashMap<>();
        options.put("token", token);
        options.put("platform", "ANDROID");
        options.put("version", "2.9.5");
        return Api.getInstance().apiService.postGroupOrder(new RxOrderBean(id), options).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<GroupRegBean>> postGroupUserCancel(Long applyId, String token) {
        Map<String, String> options = new HashMap<>();
        options.put("token", token);
        options.put("platform", "ANDROID");
        options.put("version", "2.9.5");
        return Api.getInstance().apiService.postGroupUserCancel(new RxOrderBean(applyId), options).compose(RxSchedulers.io_main());
    }
}
