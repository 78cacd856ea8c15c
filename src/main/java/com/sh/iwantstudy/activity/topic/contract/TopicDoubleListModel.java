/*
 * Implements the tag topic list model by forwarding each call to the shared Api singleton's
 * apiService. Every call adds the fixed platform "ANDROID" and app version strings and passes the
 * resulting Observable through RxSchedulers.io_main() before returning it.
 */
package com.sh.iwantstudy.activity.topic.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.List;

import rx.Observable;

public class TopicDoubleListModel implements TopicDoubleListContract.Model {
    @Override
    public Observable<ResultBean<List<TopicCommonBean>>> getTopicWithTag(long id, String token, int page, int pageSize) {
        // page and pageSize pass through unchanged, so the caller decides which page to load.
        return Api.getInstance().apiService.getTopicWithTag(id, token, page, pageSize, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<SimpleIdBean>> postTopicFollow(long topicId, String token) {
        return Api.getInstance().apiService.postTopicFollow(topicId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean> deleteTopicFollow(long id, long followId, String token) {
        // Only followId and token reach the service; the id argument is not sent.
        return Api.getInstance().apiService.deleteTopicFollow(followId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<Boolean>> postLabelFollow(long labelId, String token) {
        // The label id travels wrapped in an RxLabelId object rather than as a bare argument,
        // unlike the topic calls above.
        return Api.getInstance().apiService.postLabelFollow(new RxLabelId(labelId), token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
