package com.sh.iwantstudy.activity.find.contract;

import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

/**
 * This contract declares the view callbacks, presenter actions and model requests for the teacher
 * search.
 */
public interface FindTeacherContract {
    interface View extends SeniorBaseView {
        void getFindTeacher(List<HomeCommonBean> findList);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        public abstract void getFindTeacher(String id , int page, int size);

        /**
         * The second parameter is named leaderIndustry here, but it is passed to the model's
         * organizationId position.
         */
        public abstract void getFindTeacherWithTag(String tagId,String leaderIndustry, int page, int size);


    }

    interface Model extends SeniorRxAndroidModel {

        /**
         * The first parameter is named organizationId here, but the implementation calls it
         * keyword.
         */
        Observable<MineResultBean<HomeCommonBean>> getFindTeacher(String organizationId , int page, int size);

        Observable<MineResultBean<HomeCommonBean>> getFindTeacherWithTag(String tagId ,String organizationId, int page, int size);

    }


}
