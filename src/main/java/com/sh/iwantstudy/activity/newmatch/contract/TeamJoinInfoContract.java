/*
 * Declares the roles for submitting join info for one item: the Model posts the item id and apply
 * info with a token, and the View's argument-free applyItem is called once that submission
 * succeeds.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

public interface TeamJoinInfoContract {
    interface Model extends SeniorRxAndroidModel {
        Observable<ResultBean> applyItem(long itemId,String applyInfo, String token);
    }

    interface View extends SeniorBaseView {
        void applyItem();
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void applyItem(long itemId,String applyInfo,String token);
    }
}
