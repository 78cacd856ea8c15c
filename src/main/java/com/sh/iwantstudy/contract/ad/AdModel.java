/*
 * Builds the two ad requests on the shared Api service, passing the token plus the same fixed
 * platform and client arguments, and composes each observable with RxSchedulers.io_main().
 */
package com.sh.iwantstudy.contract.ad;

import android.content.Context;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.MatchNewsBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class AdModel implements AdContract.Model {


    @Override
    public Observable<ResultBean> postAdOpenAdd(long ad_id, String token) {
        return Api.getInstance().apiService.postAdOpenAdd(ad_id,token,"ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<MatchNewsBean>> getNewsData(long newsId , String token, Context context) {
        // The Context argument is not used by this request.
        return Api.getInstance().apiService.getNewsContent(newsId,token,"ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }


}
