/*
 * Runs the my-works request and turns its outcome into one View callback, with the subscription
 * handed to mRxManager. A reply with code 200 delivers the list, and a null list becomes an empty
 * one. Any other code calls setErrorData with that code and message, and a thrown error calls it
 * with Config.CODE_CONNECT_FAILED.
 */
package com.sh.iwantstudy.activity.matchgroup.contract;

import java.util.ArrayList;
import com.sh.iwantstudy.constant.Config;

/**
 * 加入的比赛组——我的作品
 */
public class MatchGroupDPresenter extends MatchGroupDContract.Presenter {
    @Override
    public void getMatchGroupMyWork(long evaluateGroupId, String token, int page, int size) {
        mRxManager.add(mModel.getMatchGroupMyWork(evaluateGroupId, token, page, size).subscribe(
                bean -> {
                    if (bean.getCode() == 200) {
                        if (mView != null) {
                            if (bean.getData() != null) {
                                mView.getMatchGroupMyWork(bean.getData());
                            } else {
                                // An empty list still reaches the view, so its refresh and
                                // load-more indicators are stopped and nothing is appended.
                                mView.getMatchGroupMyWork(new ArrayList<>());
                            }
                        }
                    } else {
                        if (mView != null) {
                            mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, e -> {
                    if (mView != null) {
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
                    }
                }
        ));
    }

    @Override
    public void onStart() {

    }
}
