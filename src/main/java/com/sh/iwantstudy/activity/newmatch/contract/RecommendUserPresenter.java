/*
 * Loads a page of recommended users and delivers them to the view; unlike the other presenters
 * here it unwraps a paged result, taking getData().getContent() as the list.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import java.util.ArrayList;
import java.util.Map;
import com.sh.iwantstudy.constant.Config;

public class RecommendUserPresenter extends RecommendUserContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getRecommendUnion(Map<String, String> params, int page, int pageSize) {
        mRxManager.add(mModel.getRecommendUnion(params,page,pageSize).subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                if (mView != null) {
                    // A 200 response with no data or no content still reaches getRecommendData as
                    // an empty list, so this success path never hands the view null.
                    if (resultBean.getData()!=null && resultBean.getData().getContent()!=null){
                        mView.getRecommendData(resultBean.getData().getContent());
                    }else {
                        mView.getRecommendData(new ArrayList<>());
                    }
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }
}
