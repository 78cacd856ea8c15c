/*
 * Turns the three give-record Observables into view updates. The same pattern repeats: subscribe
 * and register the Subscription with mRxManager. On body code 200 the unwrapped data goes to the
 * matching setter, and any other code goes to setErrorData with the server's code and message.
 * Throwables go to setErrorData as CODE_CONNECT_FAILED. Every view call is skipped when mView is
 * null.
 */
package com.sh.iwantstudy.contract.mine;

import com.sh.iwantstudy.bean.ColumnCatalogBean;
import com.sh.iwantstudy.bean.GiveDetailBean;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.constant.Config;

import rx.functions.Action1;

public class MineGivePresenter extends  MineGiveContract.Presenter{
    @Override
    public void getGiveList(String falg, int pageIndex, String loginToken) {
        // falg is passed through as the state flag; paging is left to the caller, who picks
        // pageIndex.
        mRxManager.add(mModel.getGiveList(falg, pageIndex, loginToken).subscribe(new Action1<MineResultBean<ColumnCatalogBean>>() {
            @Override
            public void call(MineResultBean<ColumnCatalogBean> result) {
                // A code of 200 in the body, not the HTTP status, marks success for this request.
                if (result.getCode() == 200) {
                    if (mView != null) {
                        // Only the content list inside the page wrapper reaches the view, so
                        // paging details in getData() are not passed on.
                        mView.setGiveList(result.getData().getContent());
                    }
                } else {
                    if (mView != null) {
                        mView.setErrorData(result.getCode(), result.getMessage());
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (mView != null) {
                    // A transport failure has no server code, so CODE_CONNECT_FAILED is paired
                    // with the throwable's message.
                    mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }
            }
        }));
    }

    @Override
    public void getGiveDetail(long giveId, String loginToken) {
        mRxManager.add(mModel.getGiveDetail(giveId, loginToken).subscribe(new Action1<ResultBean<GiveDetailBean>>() {
            @Override
            public void call(ResultBean<GiveDetailBean> result) {
                if (result.getCode() == 200) {
                    if (mView != null) {
                        // The detail is passed as-is; the view receives whatever getData() holds
                        // for code 200.
                        mView.setGiveDetail(result.getData());
                    }
                } else {
                    if (mView != null) {
                        mView.setErrorData(result.getCode(), result.getMessage());
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (mView != null) {
                    mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }
            }
        }));
    }

    /**
     * No request starts on its own; the view calls each method when it needs data.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void updateGiveState(long giveId, String flag, String loginToken) {
        // The state change uses the same success and error routing as the two reads, with its
        // MapData result sent to setUpdateGiveState.
        mRxManager.add(mModel.updateGiveState(giveId, flag, loginToken).subscribe(new Action1<ResultBean<MapData>>() {
            @Override
            public void call(ResultBean<MapData> result) {
                if (result.getCode() == 200) {
                    if (mView != null) {
                        mView.setUpdateGiveState(result.getData());
                    }
                } else {
                    if (mView != null) {
                        mView.setErrorData(result.getCode(), result.getMessage());
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Error routing matches the other two requests, so the view cannot tell from the
                // code which request failed.
                if (mView != null) {
                    mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }
            }
        }));
    }

}
