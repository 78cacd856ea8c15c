/*
 * Extends the blog list contract with one more call, which loads an organization's match works as
 * a plain list. Because the presenter also implements BlogAllContract.Presenter, a concrete
 * subclass must supply the blog handlers that contract declares, in addition to
 * getOrgAllMatchWork.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.contract.blog.BlogAllContract;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;

import java.util.List;

import rx.Observable;

public interface HomepageOrgMatchWorkContract {
    interface View extends BlogAllContract.View {
        void getOrgAllMatchWork(List<HomePageCommonBean> matchWorkList);
    }

    interface Model extends BlogAllContract.Model {
        Observable<ResultBean<List<HomePageCommonBean>>> getOrgAllMatchWork(String orgId, String token, int page, int pageSize);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> implements BlogAllContract.Presenter {

        public abstract void getOrgAllMatchWork(String orgId, String token, int page, int pageSize);
    }
}
