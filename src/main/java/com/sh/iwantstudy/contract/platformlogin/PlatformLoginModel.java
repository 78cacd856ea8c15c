/*
 * Builds the third-party login request and sends it through the shared Api service.
 */
package com.sh.iwantstudy.contract.platformlogin;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import rx.Observable;

public class PlatformLoginModel implements PlatformLoginContract.Model {
    private static final String TAG = "PlatformLoginModel";

    @Override
    public Observable<ResultBean<LoginBean>> otherLogin(String nickname, String profile_image_url,
                                                        String uid, String platform, String accessToken) {
        // The client platform field is fixed to "ANDROID"; uid and accessToken are stored in the
        // bean together with nickname, avatar URL and platform.
        RxOtherLoginBean otherLoginBean = new RxOtherLoginBean(nickname, profile_image_url, uid, "ANDROID", platform, accessToken);
        // Sends fixed platform and version query values with the bean, and applies
        // RxSchedulers.io_main() so the presenter can subscribe directly.
        return Api.getInstance().apiService.otherLogin(otherLoginBean, "ANDROID", "2.9.5").compose(RxSchedulers.<ResultBean<LoginBean>>io_main());
    }
}
