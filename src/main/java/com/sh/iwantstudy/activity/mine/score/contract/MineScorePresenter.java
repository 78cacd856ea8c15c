/*
 * Runs each points-screen request through the model, adds the subscription to mRxManager, and
 * routes the outcome to the view. Every handler follows the same three-way rule. An envelope code
 * of 200 hands the payload to the matching View callback. Any other code forwards that code and
 * the server message to setErrorData. An error signalled by the Observable becomes
 * Config.CODE_CONNECT_FAILED with the exception message. Every view call first checks mView for
 * null, so a result that arrives while there is no view is dropped.
 */
package com.sh.iwantstudy.activity.mine.score.contract;

import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.ScoreCommonBean;
import com.sh.iwantstudy.bean.SigninBean;
import com.sh.iwantstudy.constant.Config;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class  MineScorePresenter extends MineScoreContract.Presenter {



    //获取当前积分
    @Override
    public void getCurrentScore(String userId) {
        // The Integer payload is unboxed into the view's int parameter.
        mRxManager.add(mModel.getCurrentScore(userId)
                .subscribe(new Action1<ResultBean<Integer>>() {
                    @Override
                    public void call(ResultBean<Integer> bean) {
                        if (200 == bean.getCode()) {
                            if (mView != null) mView.getCurrentScore(bean.getData());
                        } else {
                            // Non-200 codes go straight to the view with the server's own code, so
                            // the view decides how to react to each one.
                            if (mView != null) mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors from the Observable never reach the code check; they use the
                        // connection-failure code, so the view can tell them apart from codes the
                        // server sent.
                        if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getScoreDetail(String token, int page, int size) {
        mRxManager.add(mModel.getScoreDetail(token, page, size)
                .subscribe(new Action1<MineResultBean<ScoreCommonBean>>() {
                    @Override
                    public void call(MineResultBean<ScoreCommonBean> bean) {
                        if (200 == bean.getCode()) {
                            // A 200 response whose content list is null still reaches the view as
                            // an empty list, so the view always gets an update for the requested
                            // page.
                            if (mView != null&&bean.getData().getContent()!=null) mView.getScoreDetail(bean.getData().getContent());
                            else if (mView!=null){
                                mView.getScoreDetail(new ArrayList<>());
                            }
                        } else {
                            if (mView != null) mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    //签到
    @Override
    public void signIn(String token) {
        mRxManager.add(mModel.signIn(token)
                .subscribe(new Action1<ResultBean<AddScoreBean>>() {
                    @Override
                    public void call(ResultBean<AddScoreBean> bean) {
                        if (200 == bean.getCode()) {
                            if (mView != null) mView.signIn(bean.getData());
                        } else {
                            if (mView != null) mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getSignState(String userId) {
        mRxManager.add(mModel.getSignState(userId)
                .subscribe(new Action1<ResultBean<SigninBean>>() {
                    @Override
                    public void call(ResultBean<SigninBean> bean) {
                        if (200 == bean.getCode()) {
                            if (mView != null) mView.getSignState(bean.getData());
                        } else {
                            if (mView != null) mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getAdvert(String position) {
        mRxManager.add(mModel.getAdvert(position)
                .subscribe(new Action1<ResultBean<List<BannerBean>>>() {
                    @Override
                    public void call(ResultBean<List<BannerBean>> bean) {
                        if (200 == bean.getCode()) {
                            // The list is passed on as received; unlike getScoreDetail, a null
                            // list is not replaced.
                            if (mView != null) mView.getAdvert(bean.getData());
                        } else {
                            if (mView != null) mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));
    }

    @Override
    public void getCommonBannerV2(final String position, long resId) {
        mRxManager.add(mModel.getCommonBannerV2(position,resId)
                .subscribe(new Action1<ResultBean<List<BannerBean>>>() {
                    @Override
                    public void call(ResultBean<List<BannerBean>> bean) {
                        if (200 == bean.getCode()) {
                            if (mView != null) mView.setCommonBannerV2(bean.getData(),position);
                        } else {
                            if (mView != null) mView.setErrorData(bean.getCode(), bean.getMessage());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                    }
                }));

    }



    /**
     * Left empty, so this presenter starts no request on its own; every load comes from an
     * explicit call to one of the methods above.
     */
    @Override
    public void onStart() {

    }


}
