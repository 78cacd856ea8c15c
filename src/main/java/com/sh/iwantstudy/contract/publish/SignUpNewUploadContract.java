/*
 * Declares the roles for fetching an upload token and saving a blog post. The model uses
 * Observables of ResultBean, and the view uses typed setters. The presenter methods mirror the
 * model's but return nothing, delivering results through the view instead.
 */
package com.sh.iwantstudy.contract.publish;

import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.originapp.QiNiuResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

import rx.Observable;

public interface SignUpNewUploadContract {

    interface View extends SeniorBaseView {
        void setQiNiuUploadToken(QiNiuResultBean data);
        void setBlogSave(String data);
    }

    interface Model extends SeniorOkHttpBaseModel {
        Observable<ResultBean<QiNiuResultBean>> getQiNiuUploadToken(String token);
        /**
         * schoolId is a boxed Long and may be null; it is passed to RxBlogSaveBean as given.
         */
        Observable<ResultBean<String>> postBlogSave(String token, Long schoolId, int type, String text, List<String> pictures);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        public abstract void getQiNiuUploadToken(String token);

        public abstract void postBlogSave(String token, Long schoolId, int type, String text, List<String> pictures);
    }
}
