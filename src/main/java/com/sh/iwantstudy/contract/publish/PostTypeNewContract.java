/*
 * Declares the view, model and presenter roles for loading the full tag list. The presenter
 * subscribes to the model's Observable and pushes the resulting list of TagsAllBean to the view.
 */
package com.sh.iwantstudy.contract.publish;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.originapp.TagsAllBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

import rx.Observable;

public interface PostTypeNewContract {

    interface View extends SeniorBaseView {
        void setTagsAllList(List<TagsAllBean> beans);
    }

    interface Model extends SeniorOkHttpBaseModel {
        Observable<ResultBean<List<TagsAllBean>>> getTagsAllList();
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        public abstract void getTagsAllList();
    }
}
