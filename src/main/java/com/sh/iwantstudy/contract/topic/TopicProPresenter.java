/*
 * Links the topic screen's view to the contract Model. Each request method passes its arguments to
 * mModel along with a callback. On success the callback hands the result to the matching View
 * setter, and on failure it calls setErrorData. mModel and mView come from SeniorBasePresenter,
 * and mModel must be set before any request method runs because it is used without a null check.
 * The presenter keeps no state of its own, so each reply updates only its own part of the view.
 */
package com.sh.iwantstudy.contract.topic;

import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

public class TopicProPresenter extends TopicProContract.Presenter {
    /**
     * Nothing is loaded on start; the view has to call the request methods itself.
     */
    @Override
    public void onStart() {

    }

    /**
     * 获取话题的内容
     *
     * @param topicId 话题id
     * @param page    页数
     * @param token   token信息
     */
    @Override
    public void getTopicData(long topicId, int page, String token) {
        // Replies arrive later through the callback, so mView is checked at that moment; if it is
        // null, the result or error is dropped.
        mModel.getTopicData(topicId, page, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null)
                    mView.setTopicData(result);
            }

            @Override
            public void onError(int code, Object error) {
                // Every method shares setErrorData, which receives either a server code or
                // Config.CODE_CONNECT_FAILED. The call carries nothing that says which request
                // failed.
                if (mView != null)
                    mView.setErrorData(code, error);
            }
        });
    }

    /**
     * 获取标签的内容
     *
     * @param labelId
     * @param page
     * @param token
     */
    @Override
    public void getLabelData(long labelId, int page, String token) {
        mModel.getLabelData(labelId, page, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null)
                    mView.setLabelData(result);
            }

            @Override
            public void onError(int code, Object error) {
                if (mView != null)
                    mView.setErrorData(code, error);
            }
        });
    }

    /**
     * 获取话题的banner
     *
     * @param topicId 话题id
     */
    @Override
    public void getTopicBanner(long topicId) {
        // Banner results reach the view as the untyped data Object from the model, so the view has
        // to cast it itself.
        mModel.getTopicBanner(topicId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null)
                    mView.setTopicBanner(result);
            }

            @Override
            public void onError(int code, Object error) {
                if (mView != null)
                    mView.setErrorData(code, error);
            }
        });
    }

    /**
     * 获取标签的Banner
     *
     * @param labelId
     */
    @Override
    public void getLabelBanner(long labelId) {
        mModel.getLabelBanner(labelId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null)
                    mView.setLabelBanner(result);
            }

            @Override
            public void onError(int code, Object error) {
                if (mView != null)
                    mView.setErrorData(code, error);
            }
        });
    }

    /**
     * 获取标签的标签
     *
     * @param labelId
     */
    @Override
    public void getLabel2Tags(long labelId) {
        mModel.getLabel2Tags(labelId, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null)
                    mView.setLabel2Tags(result);
            }

            @Override
            public void onError(int code, Object error) {
                if (mView != null)
                    mView.setErrorData(code, error);
            }
        });
    }

    /**
     * 提交投票结果
     *
     * @param token
     * @param voteId
     * @param result
     */
    @Override
    public void postVoteResult(String token, long voteId, List<Long> result) {
        mModel.postVoteResult(token, voteId, result, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                // Inside the callback, the parameter result hides the outer list of vote ids and
                // holds the server's reply.
                if (mView != null)
                    mView.setVoteResult(result);
            }

            @Override
            public void onError(int code, Object error) {
                if (mView != null)
                    mView.setErrorData(code, error);
            }
        });
    }

    /**
     * 获取投票的内容
     *
     * @param contentId 投票id
     * @param token
     */
    @Override
    public void getVoteContent(long contentId, String token) {
        // The model applies its token rule here: a null or empty token fetches the public version
        // of the content.
        mModel.getVoteContent(contentId, token, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if (mView != null)
                    mView.setVoteContent(result);
            }

            @Override
            public void onError(int code, Object error) {
                if (mView != null)
                    mView.setErrorData(code, error);
            }
        });
    }
}
