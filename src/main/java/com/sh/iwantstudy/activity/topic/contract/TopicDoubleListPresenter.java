/*
 * Runs the tag topic list requests and routes each outcome to the view. Every method subscribes to
 * the matching model Observable and registers the subscription with mRxManager. A response with
 * code 200 hands its unwrapped data to the view. Any other code goes to setErrorData with the
 * server's code and message, and a thrown error goes there with Config.CODE_CONNECT_FAILED.
 */
package com.sh.iwantstudy.activity.topic.contract;

import com.sh.iwantstudy.constant.Config;

public class TopicDoubleListPresenter extends TopicDoubleListContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public void getTopicWithTag(long id, String token, int page, int pageSize) {
        mRxManager.add(mModel.getTopicWithTag(id, token, page, pageSize).subscribe(bean -> {
            if (bean.getCode() == 200) {
                // Every callback checks the view first, so a reply that arrives while mView is
                // null is dropped.
                if (mView != null) {
                    mView.getTopicWithTag(bean.getData());
                }
            } else {
                if (mView != null) {
                    mView.setErrorData(bean.getCode(), bean.getMessage());
                }
            }
        }, e -> {
            // Errors raised by the Observable carry no server code, so they are reported under
            // Config.CODE_CONNECT_FAILED with the exception's message.
            if (mView != null) {
                mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
            }
        }));
    }

    @Override
    public void postTopicFollow(long topicId, String token) {
        mRxManager.add(mModel.postTopicFollow(topicId, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                // A 200 reply with null data reaches neither the success nor the error callback,
                // so the view hears nothing. For example, following topic 42 with a reply carrying
                // id 7 calls postTopicFollow(42, 7).
                if (bean.getData() != null && mView != null) {
                    mView.postTopicFollow(topicId, bean.getData().getId());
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
        }));
    }

    @Override
    public void deleteTopicFollow(long id, long followId, String token) {
        mRxManager.add(mModel.deleteTopicFollow(id, followId, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    // Reports the topic id rather than the follow record id, since that is the
                    // value the view finds its row by.
                    mView.deleteTopicFollow(id);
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
        }));
    }

    @Override
    public void postLabelFollow(long labelId, String token) {
        mRxManager.add(mModel.postLabelFollow(labelId, token).subscribe(bean -> {
            if (bean.getCode() == 200) {
                if (mView != null) {
                    // Passes the requested label id back together with the server's boolean follow
                    // state.
                    mView.postLabelFollow(labelId, bean.getData());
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
        }));
    }
}
