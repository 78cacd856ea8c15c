/*
 * Declares the model, view and presenter roles for a paged list of match news and notices,
 * filtered by a type value. The model returns an Observable of a wrapped page, and the view
 * receives only that page's list of MatchNewsBean items.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.bean.MatchNewsBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface MatchNewsAndNoticesContract {

    //model
    interface Model extends SeniorRxAndroidModel {
        Observable<MineResultBean<MatchNewsBean>> getMatchNewsAndNotices(String token, String type, int pageNumber, int pageSize);
    }

    //view
    interface View extends SeniorBaseView {//UI 展示接口
        void getMatchNewsAndNotices(List<MatchNewsBean> news);
    }

    //presenter
    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getMatchNewsAndNotices(String token, String type, int pageNumber, int pageSize);
    }
}
