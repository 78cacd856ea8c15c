/*
 * Subscribes to the news-and-notices request, keeps the subscription in mRxManager, and on code
 * 200 hands the view the content list of the data page.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.constant.Config;

public class MatchNewsAndNoticesPresenter extends MatchNewsAndNoticesContract.Presenter {
    @Override
    public void getMatchNewsAndNotices(String token, String type, int pageNumber, int pageSize) {
        mRxManager.add(mModel.getMatchNewsAndNotices(token, type, pageNumber, pageSize).subscribe(bean -> {
            // Any other code goes to setErrorData with the server's code and message, and a thrown
            // error uses Config.CODE_CONNECT_FAILED; every path skips the view when mView is null.
            if (bean.getCode() == 200) {
                if (mView != null)
                    mView.getMatchNewsAndNotices(bean.getData().getContent());
            } else {
                if (mView != null)
                    mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            if (mView != null)
                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    @Override
    public void onStart() {

    }
}
