/*
 * Adapts the statistics model to the view: postVisitPage gives the model an ISeniorCallBack that
 * forwards a result to setVisitPage and an error to setErrorData, each only while mView is
 * non-null.
 */
package com.sh.iwantstudy.contract;

import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.LinkedHashMap;

public class StatisticsPresenter extends StatisticsContract.Presenter{

    @Override
    public void postVisitPage(String userID, String pageName,LinkedHashMap<String,String> keyMaps) {
        mModel.postVisitPage(userID, pageName, new SeniorOkHttpBaseModel.ISeniorCallBack() {
            @Override
            public void onResult(Object bean) {
                if (mView!=null){
                    mView.setVisitPage(bean);
                }
            }

            @Override
            public void onError(int code, Object message) {
                if (mView!=null){
                    mView.setErrorData(code,message);
                }
            }
        }, keyMaps);
    }

    @Override
    public void onStart() {

    }
}
