/*
 * Loads points and sign-in data. performAction(String) picks one of four ScoreModel requests by
 * action constant, sending the user id for current score and sign state and the token for score
 * detail and sign-in. Each reply is cast to the type its view method expects and forwarded, and
 * errors from all four go to setErrorData. The no-argument performAction() does nothing, and a
 * null or unknown action is ignored because each constant calls equals.
 */
package com.sh.iwantstudy.presenter;

import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.MineDataBean;
import com.sh.iwantstudy.bean.SigninBean;
import com.sh.iwantstudy.iview.IScoreView;
import com.sh.iwantstudy.model.IBaseModel;
import com.sh.iwantstudy.model.IScoreModel;
import com.sh.iwantstudy.model.ScoreModel;

import java.util.List;

public class ScorePresenter extends BasePresenter implements IBasePresenter {
    public static final String ACTION_CURRENT_SCORE = "actionCurrentScore"; //获取当前用户积分
    public static final String ACTION_SCORE_DETAIL = "actionScoreDetail"; //获取积分明细
    public static final String ACTION_SIGNIN = "actionSignin"; //签到
    public static final String ACTION_SIGN_DETAIL = "actionSignDetail"; //签到明细

    private IScoreView mView;
    private IScoreModel mModel;

    public ScorePresenter(IScoreView mView) {
        this.mView = mView;
        mModel = new ScoreModel();
    }

    @Override
    public void init() {

    }

    @Override
    public void performAction() {

    }

    @Override
    public void performAction(String action) {
        if (ACTION_CURRENT_SCORE.equals(action)) {
            //获取当前用户积分
            mModel.getCurrentScore(getUserId(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (mView != null) {
                        // The cast requires the model to deliver an Integer; any other non-null
                        // type throws ClassCastException.
                        mView.getCurrentScore((Integer) result);
                    }
                }

                @Override
                public void onError(Object error) {
                    if (mView != null) {
                        mView.setErrorData(error);
                    }
                }

                @Override
                public void onResult(List<?> result) {

                }
            });
        } else if (ACTION_SCORE_DETAIL.equals(action)) {
            //获取积分明细
            mModel.getScoreDetail(getToken(), getPage(), getSize(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (mView != null) {
                        // Only the content of the MineDataBean reaches the view; the wrapper's
                        // other fields are not passed on.
                        mView.getScoreDetail(((MineDataBean)result).getContent());
                    }
                }

                @Override
                public void onError(Object error) {
                    if (mView != null) {
                        mView.setErrorData(error);
                    }
                }

                @Override
                public void onResult(List<?> result) {

                }
            });
        } else if (ACTION_SIGN_DETAIL.equals(action)) {
            //获取签到状态
            mModel.getSignState(getUserId(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (mView != null) {
                        mView.getSignState((SigninBean) result);
                    }
                }

                @Override
                public void onError(Object error) {
                    if (mView != null) {
                        mView.setErrorData(error);
                    }
                }

                @Override
                public void onResult(List<?> result) {

                }
            });
        } else if (ACTION_SIGNIN.equals(action)) {
            //签到
            mModel.signIn(getToken(), new IBaseModel.ICallBack() {
                @Override
                public void onResult(Object result) {
                    if (mView != null) {
                        mView.signin((AddScoreBean) result);
                    }
                }

                @Override
                public void onError(Object error) {
                    if (mView != null) {
                        mView.setErrorData(error);
                    }
                }

                @Override
                public void onResult(List<?> result) {

                }
            });
        }
    }

    @Override
    public void destroy() {
        if (mView != null) {
            mView = null;
        }
    }
}
