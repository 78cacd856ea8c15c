/*
 * Implements the list page's model by forwarding each call to the shared Api service, adding fixed
 * platform and version strings, and composing the result with RxSchedulers.io_main(). It keeps no
 * state; each call builds a new Observable.
 */
package com.sh.iwantstudy.activity.topic.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.List;

import rx.Observable;

/**
 * 最新/我的话题抽离的单独页面
 */
public class TopicSingleListModel implements TopicSingleListContract.Model {
    @Override
    public Observable<ResultBean<List<TopicCommonBean>>> getTopicRecommend(String token, int page, int size) {
        // The arguments reach the service in the same order, followed by the platform and version
        // strings that every method in this class adds.
        return Api.getInstance().apiService.getTopicRecommend(token,page,size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<TopicCommonBean>>> getTopicMine(String token, int page, int size) {
        return Api.getInstance().apiService.getTopicMine(token,page,size,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<SimpleIdBean>> postTopicFollow(long topicId, String token) {
        return Api.getInstance().apiService.postTopicFollow(topicId,token,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    /**
     * Only followId, the follow record id, reaches the API. topicId is not sent.
     */
    @Override
    public Observable<ResultBean> deleteTopicFollow(long topicId, long followId, String token) {
        return Api.getInstance().apiService.deleteTopicFollow(followId,token,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<Boolean>> postLabelFollow(long id, String token) {
        // The label id is wrapped in an RxLabelId object rather than passed to the service as a
        // bare long.
        return Api.getInstance().apiService.postLabelFollow(new RxLabelId(id),token,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
