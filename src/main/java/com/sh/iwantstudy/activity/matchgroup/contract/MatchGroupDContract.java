/*
 * Declares the roles for the my-works list of a joined match group. The Model returns an
 * observable of a wrapped list for a group id, token, page and size, the Presenter takes the same
 * four arguments, and the View receives the unwrapped list.
 */
package com.sh.iwantstudy.activity.matchgroup.contract;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

/**
 * 加入的比赛组——我的作品
 */
public interface MatchGroupDContract {
    interface View extends SeniorBaseView {
        void getMatchGroupMyWork(List<HomePageCommonBean> result);
    }
    interface Model extends SeniorRxAndroidModel {
        Observable<ResultBean<List<HomePageCommonBean>>> getMatchGroupMyWork(long evaluateGroupId, String token, int page, int size);
    }
    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getMatchGroupMyWork(long evaluateGroupId, String token, int page, int size);
    }
}
