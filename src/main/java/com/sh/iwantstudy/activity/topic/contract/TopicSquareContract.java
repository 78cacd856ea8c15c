/*
 * Declares the contract for the topic square page: the presenter asks for all tags with the user's
 * token, the model returns them wrapped in a SimpleTagsBean, and the view receives only the list
 * of TagsBean.
 */
package com.sh.iwantstudy.activity.topic.contract;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleTagsBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

/**
 * 话题广场页面
 */
public interface TopicSquareContract {
    abstract class Presenter extends SeniorBasePresenter<Model,View>{
        public abstract void getAllTags(String userToken);
    }

    interface Model extends SeniorRxAndroidModel{
        Observable<ResultBean<SimpleTagsBean>> getAllTags(String userToekn);
    }

    interface View extends SeniorBaseView{
        void getAllTags(List<TagsBean> tags);
    }
}
