/*
 * Implements FindUserContract.Model by calling Api.getInstance().apiService for the first-level
 * tags and for the two teacher fetches. Each call gets the same fixed trailing strings and has
 * RxSchedulers.io_main() applied through compose. The returned Observables do nothing until they
 * are subscribed.
 */
package com.sh.iwantstudy.activity.find.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.TagListBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class FindUserModel implements FindUserContract.Model {

    @Override
    public Observable<ResultBean<TagListBean>> getL1Tags() {

        // The tag request carries no token or paging, only the two fixed strings, so tags are not
        // paged on the client side.
        return Api.getInstance().apiService
                .getL1Tag("ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }


    @Override
    public Observable<MineResultBean<HomeCommonBean>> getFindTeacher(String token, int page,
                                                                     int size) {
        // Identical to FindTeacherModel.getFindTeacher, so a change to one request should be
        // mirrored in the other.
        return Api.getInstance().apiService
                .getFindTeacher(token,page,size,"ANDROID", "2.9.5" )
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<HomeCommonBean>> getFindTeacherWithTag(String token, String tagId,
                                                                            int page,
                                                                            int size) {
        // This takes the token before tagId, which is the reverse of FindTeacherModel's order for
        // the same service method. The service itself takes tagId first.
        return Api.getInstance().apiService
                .getFindTeacherWithTag(tagId ,token,page,size,"ANDROID", "2.9.5" )
                .compose(RxSchedulers.io_main());
    }


}
