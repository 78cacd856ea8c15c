/*
 * Declares the contract for the teacher list. The view receives a list of HomeCommonBean, the
 * presenter offers a plain and a tag-filtered fetch, and the model returns one Observable of a
 * MineResultBean page per fetch. The view has a single callback, so both fetches must report
 * through it.
 */
package com.sh.iwantstudy.activity.find.contract;

import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface FindTeacherContract {
    interface View extends SeniorBaseView {
        void getFindTeacher(List<HomeCommonBean> findList);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        public abstract void getFindTeacher(String token , int page, int size);

        public abstract void getFindTeacherWithTag(String tagId,String token, int page, int size);


    }

    interface Model extends SeniorRxAndroidModel {

        Observable<MineResultBean<HomeCommonBean>> getFindTeacher(String token , int page, int size);

        Observable<MineResultBean<HomeCommonBean>> getFindTeacherWithTag(String tagId ,String token, int page, int size);

    }


}
