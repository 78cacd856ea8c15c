/*
 * Builds both requests on the shared Api service and composes each result with
 * RxSchedulers.io_main(). Each request sends platform, version and the user token as a map.
 */
package com.sh.iwantstudy.contract.publish;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.originapp.QiNiuResultBean;
import com.sh.iwantstudy.bean.upload.RxBlogSaveBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SignUpNewUploadModel implements SignUpNewUploadContract.Model {

    @Override
    public Observable<ResultBean<QiNiuResultBean>> getQiNiuUploadToken(String token) {
        Map<String, String> map = new HashMap<>();
        map.put("platform", "ANDROID");
        map.put("version", "2.9.5");
        // A null token is still stored, since HashMap allows null values, and what is then sent is
        // up to the Api layer.
        map.put("token", token);
        return Api.getInstance().apiService.getQiNiuUploadToken(map).compose(RxSchedulers.<ResultBean<QiNiuResultBean>>io_main());
    }

    @Override
    public Observable<ResultBean<String>> postBlogSave(String token, Long schoolId, int type, String text, List<String> pictures) {
        Map<String, String> map = new HashMap<>();
        map.put("platform", "ANDROID");
        map.put("version", "2.9.5");
        map.put("token", token);
        // Only the post fields travel in RxBlogSaveBean; the token stays in the map with the other
        // shared values.
        return Api.getInstance().apiService.postBlogSave(new RxBlogSaveBean(schoolId, type, text, pictures), map).compose(RxSchedulers.<ResultBean<String>>io_main());
    }
}
