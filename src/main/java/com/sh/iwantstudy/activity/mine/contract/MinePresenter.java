/*
 * Backs the "mine" screen: each public method asks mModel for one remote result, subscribes to it,
 * and adds the subscription to mRxManager. Every handler has the same three outcomes. A reply with
 * code 200 passes its data to the matching mView callback. Any other code goes to
 * mView.setErrorData with the server's code and message, and a thrown error becomes setErrorData
 * with Config.CODE_CONNECT_FAILED and the throwable's message. mView is checked for null in every
 * branch, so a reply that arrives while no view is attached is dropped. Only ifShowTask changes
 * the data, parsing JSON string fields with Gson before forwarding them.
 */
package com.sh.iwantstudy.activity.mine.contract;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sh.iwantstudy.bean.TaskContentBean;
import com.sh.iwantstudy.constant.Config;

import java.lang.reflect.Type;

public class MinePresenter extends MineContract.Presenter {


    @Override
    public void getUserDetail(String userId) {
        // The subscription goes into mRxManager with the presenter's other requests. Only an
        // envelope code of exactly 200 counts as success; for example, 201 is reported through
        // setErrorData.
        mRxManager.add(mModel.getUserDetail(userId).subscribe(userDetailBeanBaseResult -> {
            if (userDetailBeanBaseResult.getCode() == 200) {
                if (mView != null) {
                    mView.getUserDetail(userDetailBeanBaseResult.getData());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(userDetailBeanBaseResult.getCode(), userDetailBeanBaseResult.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void getVerifyState(String userId) {
        mRxManager.add(mModel.getVerifyState(userId).subscribe(verifyBeanBaseResult -> {
            if (verifyBeanBaseResult.getCode() == 200) {
                if (mView != null) {
                    mView.getVerifyState(verifyBeanBaseResult.getData());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(verifyBeanBaseResult.getCode(), verifyBeanBaseResult.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    /**
     * Nothing is requested on start; every request here runs only when the view calls one of the
     * methods below.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void ifShowTask(String token) {
        mRxManager.add(mModel.ifShowTask(token).subscribe(taskResultBeanBaseResult -> {
            if (taskResultBeanBaseResult.getCode() == 200) {
                if (mView != null) {
                    // All three beans start as null, so the view always gets three arguments. With
                    // no data or no content it receives (null, null, null). With content but no
                    // result it receives (content, null, null).
                    TaskContentBean bean = null;
                    com.sh.iwantstudy.bean.TaskResultBean bean1 = null;
                    com.sh.iwantstudy.bean.TaskAwardBean bean2 = null;
                    // the task fields arrive as JSON strings with escaping backslashes
                    if (taskResultBeanBaseResult.getData() != null && taskResultBeanBaseResult.getData().getContent() != null) {
                        Type type = new TypeToken<TaskContentBean>() {
                        }.getType();
                        Gson gson = new Gson();
                        // The regex "\\\\" in Java source matches one literal backslash, and
                        // replaceAll removes every one. For example, the text {\"a\":1} becomes
                        // {"a":1} before Gson parses it.
                        bean = gson.fromJson(taskResultBeanBaseResult.getData().getContent().replaceAll("\\\\", ""), type);
                        // The award field is parsed inside the same check as result, so award is
                        // read only when result is present.
                        if (taskResultBeanBaseResult.getData().getResult() != null) {
                            Type type1 = new TypeToken<com.sh.iwantstudy.bean.TaskResultBean>() {
                            }.getType();
                            bean1 = gson.fromJson(taskResultBeanBaseResult.getData().getResult().replaceAll("\\\\", ""), type1);

                            Type type2 = new TypeToken<com.sh.iwantstudy.bean.TaskAwardBean>() {
                            }.getType();
                            bean2 = gson.fromJson(taskResultBeanBaseResult.getData().getAward().replaceAll("\\\\", ""), type2);
                        }
                    }
                    // The view is called even when nothing was parsed, so it must handle null
                    // beans.
                    mView.ifShowTask(bean, bean1, bean2);
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(taskResultBeanBaseResult.getCode(), taskResultBeanBaseResult.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void transAccount(String token) {
        mRxManager.add(mModel.transAccount(token).subscribe(resultBeanBaseResult -> {
            if (resultBeanBaseResult.getCode() == 200) {
                if (mView != null) {
                    mView.transAccount(resultBeanBaseResult.getData());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(resultBeanBaseResult.getCode(), resultBeanBaseResult.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void getWYXCustomerService() {
        mRxManager.add(mModel.getWYXCustomerService().subscribe(stringBaseResult -> {
            if (stringBaseResult.getCode() == 200) {
                if (mView != null) {
                    mView.getWYXCustomerService(stringBaseResult.getData());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(stringBaseResult.getCode(), stringBaseResult.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void getOrgNotice(String token) {
        mRxManager.add(mModel.getOrgNotice(token).subscribe(resultBeanBaseResult -> {
            if (resultBeanBaseResult.getCode() == 200) {
                if (mView != null) {
                    mView.getOrgNotice(resultBeanBaseResult.getData());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(resultBeanBaseResult.getCode(), resultBeanBaseResult.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }

    @Override
    public void scanLogin(String scanCode, String token) {
        mRxManager.add(mModel.scanLogin(scanCode, token).subscribe(stringBaseResult -> {
            if (stringBaseResult.getCode() == 200) {
                if (mView != null) {
                    // Success carries no payload here; the data field of the reply is not used.
                    mView.scanLogin();
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(stringBaseResult.getCode(), stringBaseResult.getMessage());
                }
            }
        }, throwable -> {
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
            }
        }));
    }
}
