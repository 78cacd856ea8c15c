/*
 * Declares the model, view and presenter for a paged list tied to one record id. The model fetches
 * a MineResultBean of MineMatchApplyBean by id and token, and the view is given the unwrapped
 * content list of that page.
 */
package com.sh.iwantstudy.activity.mine.detail.contract;

import com.sh.iwantstudy.bean.MineMatchApplyBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface MineMatchApplyDetailContract {

    interface Model extends SeniorRxAndroidModel{
        Observable<MineResultBean<MineMatchApplyBean>> getMyApply(long id,String token, int pageNumber, int pageSize);

    }

    interface View extends SeniorBaseView {

        void getMyApply(List<MineMatchApplyBean> content);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View>{

        public abstract void getMyApply(long id, String token, int pageNumber,int pageSize);
    }
}
