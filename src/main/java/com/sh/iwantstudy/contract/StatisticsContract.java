/*
 * Declares the statistics contract: a model that posts a page visit and reports through an
 * ISeniorCallBack, a view that receives the result, and a presenter base class that binds the two
 * and exposes the same call without the callback.
 */
package com.sh.iwantstudy.contract;

import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.LinkedHashMap;

public interface StatisticsContract {

    interface Model extends SeniorOkHttpBaseModel{

        void postVisitPage(String userId, String pageName, ISeniorCallBack callBack, LinkedHashMap<String,String> keyMaps);
    }
    interface View extends SeniorBaseView{

        void setVisitPage(Object data);

    }
    abstract class Presenter extends SeniorBasePresenter<StatisticsContract.Model,StatisticsContract.View> {


        public abstract void postVisitPage(String userID, String pageName, LinkedHashMap<String, String> keyMaps);
    }
}
