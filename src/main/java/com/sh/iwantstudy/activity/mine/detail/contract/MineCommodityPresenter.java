/*
 * Loads a page of the user's commodity orders and hands the view either a list or an error code
 * and message through setErrorData.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import java.util.ArrayList;
import com.sh.iwantstudy.constant.Config;

public class MineCommodityPresenter extends MineCommodityContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getMineCommodityList(String token, int startPage, int pageSize) {
        mRxManager.add(mModel.getMineCommodityList(token, startPage, pageSize).subscribe(data -> {
            if (data.getCode() == 200) {
                if (mView != null) {
                    // A missing data or content object on a 200 response becomes a new empty list,
                    // so the view can append to it or count it without a null check.
                    if (data.getData() == null || data.getData().getContent() == null) {
                        mView.getMineCommodityList(new ArrayList<>());
                    } else {
                        mView.getMineCommodityList(data.getData().getContent());
                    }
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(data.getCode(), data.getMessage());
                }
            }
        }, throwable -> {
            // Reached when the call throws; the code reported is Config.CODE_CONNECT_FAILED, with
            // the throwable's message.
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }
}
