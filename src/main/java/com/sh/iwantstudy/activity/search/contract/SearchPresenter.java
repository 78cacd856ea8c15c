/*
 * Every public method hands its model Observable to one of two helpers: request unwraps a
 * ResultBean's data, requestPage unwraps a MineResultBean's page content, and both share failed
 * for transport errors. The lambda passed in only chooses the View method, so adding a call means
 * picking the helper that matches the answer type.
 */
package com.sh.iwantstudy.activity.search.contract;

import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.constant.Config;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Every request is registered with mRxManager; code 200 goes to the view as data, any other code
 * and a failed request (-1) to setErrorData.
 */
public class SearchPresenter extends SearchContract.Presenter {

    @Override
    public void getSearchResult(String token, String query) {
        request(mModel.getSearchResult(token, query), data -> mView.getSearchResult(data));
    }

    @Override
    public void getRecommendSearchResult(String evaluateId, String token, String query) {
        // Reports through getSearchResult as well, so the view handles both searches in one place.
        request(mModel.getRecommendSearchResult(evaluateId, token, query), data -> mView.getSearchResult(data));
    }

    @Override
    public void postFollow(String id, String token) {
        // id is captured by the lambda, so it reaches the view together with the answer.
        request(mModel.postFollow(id, token), data -> mView.postFollow(data, id));
    }

    @Override
    public void deleteFollow(String id, String token) {
        request(mModel.deleteFollow(id, token), data -> mView.deleteFollow(data, id));
    }

    @Override
    public void getRecommendUnion(long evaluateId, String token, int page, int size) {
        requestPage(mModel.getRecommendUnion(evaluateId, token, page, size), list -> mView.getRecommendData(list));
    }

    @Override
    public void getTeamItemUserByEvaluateId(long evaluateId, String name) {
        requestPage(mModel.getTeamItemUserByEvaluateId(evaluateId, name), list -> mView.getTeamItemUser(list));
    }

    @Override
    public void getSearchOnlyUser(String token, String query, String type, int page, int size) {
        // A missing list becomes an empty one, so the view never gets null here, unlike
        // getSearchResult, which may pass null through.
        request(mModel.getSearchOnlyUser(token, query, type, page, size),
                data -> mView.getSearchOnlyUser(data != null ? data : new ArrayList<>()));
    }

    @Override
    public void getSearchOnlyMatch(String token, String query, String type, int page, int size) {
        request(mModel.getSearchOnlyMatch(token, query, type, page, size),
                data -> mView.getSearchOnlyMatch(data != null ? data : new ArrayList<>()));
    }

    /** A page's content, or an empty list when the page or its content is missing. */
    private <T> void requestPage(Observable<MineResultBean<T>> call, Action1<List<T>> onContent) {
        // Example: code 200 with null data, or with data whose content is null, both deliver an
        // empty list; code 500 goes to setErrorData with the server's message.
        mRxManager.add(call.subscribe(bean -> {
            // A detached view drops the answer entirely, errors included.
            if (mView == null) return;
            if (bean.getCode() == 200) onContent.call(bean.getData() != null
                    && bean.getData().getContent() != null ? bean.getData().getContent() : new ArrayList<>());
            else mView.setErrorData(bean.getCode(), bean.getMessage());
        }, this::failed));
    }

    private <T> void request(Observable<ResultBean<T>> call, Action1<T> onData) {
        mRxManager.add(call.subscribe(bean -> {
            if (mView == null) return;
            // The data is passed as is, null included; only the code decides between success and
            // error.
            if (bean.getCode() == 200) onData.call(bean.getData());
            else mView.setErrorData(bean.getCode(), bean.getMessage());
        }, this::failed));
    }

    private void failed(Throwable e) {
        // Uses the connect-failed code, so the view gets a different code for a lost request than
        // for a server refusal.
        if (mView != null) mView.setErrorData(Config.CODE_CONNECT_FAILED, e.getMessage());
    }

    @Override
    public void onStart() {

    }
}
