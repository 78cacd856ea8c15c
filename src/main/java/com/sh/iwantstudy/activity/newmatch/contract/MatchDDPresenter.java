/*
 * Turns each model Observable into a view callback. Each method subscribes, keeps the subscription
 * in mRxManager, and sends every outcome down one of three paths. A response with code 200 passes
 * its payload to the view. Any other code goes to setErrorData with the server's code and message,
 * and a thrown error goes to setErrorData with Config.CODE_CONNECT_FAILED. Every path checks mView
 * for null first, so results that arrive with no view attached are dropped.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import java.util.Map;
import com.sh.iwantstudy.constant.Config;

public class MatchDDPresenter extends MatchDDContract.Presenter {
    @Override
    public void getSignUpList(Map<String, String> params, int page, int pageSize) {
        // Unlike the news and jury paths, the sign-up path gives the view bean.getData() itself
        // rather than its content list.
        mRxManager.add(mModel.getSignUpList(params, page, pageSize).subscribe(bean -> {
            // Only an exact 200 counts as success; a body carrying any other code, for example
            // 404, sends that code and its message to setErrorData instead.
            if (bean.getCode() == 200) {
                if (mView != null)
                    mView.getSignUpList(bean.getData());
            } else {
                if (mView != null)
                    mView.setErrorData(bean.getCode(), bean.getMessage());
            }
        }, e -> {
            // A transport or parsing failure has no server code, so Config.CODE_CONNECT_FAILED is
            // used as the code together with the throwable's message.
            if (mView != null)
                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
        }));
    }

    @Override
    public void getMatchNews(Map<String, String> params) {
        mRxManager.add(mModel.getMatchNews(params).subscribe(bean -> {
            if (bean.getCode() == 200) {
                // On a 200 response, getData() must be non-null, because getContent() is called on
                // it directly.
                if (mView != null)
                    mView.getMatchNews(bean.getData().getContent());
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
    public void getGroupNews(long groupId, int page, int pageSize) {
        // Group news is delivered through the view's getMatchNews, so by callback alone the view
        // cannot tell group news from match news.
        mRxManager.add(mModel.getGroupNews(groupId, page, pageSize).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null)
                    mView.getMatchNews(bean.getData().getContent());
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
    public void getMatchDetail(String id, String token) {
        mRxManager.add(mModel.getMatchDetail(id,token).subscribe(bean -> {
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
    public void getJury(Map<String, String> params, int page, int pageSize) {
        mRxManager.add(mModel.getJury(params, page, pageSize).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    // The jury list is the content of the data page, the same as on the news
                    // paths.
                    mView.getJury(bean.getData().getContent());
                }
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
    public void getGroupJury(long groupId, String token) {
        mRxManager.add(mModel.getGroupJury(groupId, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    // The group jury arrives at its own view callback, separate from getJury, even
                    // though both carry lists of UserBean.
                    mView.getGroupJury(bean.getData().getContent());
                }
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
