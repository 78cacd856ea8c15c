/*
 * Contract for three paged lists, getKaojiList, getMineActivity and getMineMatch, each taking a
 * page and a size. The Kaoji list arrives as a ResultBean holding a List directly. The two mine
 * lists arrive as a MineResultBean whose content the presenter unwraps, so each View method
 * receives a plain list.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface KaojiListContract {
    /**
     * getKaojiList takes a token while the two mine calls take a userId. All three return
     * Observables for the presenter to subscribe to.
     */
    interface Model extends SeniorRxAndroidModel {
        //获取考级列表
        Observable<ResultBean<List<MatchNewBean>>> getKaojiList(String token, int page, int size);
        //获取我的活动
        Observable<MineResultBean<MineActivityBean>> getMineActivity(String userId, int page, int size);
        //获取我的竞赛
        Observable<MineResultBean<MineActivityBean>> getMineMatch(String userId, int page, int size);
    }

    interface View extends SeniorBaseView {
        void getKaojiList(List<MatchNewBean> matchNewBeanList);
        void getMineActivity(List<MineActivityBean> mineActivityBeans);
        void getMineMatch(List<MineActivityBean> mineActivityBeans);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getKaojiList(String token, int page, int size);
        public abstract void getMineActivity(String userId, int page, int size);
        public abstract void getMineMatch(String userId, int page, int size);
    }
}
