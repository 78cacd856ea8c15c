/*
 * Defines the model, view and presenter roles for creating and deleting a group member. The
 * presenter calls the model's Observable-returning request methods and hands the unwrapped
 * GroupCommonInfoBean to the matching view setter.
 */
package com.sh.iwantstudy.contract.matchgroup;

import com.sh.iwantstudy.bean.GroupCommonInfoBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.upload.RxGroupBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import rx.Observable;

public interface GroupCRUDContract {

    /**
     * Each method returns a ResultBean wrapper, and the presenter checks its code and message
     * before it passes the data on.
     */
    interface Model extends SeniorRxAndroidModel {
        //创建希望团成员信息
        Observable<ResultBean<GroupCommonInfoBean>> postGroupMemberInfo(RxGroupBean bean, String token);

        //删除希望团成员信息
        Observable<ResultBean<GroupCommonInfoBean>> deleteGroupMemberInfo(long memberId, String token);

    }

    interface View extends SeniorBaseView {
        void setPostGroupMemberInfo(GroupCommonInfoBean bean);

        void setDeleteGroupMemberInfo(GroupCommonInfoBean bean);
    }


    abstract class Presenter extends SeniorBasePresenter<Model, View> {
        public abstract void postGroupMemberInfo(RxGroupBean bean, String token);

        public abstract void deleteGroupMemberInfo(long memberId, String token);

    }

}
