/*
 * Declares the ad contract: the model returns Rx observables for recording an ad opening and for
 * fetching a news item by id, the view receives the news content with a Context, and the presenter
 * base class exposes the same two calls without return values.
 */
package com.sh.iwantstudy.contract.ad;

import android.content.Context;

import com.sh.iwantstudy.bean.MatchNewsBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

public interface AdContract {
    interface Model extends SeniorRxAndroidModel {

        Observable<ResultBean> postAdOpenAdd(long ad_id, String token);

        Observable<ResultBean<MatchNewsBean>> getNewsData(long newsId, String token, Context context);

    }

    interface View extends SeniorBaseView {
        void getNewsContent(MatchNewsBean data, Context context);

    }

    abstract class Presenter extends SeniorBasePresenter<AdContract.Model, AdContract.View> {

        public abstract void postAdOpenAdd(long ad_id, String token);

        public abstract void getNewsData(long id,String token, Context context);

    }
}
