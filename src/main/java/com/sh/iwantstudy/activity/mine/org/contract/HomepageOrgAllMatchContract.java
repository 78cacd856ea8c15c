/*
 * Declares the MVP contract for listing one page of an organisation's matches with a user token.
 * The presenter's getOrgAllMatch calls the Model and delivers HomeCommonBean items to the View's
 * getOrgAllMatch.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface HomepageOrgAllMatchContract {
    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        public abstract void getOrgAllMatch(String orgId, String token, int pageNum, int pageSize);

    }

    interface Model extends SeniorRxAndroidModel {
        /**
         * The token is passed through to the request unchanged.
         */
        Observable<MineResultBean<HomeCommonBean>> getOrgAllMatch(String orgId, String token, int page, int size);
    }

    interface View extends SeniorBaseView {
        void getOrgAllMatch(List<HomeCommonBean> list);
    }
}
