/*
 * Contract for a paged list of columns belonging to a user: the presenter takes a user id, page,
 * size and token, the model returns a MineResultBean page, and the view receives the unwrapped
 * list through setSpecialColumnData.
 */
package com.sh.iwantstudy.contract.column;

import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.SpecialColumnBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;

import java.util.List;

import rx.Observable;

public interface ColumnListContract
{
    interface View extends SeniorBaseView
    {
        void setSpecialColumnData(List<SpecialColumnBean> content);
    }

    abstract class Presenter extends SeniorBasePresenter<Model, View>
    {
        public abstract void getSpecialColumnData(String userId, int mPageNo, int mPageSize, String token);
    }

    interface Model extends SeniorOkHttpBaseModel
    {
        Observable<MineResultBean<SpecialColumnBean>> getSpecialColumnData(String userId, int mPageNo, int mPageSize, String token);
    }
}
