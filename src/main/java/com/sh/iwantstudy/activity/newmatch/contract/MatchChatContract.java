/*
 * Model, view and presenter for the chat list. The presenter takes an evaluateId, token, page and
 * size, the model returns a MineResultBean of MatchChatBean, and the view receives the content as
 * a List.
 */
package com.sh.iwantstudy.activity.newmatch.contract;

import com.sh.iwantstudy.bean.MatchChatBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

/**
 * Contract for the chat list of one match, paged.
 */
public interface MatchChatContract {
    /**
     * Returns the wrapper rather than the list; the presenter unwraps the content before the view
     * sees it.
     */
    interface Model extends SeniorRxAndroidModel {
        //获取聊天列表
        Observable<MineResultBean<MatchChatBean>> getChatList(String evaluateId, String token,
                                                              int page, int size);
    }

    interface View extends SeniorBaseView {
        void getChatList(List<MatchChatBean> matchChatBeans);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void getChatList(String evaluateId, String token, int page, int size);
    }
}
