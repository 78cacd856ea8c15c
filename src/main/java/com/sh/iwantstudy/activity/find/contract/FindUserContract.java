/*
 * Declares the contract for a screen that shows first-level tags and a teacher list. The view gets
 * a tag list and a teacher list. The presenter offers a tag fetch plus plain and tag-filtered
 * teacher fetches, and the model returns an Observable for each.
 */
package com.sh.iwantstudy.activity.find.contract;

import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.TagListBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface FindUserContract {
    interface View extends SeniorBaseView {
        void getL1Tags(List<TagsBean> tagsBeans);
        void getFindTeacher(List<HomeCommonBean> findList);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        public abstract void getL1Tags();

        public abstract void getFindTeacher(String token , int page, int size);

        /**
         * Takes token before tagId, the reverse of FindTeacherContract, so callers moving between
         * the two must not swap them.
         */
        public abstract void getFindTeacherWithTag(String token ,String tagId , int page, int size);


    }

    interface Model extends SeniorRxAndroidModel {


        Observable<ResultBean<TagListBean>> getL1Tags();

        Observable<MineResultBean<HomeCommonBean>> getFindTeacher(String token , int page, int size);

        Observable<MineResultBean<HomeCommonBean>> getFindTeacherWithTag(String token ,String tagId , int page, int size);

    }


}
