/*
 * Fetches one match section's detail through the API service, composing RxSchedulers.io_main()
 * onto the returned Observable.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.EvaluateNewBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.Map;

import rx.Observable;

public class MatchSectionModel implements MatchSectionContract.Model {
    @Override
    public Observable<ResultBean<EvaluateNewBean>> getMatchSectionDetail(Map<String, String> params) {
        // Platform and version are written into the caller's own map, so that map must be mutable,
        // and it still holds these entries after the call returns.
        params.put("platform","ANDROID");
        params.put("version","2.9.5");
        return Api.getInstance().apiService.getMatchSectionDetail(params)
                .compose(RxSchedulers.io_main());
    }
}
