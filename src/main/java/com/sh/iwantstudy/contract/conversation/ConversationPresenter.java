/*
 * Runs the conversation screen's server requests: each method asks mModel for one request and
 * sends the reply to one mView method, or to mView.setErrorData on failure. Two request styles are
 * mixed. getVersion, closeLive and quitIMGroup subscribe to an Observable and hand the
 * subscription to mRxManager. The others pass an ISeniorCallBack that the model calls later. Every
 * reply handler checks mView for null first, so a reply that arrives while no view is set is
 * dropped.
 */
package com.sh.iwantstudy.contract.conversation;

import com.sh.iwantstudy.bean.game.TimLoginInfoBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

public class ConversationPresenter extends ConversationContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getVersion() {
        mRxManager.add(mModel.getVersion().subscribe(bean -> {

        }, error -> {

        }));
    }

    @Override
    public void closeLive(long liveId, String token) {
        mRxManager.add(mModel.closeLive(liveId, token).subscribe(bean -> {
            // A reply counts as success only when its code is exactly 200. Any other code, such as
            // 401 or 500, goes to setErrorData with the server's message instead of reaching
            // liveClose.
            if (bean.getCode() == 200) {
                if (mView != null) {
                    mView.liveClose();
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(bean.getCode(), bean.getMessage());
                }
            }
        }, error -> {
            // This lambda handles failures where no coded reply exists. It reports the fixed
            // Config.CODE_CONNECT_FAILED with the throwable's message rather than a server code.
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, error.getMessage());
            }
        }));
    }

    @Override
    public void getRongIMToken(String userId, String token) {
        // Unlike closeLive, nothing is added to mRxManager here; the model runs the request and
        // reports through the callback. The token result is forwarded untyped as Object for the
        // view to interpret.
        mModel.getRongIMToken(userId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    mView.setRongIMToken(object);
                }
            }

            @Override
            public void onError(int code, Object error) {
                if (mView != null) {
                    mView.setErrorData(code, error);
                }
            }
        });
    }

    @Override
    public void getTIMLoginInfo(String token) {
        mModel.getTIMLoginInfo(token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object object) {
                if (mView != null) {
                    // The result is cast to TimLoginInfoBean, so the model must deliver that type;
                    // any other object throws ClassCastException inside this callback.
                    mView.setTIMLoginInfo((TimLoginInfoBean) object);
                }
            }

            @Override
            public void onError(int code, Object error) {
                if (mView != null) {
                    mView.setErrorData(code, error);
                }
            }
        });
    }

    @Override
    public void quitIMGroup(String type, long groupId, String token) {
        mRxManager.add(mModel.quitIMGroup(type, groupId, token).subscribe(bean -> {
            // Follows the same 200-or-error rule as closeLive. On success the view's quitIMGroup
            // is called with no arguments, so the reply body is not used.
            if (bean.getCode() == 200) {
                if (mView != null) {
                    mView.quitIMGroup();
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(bean.getCode(), bean.getMessage());
                }
            }
        }, error -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, error.getMessage());
            }
        }));
    }

    @Override
    public void deleteOutIMRoomGroup(long evaluateId, String token) {
        // The reply object reaches the view unchanged, and errors keep the code the model
        // supplies.
        mModel.deleteOutIMRoomGroup(evaluateId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (mView != null) {
                    mView.setDeleteOutIMRoomGroup(data);
                }
            }

            @Override
            public void onError(int code, Object error) {
                if (mView != null) {
                    mView.setErrorData(code, error);
                }
            }
        });
    }

    @Override
    public void getUserDetail(String userId, int position) {
        // position goes to the model as well as back to the view with the result.
        mModel.getUserDetail(userId, position, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object data) {
                if (mView != null) {
                    // position is passed back with the result so the view can tell which request
                    // this reply answers.
                    mView.setUserDetail(data, position);
                }
            }

            @Override
            public void onError(int code, Object error) {
                if (mView != null) {
                    mView.setErrorData(code, error);
                }
            }
        });
    }

}
