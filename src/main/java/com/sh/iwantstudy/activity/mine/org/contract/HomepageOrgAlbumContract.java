/*
 * Declares the MVP contract for loading one page of an organisation's album. The presenter's
 * getOrgAlbum calls the Model's Observable and passes the resulting HomeCommonBean list to the
 * View's getOrgAlbum.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface HomepageOrgAlbumContract {
    abstract class Presenter extends SeniorBasePresenter<Model, View> {

        public abstract void getOrgAlbum(String orgId, int pageNum, int pageSize);

    }

    interface Model extends SeniorRxAndroidModel {
        /**
         * Returns the raw paged envelope; unwrapping it and handling errors are left to the
         * presenter.
         */
        Observable<MineResultBean<HomeCommonBean>> getOrgAlbum(String orgId, int page, int size);
    }

    interface View extends SeniorBaseView {
        void getOrgAlbum(List<HomeCommonBean> list);
    }
}
