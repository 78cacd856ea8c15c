package com.sh.iwantstudy.activity.live.contract;

import com.sh.iwantstudy.bean.LiveCommonBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.contract.userinfo.UserInfoContract;
import com.sh.iwantstudy.senior.SeniorBasePresenter;

import rx.Observable;

/**
 * MVP contract for the playback screen. The presenter fetches live data and live state, requests a
 * chat token and leaves a chat group, and the model answers each with an Observable of ResultBean.
 * The view receives unwrapped results: playLiveState is reduced to a boolean and quitIMGroup to a
 * bare signal, while the user-info contracts add the user-detail lookup.
 */
public interface LivePlayContract {

    abstract class Presenter extends SeniorBasePresenter<Model, View>
            implements UserInfoContract.Presenter {
        public abstract void playLive(String liveId, String token);
        public abstract void playLiveState(String liveId);

        public abstract void getRongIMToken(String userId, String token);
        public abstract void quitIMGroup(String type, long groupId, String token);
    }

    interface Model extends UserInfoContract.Model {
        Observable<ResultBean<LiveCommonBean>> playLive(String liveId, String token);
        Observable<ResultBean<LiveCommonBean>> playLiveState(String liveId);

        Observable<ResultBean<String>> getRongIMToken(String userId, String token);
        Observable<ResultBean> quitIMGroup(String type, long groupId, String token);

    }

    interface View extends UserInfoContract.View {
        void playLive(LiveCommonBean data);
        void playLiveState(boolean hasLive);

        void getRongIMToken(String data);
        void quitIMGroup();
    }
}
