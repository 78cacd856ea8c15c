/*
 * Declares the model, view and presenter for one paged list fetched by token. The model returns a
 * MineResultBean of MineMatchNewBean, the presenter subscribes to it, and the view receives only
 * the page's content list.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.bean.MineMatchNewBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface MineMatchApplyContract {

    interface Model extends SeniorRxAndroidModel{
        Observable<MineResultBean<MineMatchNewBean>> getMyApplyEvaluate(String token, int pageNumber, int pageSize);

    }

    interface View extends SeniorBaseView{

        void getMyApplyEvaluate(List<MineMatchNewBean> content);
    }

    abstract class Presenter extends SeniorBasePresenter<Model,View>{

        public abstract void getMyApplyEvaluate(String token, int pageNumber, int pageSize);
    }

}
