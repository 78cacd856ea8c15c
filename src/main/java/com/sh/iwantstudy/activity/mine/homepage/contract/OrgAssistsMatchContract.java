/*
 * Declares a View, Model and abstract Presenter for loading recommended evaluations and brands,
 * wired together through SeniorBasePresenter<Model, View>. Unlike the teacher homepage contract,
 * the second argument of each call is named token, and paged results come back as MineResultBean.
 */
package com.sh.iwantstudy.activity.mine.homepage.contract;

import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.RecommendBrandBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface OrgAssistsMatchContract {
     interface View extends SeniorBaseView{
        void getRecommendEvaluate(List<MineActivityBean> beans);

        void getRecommendBrand(List<RecommendBrandBean> beans);
    }

     interface Model extends SeniorRxAndroidModel{
        /**
         * page and size select one page of results; the MineResultBean wrapper holds that page's
         * list inside its data.
         */
        Observable<MineResultBean<MineActivityBean>> getRecommendEvaluate(String userId, String token, int page, int size);

        Observable<MineResultBean<RecommendBrandBean>> getRecommendBrand(String userId, String token, int page, int size);
    }

     abstract class Presenter extends SeniorBasePresenter<Model, View>{
        public abstract void getRecommendEvaluate(String userId, String token, int page, int size);

        public abstract void getRecommendBrand(String userId, String token, int page, int size);
    }
}
