/*
 * Ties the article list screen together. The Presenter's getFindArticle asks the Model for an
 * Observable of the article list, and the View receives the unwrapped list on success. Errors go
 * through the setErrorData that SeniorBaseView supplies.
 */
package com.sh.iwantstudy.activity.find.contract;

import com.sh.iwantstudy.bean.ArticleNewBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface FindArticleContract {
    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getFindArticle(String token, int offset, int limit);

    }

    interface Model extends SeniorRxAndroidModel {
        Observable<ResultBean<List<ArticleNewBean>>> getFindArticle(String token, int offset, int limit);

    }

    interface View extends SeniorBaseView {
        void getFindArticle(List<ArticleNewBean> list);
    }

}
