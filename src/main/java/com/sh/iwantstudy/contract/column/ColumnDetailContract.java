/*
 * Contract for a column detail screen with two separate loads: a page of catalog entries under a
 * blog id, and the column's pay details by id. Each presenter method has the same arguments as its
 * model method, and results reach the view through setSpecialSonBlogByBlogId and
 * setSpecialFindById.
 */
package com.sh.iwantstudy.contract.column;

import com.sh.iwantstudy.bean.ColumnCatalogBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SpecialPayBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

import rx.Observable;

public interface ColumnDetailContract
{
    interface View extends SeniorBaseView
    {
        void setSpecialSonBlogByBlogId(List<ColumnCatalogBean> content);

        void setSpecialFindById(SpecialPayBean data);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View>
    {
        public abstract void getSpecialSonBlogByBlogId(String mBlogId, int mPageNo, int mPageSize, String token);

        public abstract void getSpecialFindById(Long id, String token);
    }

    interface Model extends SeniorOkHttpBaseModel
    {
        /**
         * The page arrives wrapped in a MineResultBean, and the presenter unwraps it with
         * getContent before passing it to the view.
         */
        Observable<MineResultBean<ColumnCatalogBean>> getSpecialSonBlogByBlogId(String mBlogId, int mPageNo, int mPageSize, String token);

        Observable<ResultBean<SpecialPayBean>> getSpecialFindById(Long id, String token);
    }
}
