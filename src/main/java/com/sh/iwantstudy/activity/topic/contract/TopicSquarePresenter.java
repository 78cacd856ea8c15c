/*
 * Loads all tags and gives the view the list taken out of the response's SimpleTagsBean. Other
 * codes and Observable errors go to setErrorData in the same way as in the other presenters.
 */
package com.sh.iwantstudy.activity.topic.contract;

import com.sh.iwantstudy.constant.Config;

/**
 * 话题广场页面
 */
public class TopicSquarePresenter extends TopicSquareContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getAllTags(String userToken) {
        mRxManager.add(mModel.getAllTags(userToken)
                .subscribe(bean -> {
                            if(bean.getCode() == 200){
                                // A 200 response with null data is skipped with no callback. When
                                // the data is present, whatever getTags() returns, including null,
                                // is passed on as is.
                                if(bean.getData() != null && mView != null){
                                    mView.getAllTags(bean.getData().getTags());
                                }
                            }else {
                                if(mView != null)
                                    mView.setErrorData(bean.getCode(),bean.getMessage());
                            }
                        },
                        throwable -> {
                            if(mView != null)
                                mView.setErrorData(Config.CODE_CONNECT_FAILED,throwable.getMessage());
                        }));
    }
}
