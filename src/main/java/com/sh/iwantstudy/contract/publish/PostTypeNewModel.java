/*
 * Supplies the tag list as an Observable by calling the shared Api service with fixed platform and
 * version values, composed with RxSchedulers.io_main().
 */
package com.sh.iwantstudy.contract.publish;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.originapp.TagsAllBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class PostTypeNewModel implements PostTypeNewContract.Model {

    @Override
    public Observable<ResultBean<List<TagsAllBean>>> getTagsAllList() {
        // A fresh map is built on each call, and SignUpNewUploadModel sends the same two entries,
        // so a change here should be matched there.
        Map<String, String> map = new HashMap<>();
        map.put("platform", "ANDROID");
        map.put("version", "2.9.5");
        return Api.getInstance().apiService.getTagsAllList(map).compose(RxSchedulers.<ResultBean<List<TagsAllBean>>>io_main());
    }

}
