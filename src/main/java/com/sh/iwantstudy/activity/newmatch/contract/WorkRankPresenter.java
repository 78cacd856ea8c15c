/*
 * Connects WorkRankModel's requests to the ranking view. Each method subscribes to one model
 * Observable, registers that subscription with mRxManager, and turns the outcome into at most one
 * view callback. A response code of 200 counts as success and passes the payload, or part of it,
 * to a view method. Any other code goes to setErrorData with the server's code and message, and a
 * thrown error goes to setErrorData with Config.CODE_CONNECT_FAILED and the exception message.
 * Every callback checks mView for null first, so a response that arrives while no view is set is
 * dropped. mModel, mView and mRxManager come from WorkRankContract.Presenter.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import java.util.Map;
import com.sh.iwantstudy.constant.Config;

public class WorkRankPresenter extends WorkRankContract.Presenter {


    /**
     * Empty, because no request is made until one of the methods below is called.
     */
    @Override
    public void onStart() {
    }

    /**
     * The all-time vote ranking. The data list is forwarded exactly as returned, so an empty or
     * null list reaches getWorkRank unchanged.
     */
    @Override
    public void getTotalRank(Map<String, String> map, int page, int size) {
        // The Subscription returned by subscribe is handed to mRxManager rather than kept in a
        // field, so this presenter holds no per-request state of its own.
        mRxManager.add(mModel.getTotalRank(map, page, size)
                .subscribe(resultBean -> {
                    // 200 is the only code treated as success. Any other value, including other
                    // 2xx codes, is reported through setErrorData.
                    if (resultBean.getCode() == 200) {
                        if (mView != null)
                            mView.getWorkRank(resultBean.getData());
                    } else {
                        if (mView != null)
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                    }
                }, throwable -> {
                    // Network and parsing failures arrive here instead of as a ResultBean, so
                    // there is no server code to report and CODE_CONNECT_FAILED is used in its
                    // place.
                    if (mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));

    }

    /**
     * Handled the same way as getTotalRank. The weekly list also lands in getWorkRank, so the view
     * receives it without any marker of which ranking produced it.
     */
    @Override
    public void getWeekRank(Map<String, String> map, int page, int size) {
        mRxManager.add(mModel.getWeekRank(map, page, size)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null)
                            mView.getWorkRank(resultBean.getData());
                    } else {
                        if (mView != null)
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                    }
                }, throwable -> {
                    if (mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));

    }

    /**
     * The monthly vote ranking, handled the same way and delivered to the same getWorkRank
     * callback.
     */
    @Override
    public void getMonthRank(Map<String, String> map, int page, int size) {
        mRxManager.add(mModel.getMonthRank(map, page, size)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null)
                            mView.getWorkRank(resultBean.getData());
                    } else {
                        if (mView != null)
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                    }
                }, throwable -> {
                    if (mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    /**
     * The grade rankings from here to getJuryGradeRank share the vote rankings' callbacks. To the
     * view, a grade list and a vote list look the same.
     */
    @Override
    public void getTotalGradeRank(Map<String, String> map, int page, int size) {
        mRxManager.add(mModel.getTotalGradeRank(map, page, size)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null)
                            mView.getWorkRank(resultBean.getData());
                    } else {
                        if (mView != null)
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                    }
                }, throwable -> {
                    if (mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));

    }

    /**
     * The weekly grade ranking, with the same success, error and failure branches as the methods
     * above.
     */
    @Override
    public void getWeekGradeRank(Map<String, String> map, int page, int size) {
        mRxManager.add(mModel.getWeekGradeRank(map, page, size)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null)
                            mView.getWorkRank(resultBean.getData());
                    } else {
                        if (mView != null)
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                    }
                }, throwable -> {
                    if (mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    /**
     * The monthly grade ranking, with the same three branches.
     */
    @Override
    public void getMonthGradeRank(Map<String, String> map, int page, int size) {
        mRxManager.add(mModel.getMonthGradeRank(map, page, size)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null)
                            mView.getWorkRank(resultBean.getData());
                    } else {
                        if (mView != null)
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                    }
                }, throwable -> {
                    if (mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    /**
     * The jury-scoped grade ranking, which also arrives through getWorkRank.
     */
    @Override
    public void getJuryGradeRank(Map<String, String> map, int page, int size) {
        mRxManager.add(mModel.getJuryGradeRank(map, page, size)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null)
                            mView.getWorkRank(resultBean.getData());
                    } else {
                        if (mView != null)
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                    }
                }, throwable -> {
                    if (mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    /**
     * Uses the same callbacks as the other rankings, even though the model builds this request
     * from a copied parameter map.
     */
    @Override
    public void getComprehensiveRank(Map<String, String> map, int page, int size) {
        mRxManager.add(mModel.getComprehensiveRank(map, page, size)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null)
                            mView.getWorkRank(resultBean.getData());
                    } else {
                        if (mView != null)
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                    }
                }, throwable -> {
                    if (mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    /**
     * The map passed in is modified by the model, which adds the filters and paging keys, before
     * the request is sent.
     */
    @Override
    public void getScreenWork(Map<String, String> map, int dp, int pf, int hx, String date, int page, int size) {
        mRxManager.add(mModel.getScreenWork(map, dp, pf, hx, date, page, size)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        // Screen results come wrapped in MatchScreenContentBean. Only getContent()
                        // is passed on, so filtered works reach the view through the same
                        // getWorkRank as the rankings.
                        if (mView != null)
                            mView.getWorkRank(resultBean.getData().getContent());
                    } else {
                        if (mView != null)
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                    }
                }, throwable -> {
                    if (mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    /**
     * The id passed in is returned alongside the UploadScore from the server, so the view can
     * match the result to the work it scored. For example, id 42 comes back as
     * postScoreToServer(42, data).
     */
    @Override
    public void postScoreToServer(long id, String score, String token) {
        mRxManager.add(mModel.postScoreToServer(id, score, token)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null)
                            mView.postScoreToServer(id, resultBean.getData());
                    } else {
                        if (mView != null)
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                    }
                }, throwable -> {
                    if (mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    /**
     * Casts a vote on the work identified by id.
     */
    @Override
    public void postBlogVote(long id, String token) {
        mRxManager.add(mModel.postBlogVote(id, token)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null)
                            mView.postBlogVote(id, resultBean.getData().getId());
                    } else {
                        if (mView != null)
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                    }
                }, throwable -> {
                    if (mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    /**
     * Removes a vote. The request goes out by voteId, but the result is reported by work id.
     */
    @Override
    public void deleteBlogVote(long id, long voteId, String token) {
        mRxManager.add(mModel.deleteBlogVote(id, voteId, token)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        // Success is reported with the work id, not the voteId, so the view
                        // updates the entry for that work.
                        if (mView != null)
                            mView.deleteBlogVote(id);
                    } else {
                        if (mView != null)
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                    }
                }, throwable -> {
                    if (mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    /**
     * The other voting path, which sends the id in a request body. The whole WorkVoteBean is
     * passed to the view along with the id.
     */
    @Override
    public void blogVote(long id, String token) {
        mRxManager.add(mModel.blogVote(id, token)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        if (mView != null)
                            mView.blogVote(id, resultBean.getData());
                    } else {
                        if (mView != null)
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                    }
                }, throwable -> {
                    if (mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    /**
     * Sends a batch of praise for one work.
     */
    @Override
    public void postContinuousPraise(long id, int count, String token) {
        mRxManager.add(mModel.postContinuousPraise(id, count, token)
                .subscribe(resultBean -> {
                    if (resultBean.getCode() == 200) {
                        // count is echoed from the request, while hearted is read from the
                        // server's HeartBean. The view therefore gets both the amount it asked for
                        // and the server's reported state.
                        if (mView != null)
                            mView.postContinuousPraise(id, count, resultBean.getData().hearted);
                    } else {
                        if (mView != null)
                            mView.setErrorData(resultBean.getCode(), resultBean.getMessage());
                    }
                }, throwable -> {
                    if (mView != null)
                        mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }
}
