/*
 * Runs the list page's requests. Each method calls the model, subscribes, hands the Subscription
 * to mRxManager and reports to mView. A 200 code sends the data to a view callback, and any other
 * code goes to setErrorData with the server's code and message. An Observable error is reported as
 * Config.CODE_CONNECT_FAILED with the throwable's message. Every callback is skipped when mView is
 * null.
 */
package com.sh.iwantstudy.activity.topic.contract;

import com.sh.iwantstudy.constant.Config;

/**
 * 最新/我的话题抽离的单独页面
 */
public class TopicSingleListPresenter extends TopicSingleListContract.Presenter{
    /**
     * Empty, so nothing loads until one of the list methods is called.
     */
    @Override
    public void onStart() {

    }

    /**
     * page and size pass to the model unchanged, and the view receives the page's list without its
     * page number.
     */
    @Override
    public void getTopicRecommend(String token, int page, int size) {
        mRxManager.add(mModel.getTopicRecommend(token,page,size)
                .subscribe(bean -> {
                    if(bean.getCode() == 200){
                        if(mView != null)
                            mView.getTopicRecommend(bean.getData());
                    }else{
                        if(mView != null)
                            mView.setErrorData(bean.getCode(),bean.getMessage());
                    }
                },throwable -> {
                    if(mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                }));
    }

    /**
     * The user's own topics are delivered through getTopicRecommend, the same view callback as the
     * recommended list, because the View declares no separate callback; a view that shows both
     * lists has to tell them apart itself.
     */
    @Override
    public void getTopicMine(String token, int page, int size) {
        mRxManager.add(
                mModel.getTopicMine(token,page,size)
                        .subscribe(bean -> {
                                    if(bean.getCode() == 200){
                                        if(mView != null)
                                            mView.getTopicRecommend(bean.getData());
                                    }else{
                                        if(mView != null)
                                            mView.setErrorData(bean.getCode(),bean.getMessage());
                                    }
                                },throwable -> {
                                    if(mView != null)
                                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                                }));
    }

    @Override
    public void postTopicFollow(long topicId, String token) {
        mRxManager.add(
                mModel.postTopicFollow(topicId,token)
                        .subscribe(bean -> {
                                    if(bean.getCode() == 200){
                                        // A 200 response with null data calls neither callback, so
                                        // the view receives no result of any kind.
                                        if(bean.getData() != null && mView != null)
                                            mView.postTopicFollow(topicId,bean.getData().getId());
                                    }else{
                                        if(mView != null)
                                            mView.setErrorData(bean.getCode(),bean.getMessage());
                                    }
                                },throwable -> {
                                    if(mView != null)
                                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                                }));
    }

    /**
     * followId is the follow record to delete. The view is told the topicId so it can update that
     * topic's row.
     */
    @Override
    public void deleteTopicFollow(long topicId, long followId, String token) {
        mRxManager.add(
                mModel.deleteTopicFollow(topicId,followId,token)
                        .subscribe(bean -> {
                                    // Any code other than 200 leaves the follow shown as it was
                                    // and goes to setErrorData instead.
                                    if(bean.getCode() == 200){
                                        if(mView != null)
                                            mView.deleteTopicFollow(topicId);
                                    }else{
                                        if(mView != null)
                                            mView.setErrorData(bean.getCode(),bean.getMessage());
                                    }
                                },throwable -> {
                                    if(mView != null)
                                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                                }));
    }

    @Override
    public void postLabelFollow(long id, String token) {
        mRxManager.add(
                mModel.postLabelFollow(id,token)
                        .subscribe(bean -> {
                                    if(bean.getCode() == 200){
                                        // The Boolean from the response goes to the view together
                                        // with the label id it applies to.
                                        if(mView != null)
                                            mView.postLabelFollow(id,bean.getData());
                                    }else{
                                        if(mView != null)
                                            mView.setErrorData(bean.getCode(),bean.getMessage());
                                    }
                                },throwable -> {
                                    if(mView != null)
                                        mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                                }));
    }
}
