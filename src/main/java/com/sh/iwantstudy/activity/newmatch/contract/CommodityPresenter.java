/*
 * Presenter for the commodity list: it loads a page described by the caller's query map, passes
 * the content list to the view, and reports failures through setErrorData.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import java.util.ArrayList;
import java.util.Map;
import com.sh.iwantstudy.constant.Config;

public class CommodityPresenter extends CommodityContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getCommodity(Map<String, String> map) {
        mRxManager.add(mModel.getCommodity(map)
        .subscribe(resultBean -> {
            if (resultBean.getCode() == 200) {
                // A 200 response with no data or no content still reaches getCommodity, as a new
                // empty ArrayList, so on success the view receives a list rather than null.
                if (resultBean.getData() == null
                        || resultBean.getData().getContent() == null) {
                    if (mView != null) {
                        mView.getCommodity(new ArrayList<>());
                    }
                } else {
                    if (mView != null) {
                        mView.getCommodity(resultBean.getData().getContent());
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
