/*
 * Fetches all tags from the shared Api service with the token plus fixed platform and version
 * strings, composed with RxSchedulers.io_main().
 */
package com.sh.iwantstudy.activity.topic.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleTagsBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

/**
 * 话题广场页面
 */
public class TopicSquareModel implements TopicSquareContract.Model {
    @Override
    public Observable<ResultBean<SimpleTagsBean>> getAllTags(String userToekn) {
        return Api.getInstance().apiService.getAllTags(userToekn, "ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
