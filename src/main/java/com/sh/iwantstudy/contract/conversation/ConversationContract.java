/*
 * Declares the roles for a conversation screen that mixes two call styles. Model methods that take
 * an ISeniorCallBack report asynchronously, while getVersion, closeLive and quitIMGroup return
 * Observable<ResultBean> for the presenter to subscribe to. The Presenter methods drop the
 * callback parameter and push results into the matching View setters. setUserDetail takes a
 * position alongside the data, matching the position argument of getUserDetail.
 */
package com.sh.iwantstudy.contract.conversation;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.game.TimLoginInfoBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import rx.Observable;

public interface ConversationContract {
    interface Model extends SeniorOkHttpBaseModel {
        void getRongIMToken(String userId, String token, ISeniorCallBack callBack);
        void deleteOutIMRoomGroup(long evaluateId, String token, ISeniorCallBack callBack);
        void getUserDetail(String userId, int position, ISeniorCallBack callBack);
        /**
         * ResultBean is used as a raw type here, so the contract fixes no type for the data these
         * three calls return.
         */
        Observable<ResultBean> getVersion();
        Observable<ResultBean> closeLive(long liveId, String token);
        Observable<ResultBean> quitIMGroup(String type, long groupId, String token);
        void getTIMLoginInfo(String token, ISeniorCallBack callBack);
    }
    interface View extends SeniorBaseView {
        void setRongIMToken(Object data);
        void setDeleteOutIMRoomGroup(Object data);
        void setUserDetail(Object data, int position);
        void liveClose();
        void quitIMGroup();
        void setTIMLoginInfo(TimLoginInfoBean data);
    }
    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getRongIMToken(String userId, String token);
        public abstract void deleteOutIMRoomGroup(long evaluateId, String token);
        public abstract void getUserDetail(String userId, int position);
        public abstract void getVersion();
        public abstract void closeLive(long liveId, String token);
        public abstract void quitIMGroup(String type, long groupId, String token);
        public abstract void getTIMLoginInfo(String token);
    }
}
