/*
 * Connects the MatchDetailContract model to its view. Each Observable-backed method subscribes and
 * stores the subscription in mRxManager. A code-200 response's data goes to the view method of the
 * same name, and any other code goes to setErrorData with the server code and message. A thrown
 * error goes to setErrorData with Config.CODE_CONNECT_FAILED. postVisitPage alone works through an
 * anonymous ISeniorCallBack instead of a subscription. Each path checks mView for null before
 * calling it.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.LinkedHashMap;

public class MatchDetailPresenter extends MatchDetailContract.Presenter {
    @Override
    public void getMatchUrl(long signId, String token) {
        // The match URL comes back wrapped in an EvaluateBean, and the view receives that bean
        // whole.
        mRxManager.add(mModel.getMatchUrl(signId, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null)
                    mView.getMatchUrl(bean.getData());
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
    public void getMatchDetail(String   evaluateId, String token) {
        // This is the String-id overload; since the data is an EvaluateBean, the view's
        // getMatchDetail(EvaluateBean) is the one called.
        mRxManager.add(mModel.getMatchDetail(evaluateId,token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null)
                    mView.getMatchDetail(bean.getData());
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
    public void getMatchSignUp(long evaluateId, String token) {
        mRxManager.add(mModel.getMatchSignUp(evaluateId, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null)
                    mView.getMatchSignUp(bean.getData());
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
    public void getAd(long adId, String adSide) {
        mRxManager.add(mModel.getAd(adId, adSide).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null)
                    mView.getAd(bean.getData());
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
    public void postVisitPage(String userId, String pageName, LinkedHashMap<String, String> params) {
        // The model returns no subscription for this request, so nothing is added to mRxManager
        // and it cannot be tracked there.
        mModel.postVisitPage(userId, pageName, params, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                // A result reaches this point only after the model has checked isSuccess(), so the
                // view sees successful statistics results only.
                if (mView != null)
                    mView.setVisitPage(result);
            }

            @Override
            public void onError(int code, Object result) {
                // The callback's code and result pass unchanged to setErrorData.
                if (mView != null)
                    mView.setErrorData(code, result);
            }
        });
    }

    @Override
    public void getApplyState(long evaluateId, long evaluateApplyId, String type, String token) {
        // evaluateApplyId and type go to the model unchanged; the model, not this presenter, drops
        // a zero evaluateApplyId.
        mRxManager.add(mModel.getApplyState(evaluateId, evaluateApplyId, type, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null)
                    mView.getApplyState(bean.getData());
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
    public void getMatchPlan(long evaluateId, String token) {
        mRxManager.add(mModel.getMatchPlan(evaluateId, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null)
                    mView.getMatchPlan(bean.getData());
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
    public void getMatchDetail(long evaluateId, String token) {
        // The long-id overload yields an EvaluateNewBean, so overload resolution picks the view's
        // getMatchDetail(EvaluateNewBean).
        mRxManager.add(mModel.getMatchDetail(evaluateId,token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null)
                    mView.getMatchDetail(bean.getData());
            } else {
                if (mView != null)
                    mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            if (mView != null)
                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    /**
     * Starting the presenter loads nothing; each request runs only when its method is called.
     */
    @Override
    public void onStart() {

    }
}
