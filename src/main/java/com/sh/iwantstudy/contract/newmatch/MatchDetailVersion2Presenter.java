/*
 * Connects the match-detail view to its model: each request method asks mModel for data and hands
 * the outcome to one matching mView method. Nearly every request subscribes to an Observable of a
 * wrapped result and registers the subscription with mRxManager; postVisitPage alone goes through
 * a callback object. A body code of 200 delivers getData() to the view. Any other code goes to
 * setErrorData with the body's code and message, and a failure of the stream itself is reported as
 * Config.CODE_CONNECT_FAILED with the throwable's message. Every view call is skipped while mView
 * is null, so a result that arrives with no view attached is dropped.
 */
package com.sh.iwantstudy.contract.newmatch;

import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * mModel, mView and mRxManager come from the contract's Presenter base; this class declares no
 * fields of its own.
 */
public class MatchDetailVersion2Presenter extends MatchDetailVersion2Contract.Presenter {


    @Override
    public void getEvaluatesById(long id, String token) {
        mRxManager.add(mModel.getEvaluatesById(id,token).
                subscribe(bean -> {
                    // Success is judged by the code field inside the response body, not by any
                    // HTTP status. For example, a body with code 401 ends in setErrorData(401,
                    // message).
                    if (bean.getCode() == 200) {
                        if (mView!=null)mView.getEvaluatesById(bean.getData());
                    } else {
                        if (mView!=null)mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }, throwable -> {
                    // Any error signalled by the Observable ends up here rather than in the code
                    // check above, so the view gets CODE_CONNECT_FAILED whatever the cause was.
                    if (mView!=null)mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    @Override
    public void getAd(long id, String token) {
        // Same routing as getEvaluatesById, except that success goes to mView.getAd.
        mRxManager.add(mModel.getAd(id,token).
                subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView!=null)mView.getAd(bean.getData());
                    } else {
                        if (mView!=null)mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }, throwable -> {
                    if (mView!=null)mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }



    @Override
    public void postVisitPage(String userId, String pageName, LinkedHashMap<String, String> params) {
        // Unlike the other requests, this one is not added to mRxManager. The model reports
        // through ISeniorCallBack, and the result object goes to setVisitPage without any code
        // check in the presenter.
        mModel.postVisitPage(userId, pageName, params, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object result) {
                if (mView!=null)mView.setVisitPage(result);
            }

            @Override
            public void onError(int httpCode, Object errorInfo) {
                // httpCode and errorInfo are passed on exactly as the model supplied them.
                if (mView!=null)mView.setErrorData(httpCode, errorInfo);
            }
        });
    }

    @Override
    public void getApplyState(long evaluateId, long evaluateApplyId, String type, String token) {
        // type travels to the model next to both ids; the presenter never inspects it.
        mRxManager.add(mModel.getApplyState(evaluateId,evaluateApplyId,type, token).
                subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView!=null)mView.getApplyState(bean.getData());
                    } else {
                        if (mView!=null)mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }, throwable -> {
                    if (mView!=null)mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    @Override
    public void getTotalRank(Map<String, String> map, int page, int size) {
        // The five ranking requests and getScreenWork all deliver to the same mView.getWorkRank,
        // so the callback alone does not tell the view which list it received; the view has to
        // know which request it made last.
        mRxManager.add(mModel.getTotalRank(map,page,size).
                subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView!=null)mView.getWorkRank(bean.getData());
                    } else {
                        if (mView!=null)mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }, throwable -> {
                    if (mView!=null)mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    @Override
    public void getWeekRank(Map<String, String> map, int page, int size) {
        // Identical to getTotalRank apart from the model call it makes.
        mRxManager.add(mModel.getWeekRank(map,page,size).
                subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView!=null)mView.getWorkRank(bean.getData());
                    } else {
                        if (mView!=null)mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }, throwable -> {
                    if (mView!=null)mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    @Override
    public void getMonthRank(Map<String, String> map, int page, int size) {
        // Identical to getTotalRank apart from the model call it makes.
        mRxManager.add(mModel.getMonthRank(map,page,size).
                subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView!=null)mView.getWorkRank(bean.getData());
                    } else {
                        if (mView!=null)mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }, throwable -> {
                    if (mView!=null)mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    @Override
    public void getJuryGradeRank(Map<String, String> map, int page, int size) {
        // Identical to getTotalRank apart from the model call it makes.
        mRxManager.add(mModel.getJuryGradeRank(map,page,size).
                subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView!=null)mView.getWorkRank(bean.getData());
                    } else {
                        if (mView!=null)mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }, throwable -> {
                    if (mView!=null)mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    @Override
    public void getComprehensiveRank(Map<String, String> map, int page, int size) {
        // Identical to getTotalRank apart from the model call it makes.
        mRxManager.add(mModel.getComprehensiveRank(map,page,size).
                subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView!=null)mView.getWorkRank(bean.getData());
                    } else {
                        if (mView!=null)mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }, throwable -> {
                    if (mView!=null)mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    @Override
    public void getScreenWork(Map<String, String> map, int dp, int pf, int hx, String date, int minVoteCount, int page, int size) {
        // dp, pf, hx, date and minVoteCount are forwarded in this order together with map and the
        // paging values; none of them is checked here.
        mRxManager.add(mModel.getScreenWork(map,dp,pf,hx,date,minVoteCount,page,size).
                subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView!=null)mView.getWorkRank(bean.getData());
                    } else {
                        if (mView!=null)mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }, throwable -> {
                    if (mView!=null)mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    @Override
    public void getMatchPlan(long matchId, String token) {
        // Success hands getData() to mView.getMatchPlan.
        mRxManager.add(mModel.getMatchPlan(matchId,token).
                subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        if (mView!=null)mView.getMatchPlan(bean.getData());
                    } else {
                        if (mView!=null)mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }, throwable -> {
                    if (mView!=null)mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    @Override
    public void postScoreToServer(long blogId, String score, String token) {
        // score is sent as the String it was given; the presenter does no parsing or range check
        // on it.
        mRxManager.add(mModel.postScoreToServer(blogId,score,token).
                subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // blogId is echoed back from the captured argument so the view knows
                        // which item the score belongs to.
                        if (mView!=null)mView.postScoreToServer(blogId,bean.getData());
                    } else {
                        if (mView!=null)mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }, throwable -> {
                    if (mView!=null)mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    @Override
    public void postBlogVote(long blogId, String token) {
        mRxManager.add(mModel.postBlogVote(blogId,token).
                subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Only the id of the returned data reaches the view, paired with the
                        // blogId argument. deleteBlogVote takes a voteId, so the view can keep
                        // this id for a later removal.
                        if (mView!=null)mView.postBlogVote(blogId,bean.getData().getId());
                    } else {
                        if (mView!=null)mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }, throwable -> {
                    if (mView!=null)mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    @Override
    public void deleteBlogVote(long blogId,long voteId, String token) {
        // Both blogId and voteId go to the model, but only blogId is reported back.
        mRxManager.add(mModel.deleteBlogVote(blogId,voteId,token).
                subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // The delete response body is ignored; the view only learns which blog
                        // was unvoted.
                        if (mView!=null)mView.deleteBlogVote(blogId);
                    } else {
                        if (mView!=null)mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }, throwable -> {
                    if (mView!=null)mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }
    @Override
    public void blogVote(long blogId, String token) {
        mRxManager.add(mModel.blogVote(blogId,token).
                subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Unlike postBlogVote, the whole getData() object reaches the view
                        // together with blogId.
                        if (mView!=null)mView.blogVote(blogId,bean.getData());
                    } else {
                        if (mView!=null)mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }, throwable -> {
                    if (mView!=null)mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }

    /**
     * Empty: the presenter starts no work of its own, and every request begins with a call from
     * the view.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void postContinuousPraise(long blogId, int voteCount, String token) {
        mRxManager.add(mModel.postContinuousPraise(blogId,voteCount,token).
                subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // voteCount is echoed back alongside the server's hearted value so the view
                        // can reconcile the state it showed with the one the server recorded.
                        if (mView!=null)mView.postContinuousPraise(blogId,voteCount,bean.getData().hearted);
                    } else {
                        if (mView!=null)mView.setErrorData(bean.getCode(), bean.getMessage());
                    }
                }, throwable -> {
                    if (mView!=null)mView.setErrorData(Config.CODE_CONNECT_FAILED, throwable.getMessage());
                }));
    }
}
