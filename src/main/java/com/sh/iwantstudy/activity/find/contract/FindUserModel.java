package com.sh.iwantstudy.activity.find.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.TagListBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

/**
 * Each request sends the same platform and version values, and results are delivered through
 * RxSchedulers.io_main().
 */
public class FindUserModel implements FindUserContract.Model {

    @Override
    public Observable<ResultBean<TagListBean>> getL1Tags() {

        // getL1Tag takes no arguments except the platform and version values.
        return Api.getInstance().apiService
                .getL1Tag("ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }


    @Override
    public Observable<MineResultBean<HomeCommonBean>> getFindTeacher(String keyword, int page,
                                                                     int size) {
        return Api.getInstance().apiService
                .getFindTeacher(keyword,page,size,"ANDROID", "2.9.5" )
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<HomeCommonBean>> getFindTeacherWithTag(String tagId, String keyword,
                                                                            int page,
                                                                            int size) {
        // This passes keyword before tagId, which is the reverse of FindTeacherModel's order for
        // the same service method. Any change to the order must match what the service expects.
        return Api.getInstance().apiService
                .getFindTeacherWithTag(keyword ,tagId,page,size,"ANDROID", "2.9.5" )
                .compose(RxSchedulers.io_main());
    }


}
