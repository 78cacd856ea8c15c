/*
 * Backs FindTeacherContract.Model with two calls to Api.getInstance().apiService, one with a tag
 * id and one without. Each gets the same fixed trailing strings and passes through
 * RxSchedulers.io_main() via compose.
 */
package com.sh.iwantstudy.activity.find.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class FindTeacherModel implements FindTeacherContract.Model {

    @Override
    public Observable<MineResultBean<HomeCommonBean>> getFindTeacher(String token, int page, int size) {
        return Api.getInstance().apiService
                .getFindTeacher(token,page,size,"ANDROID", "2.9.5" )
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<HomeCommonBean>> getFindTeacherWithTag(String tagId , String token, int page, int size) {
        // Parameters are forwarded in the order received, tagId first.
        return Api.getInstance().apiService
                .getFindTeacherWithTag(tagId, token,page,size,"ANDROID", "2.9.5" )
                .compose(RxSchedulers.io_main());
    }
}
