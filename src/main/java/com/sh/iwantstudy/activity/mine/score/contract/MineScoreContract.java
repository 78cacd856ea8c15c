/*
 * Defines the three roles of the points screen. The Model returns Rx Observables of server
 * responses. The Presenter is bound to a Model and a View through SeniorBasePresenter. The View
 * receives the unwrapped results. Each request appears under the same name in every role, so a
 * call goes from the presenter to the model, then to the network, back to the presenter and
 * finally to a View callback. Only the V2 banner request passes its position string through to the
 * view callback, so one view can serve several banner slots.
 */
package com.sh.iwantstudy.activity.mine.score.contract;

import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.ScoreCommonBean;
import com.sh.iwantstudy.bean.SigninBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface MineScoreContract {

    /**
     * Callbacks get data already taken out of the response envelope; failures come through
     * setErrorData, inherited from SeniorBaseView.
     */
    interface View extends SeniorBaseView {
        //签到
        void signIn(AddScoreBean scoreBean);
        //获取当前积分
        void getCurrentScore(int data);
        //积分明细列表
        void getScoreDetail(List<ScoreCommonBean> data);
        //签到状态
        void getSignState(SigninBean data);
        //获取广告位
        void getAdvert(List<BannerBean> bannerBeans);

        void setCommonBannerV2(List<BannerBean> banners, String position);
    }


    interface Model extends SeniorRxAndroidModel {
        //签到
        Observable<ResultBean<AddScoreBean>> signIn(String token);
        //获取当前积分
        Observable<ResultBean<Integer>> getCurrentScore(String userId);
        //积分明细列表
        Observable<MineResultBean<ScoreCommonBean>> getScoreDetail(String token, int page,int size);
        //签到状态
        Observable<ResultBean<SigninBean>> getSignState(String userId);
        //获取广告位
        Observable<ResultBean<List<BannerBean>>> getAdvert(String position);

        /**
         * A resId of 0 is treated by the model as no resource and is left out of the request.
         */
        Observable<ResultBean<List<BannerBean>>> getCommonBannerV2(String position ,long resId);
    }



    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        //签到
        public abstract void signIn(String token);
        //获取当前积分
        public abstract void getCurrentScore(String userId);
        //积分明细列表
        public abstract void getScoreDetail(String token, int page,int size );
        //签到状态
        public abstract void getSignState(String userId);
        //获取广告位
        public abstract void getAdvert(String position);

        public abstract void getCommonBannerV2(String position , long resId);

    }
}
