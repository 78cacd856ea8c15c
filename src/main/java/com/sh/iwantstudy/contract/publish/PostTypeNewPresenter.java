/*
 * Subscribes to the model's tag-list Observable and routes each outcome to the view. A 200 body
 * code with data goes to setTagsAllList, while other codes and stream errors go to setErrorData.
 * The subscription is registered with mRxManager.
 */
package com.sh.iwantstudy.contract.publish;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.originapp.TagsAllBean;
import com.sh.iwantstudy.constant.Config;

import java.util.List;

import rx.functions.Action1;

public class PostTypeNewPresenter extends PostTypeNewContract.Presenter {

    @Override
    public void onStart() {

    }

    @Override
    public void getTagsAllList() {
        mRxManager.add(mModel.getTagsAllList().subscribe(new Action1<ResultBean<List<TagsAllBean>>>() {
            @Override
            public void call(ResultBean<List<TagsAllBean>> bean) {
                // A 200 body code with null data reaches neither view method, so the view gets no
                // signal at all in that case.
                if (bean.getCode() == 200) {
                    if (bean.getData() != null && mView != null) {
                        mView.setTagsAllList(bean.getData());
                    }
                } else {
                    if (mView != null) {
                        mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Errors thrown by the stream are reported under Config.CODE_CONNECT_FAILED with
                // the throwable's own message, which may be null.
                if (mView != null) {
                    mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }
            }
        }));
    }

}
