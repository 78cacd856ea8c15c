package com.sh.iwantstudy.activity.search.contract;

import java.util.ArrayList;

/**
 * Every request is registered with mRxManager; code 200 goes to the view as data, any other code
 * and a failed request (-1) to setErrorData.
 */
public class SearchPresenter extends SearchContract.Presenter {

    @Override
    public void getSearchResult(String token, String query) {
        mRxManager.add(mModel.getSearchResult(token, query).subscribe(bean -> {
            if (mView == null) return;
            if (bean.getCode() == 200) mView.getSearchResult(bean.getData());
            else mView.setErrorData(bean.getCode(), bean.getMessage());
        }, e -> {
            if (mView != null) mView.setErrorData(-1, e.getMessage());
        }));
    }

    @Override
    public void getRecommendSearchResult(String evaluateId, String token, String query) {
        mRxManager.add(mModel.getRecommendSearchResult(evaluateId, token, query).subscribe(bean -> {
            if (mView == null) return;
            if (bean.getCode() == 200) mView.getSearchResult(bean.getData());
            else mView.setErrorData(bean.getCode(), bean.getMessage());
        }, e -> {
            if (mView != null) mView.setErrorData(-1, e.getMessage());
        }));
    }

    @Override
    public void postFollow(String id, String token) {
        mRxManager.add(mModel.postFollow(id, token).subscribe(bean -> {
            if (mView == null) return;
            if (bean.getCode() == 200) mView.postFollow(bean.getData(), id);
            else mView.setErrorData(bean.getCode(), bean.getMessage());
        }, e -> {
            if (mView != null) mView.setErrorData(-1, e.getMessage());
        }));
    }

    @Override
    public void deleteFollow(String id, String token) {
        mRxManager.add(mModel.deleteFollow(id, token).subscribe(bean -> {
            if (mView == null) return;
            if (bean.getCode() == 200) mView.deleteFollow(bean.getData(), id);
            else mView.setErrorData(bean.getCode(), bean.getMessage());
        }, e -> {
            if (mView != null) mView.setErrorData(-1, e.getMessage());
        }));
    }

    @Override
    public void getRecommendUnion(long evaluateId, String token, int page, int size) {
        mRxManager.add(mModel.getRecommendUnion(evaluateId, token, page, size).subscribe(bean -> {
            if (mView == null) return;
            if (bean.getCode() == 200) mView.getRecommendData(bean.getData() != null
                    && bean.getData().getContent() != null ? bean.getData().getContent() : new ArrayList<>());
            else mView.setErrorData(bean.getCode(), bean.getMessage());
        }, e -> {
            if (mView != null) mView.setErrorData(-1, e.getMessage());
        }));
    }

    @Override
    public void getTeamItemUserByEvaluateId(long evaluateId, String name) {
        mRxManager.add(mModel.getTeamItemUserByEvaluateId(evaluateId, name).subscribe(bean -> {
            if (mView == null) return;
            if (bean.getCode() == 200) mView.getTeamItemUser(bean.getData() != null
                    && bean.getData().getContent() != null ? bean.getData().getContent() : new ArrayList<>());
            else mView.setErrorData(bean.getCode(), bean.getMessage());
        }, e -> {
            if (mView != null) mView.setErrorData(-1, e.getMessage());
        }));
    }

    @Override
    public void getSearchOnlyUser(String token, String query, String type, int page, int size) {
        mRxManager.add(mModel.getSearchOnlyUser(token, query, type, page, size).subscribe(bean -> {
            if (mView == null) return;
            if (bean.getCode() == 200) mView.getSearchOnlyUser(bean.getData() != null ? bean.getData() : new ArrayList<>());
            else mView.setErrorData(bean.getCode(), bean.getMessage());
        }, e -> {
            if (mView != null) mView.setErrorData(-1, e.getMessage());
        }));
    }

    @Override
    public void getSearchOnlyMatch(String token, String query, String type, int page, int size) {
        mRxManager.add(mModel.getSearchOnlyMatch(token, query, type, page, size).subscribe(bean -> {
            if (mView == null) return;
            if (bean.getCode() == 200) mView.getSearchOnlyMatch(bean.getData() != null ? bean.getData() : new ArrayList<>());
            else mView.setErrorData(bean.getCode(), bean.getMessage());
        }, e -> {
            if (mView != null) mView.setErrorData(-1, e.getMessage());
        }));
    }

    @Override
    public void onStart() {

    }
}
