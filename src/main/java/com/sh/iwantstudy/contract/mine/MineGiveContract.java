/*
 * Declares the three roles for a user's give records. These are a paged list filtered by a state
 * flag, one record's detail, and a state change for a record. Each Model method returns an
 * Observable of a wrapped result. The Presenter, built on SeniorBasePresenter with this Model and
 * View, subscribes to it and pushes the unwrapped data into the matching View setter.
 */
package com.sh.iwantstudy.contract.mine;

import com.sh.iwantstudy.bean.ColumnCatalogBean;
import com.sh.iwantstudy.bean.GiveDetailBean;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.senior.SeniorBasePresenter;
import com.sh.iwantstudy.senior.SeniorBaseView;
import com.sh.iwantstudy.senior.SeniorRxAndroidModel;

import java.util.List;

import rx.Observable;

public interface MineGiveContract {

    interface View extends SeniorBaseView {

        void setGiveList(List<ColumnCatalogBean> data);

        void setGiveDetail(GiveDetailBean data);

        void setUpdateGiveState(MapData data);
    }


    interface Model extends SeniorRxAndroidModel {

        /**
         * The list uses MineResultBean instead of ResultBean, and its items are read from
         * getData().getContent().
         */
        Observable<MineResultBean<ColumnCatalogBean>> getGiveList(String flag, int pageIndex, String loginToken);

        Observable<ResultBean<GiveDetailBean>> getGiveDetail(long giveId, String loginToken);

        /**
         * flag is the state to set on the record giveId, and the server's reply is returned as
         * MapData.
         */
        Observable<ResultBean<MapData>> updateGiveState(long giveId, String flag, String loginToken);
    }

    abstract class Presenter extends SeniorBasePresenter<MineGiveContract.Model, MineGiveContract.View> {
        /**
         * falg carries the same state flag the model calls flag.
         */
        public abstract void getGiveList(String falg, int pageIndex, String loginToken);

        public abstract void getGiveDetail(long giveId, String loginToken);

        public abstract void updateGiveState(long giveId, String flag, String loginToken);

    }
}
