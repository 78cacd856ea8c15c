/*
 * Declares the MVP contract for an organisation homepage that loads several independent sections:
 * profile detail, album, recommended evaluations and brands, shops, pictures, special columns,
 * match works and live state. Presenter and View methods pair up by name, except that special
 * columns arrive through setSpecialColumnData. Model and View extend
 * HomepageOrgMatchWorkContract's, so the match-work and voting calls come from there. The
 * Presenter also takes on BlogAllContract.Presenter's methods.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.LiveCommonBean;
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.RecommendBrandBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.ShopBean;
import com.sh.iwantstudy.bean.SimpleUrlBean;
import com.sh.iwantstudy.bean.SpecialColumnBean;
import com.sh.iwantstudy.bean.TBShopBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.contract.blog.BlogAllContract;
import com.sh.iwantstudy.senior.SeniorBasePresenter;

import java.util.List;

import rx.Observable;

public interface HomepageOrgContentContract {
    /**
     * A concrete presenter must implement both the abstract methods below and those required by
     * BlogAllContract.Presenter.
     */
    abstract class Presenter extends SeniorBasePresenter<Model, View> implements BlogAllContract.Presenter{


        public abstract void getOrgAlbum(String orgId, int pageNum, int pageSize);

        public abstract void getUserDetail(String userId);

        public abstract void getRecommendEvaluate(String userId, String token, int pageNum, int pageSize);

        public abstract void getRecommendBrand(String userId, String token, int pageNum, int pageSize);

        public abstract void getShop(String shopId, String token);

        public abstract void getOrgShops(String userId, String token);

        public abstract void getOrgPics(String resourceUserId, String token);

        public abstract void getSpecialColumnData(String userId, int pageNum, int pageSize, String token);

        /**
         * No Model method of this name is declared below. HomepageOrgContentModel overrides
         * getOrgAllMatchWork, so it comes from HomepageOrgMatchWorkContract.Model.
         */
        public abstract void getOrgAllMatchWork(String userId, String token, int pageNum, int pageSize);

        public abstract void playLiveState(String userId);

    }

    interface Model extends HomepageOrgMatchWorkContract.Model {

        Observable<MineResultBean<HomeCommonBean>> getOrgAlbum(String orgId, int page, int size);

        Observable<ResultBean<UserDetailBean>> getUserDetail(String userId);

        /**
         * Paged lists come in MineResultBean envelopes, while single objects and the shop list use
         * ResultBean.
         */
        Observable<MineResultBean<MineActivityBean>> getRecommendEvaluate(String userId, String token, int page, int size);

        Observable<MineResultBean<RecommendBrandBean>> getRecommendBrand(String userId, String token, int page, int size);

        Observable<ResultBean<TBShopBean>> getShop(String shopId, String token);

        Observable<ResultBean<List<ShopBean>>> getOrgShops(String userId, String token);

        /**
         * The parameter is named orgId here but resourceUserId in the presenter and the model; the
         * same value flows through.
         */
        Observable<ResultBean<SimpleUrlBean>> getOrgPics(String orgId, String token);

        Observable<MineResultBean<SpecialColumnBean>> getSpecialColumnData(String userId, int pageNum, int pageSize, String token);

        Observable<ResultBean<LiveCommonBean>> playLiveState(String user);

    }

    interface View extends HomepageOrgMatchWorkContract.View {
        void getOrgAlbum(List<HomeCommonBean> list);

        void getUserDetail(UserDetailBean bean);

        void getRecommendEvaluate(List<MineActivityBean> list);

        void getRecommendBrand(List<RecommendBrandBean> list);

        void getShop(TBShopBean shopBean);

        void getOrgShops(List<ShopBean> list);

        void getOrgPics(SimpleUrlBean bean);

        /**
         * The Model returns only a LiveCommonBean, so the presenter has to supply openAvailable
         * itself when calling this.
         */
        void playLiveState(boolean openAvailable, LiveCommonBean liveCommonBean);

        void setSpecialColumnData(List<SpecialColumnBean> list);

    }
}
