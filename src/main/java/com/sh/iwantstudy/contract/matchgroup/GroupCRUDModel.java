/*
 * Both calls go through the shared Api singleton's service, pass a fresh map from getOptions and
 * apply RxSchedulers.io_main() before returning, so the caller only subscribes. The delete call
 * wraps the member id in an RxGroupBean body instead of sending it bare.
 */
package com.sh.iwantstudy.contract.matchgroup;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.GroupCommonInfoBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.upload.RxGroupBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

/**
 * Saves and removes one member of a team entry
 * (evaluate/saveTeamUser, evaluate/removeTeamUser).
 */
public class GroupCRUDModel implements GroupCRUDContract.Model {
    @Override
    public Observable<ResultBean<GroupCommonInfoBean>> postGroupMemberInfo(RxGroupBean bean, String token) {
        return Api.getInstance().apiService
                .postGroupMemberInfo(bean, getOptions(token)).compose(
                        RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<GroupCommonInfoBean>> deleteGroupMemberInfo(long memberId, String token) {
        // A fresh body holding only id; every other field stays null.
        RxGroupBean bean = new RxGroupBean();
        bean.setId(memberId);
        return Api.getInstance().apiService
                .deleteGroupMemberInfo(bean, getOptions(token)).compose(
                        RxSchedulers.io_main());
    }

    /**
     * Builds a new map on every call with the keys token, platform and version; platform and
     * version are fixed here, and token is stored as given, null included, since HashMap allows
     * null values.
     */
    private Map<String, String> getOptions(String token) {
        Map<String, String> options = new HashMap<>();
        options.put("token", token);
        options.put("platform", "ANDROID");
        options.put("version", "2.9.5");
        return options;
    }
}
