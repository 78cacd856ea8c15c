/*
 * Implements the organisation homepage model by mapping each contract call onto one Api service
 * request. It adds fixed platform and version strings and composes RxSchedulers.io_main() onto
 * every returned Observable. It has no fields, so calls can be made in any order, and the
 * presenter subscribes and unwraps the envelopes. Besides the homepage sections it also serves the
 * inherited match-work, scoring, voting and praise requests.
 */
package com.sh.iwantstudy.activity.mine.org.contract;

import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.HeartBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.LiveCommonBean;
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.RecommendBrandBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.ShopBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.SimpleUrlBean;
import com.sh.iwantstudy.bean.SpecialColumnBean;
import com.sh.iwantstudy.bean.TBShopBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.bean.upload.UploadWorkVote;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class HomepageOrgContentModel implements HomepageOrgContentContract.Model{
    @Override
    public Observable<ResultBean<UserDetailBean>> getUserDetail(String resourceUserId) {
        // Fetches the profile without a token, unlike the shop and recommendation calls.
        return Api.getInstance().apiService.getUserDetail(resourceUserId,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<MineActivityBean>> getRecommendEvaluate(String userId, String token, int page, int size) {
        return Api.getInstance().apiService.getEvaluateRecommend(userId,token,page,size,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<RecommendBrandBean>> getRecommendBrand(String userId, String token, int page, int size) {
        return Api.getInstance().apiService.getBrandRecommend(userId,token,page,size,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<TBShopBean>> getShop(String shopId, String token) {
        // shopId selects one shop, while getOrgShops lists all of a user's shops.
        return Api.getInstance().apiService.getShop(shopId,token,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MineResultBean<HomeCommonBean>> getOrgAlbum(String orgId, int page, int size) {
        // This is the same request as HomepageOrgAlbumModel.getOrgAlbum, so album paging behaves
        // identically in both models.
        return Api.getInstance().apiService.getUserAlbum(orgId,page,size, "ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<SimpleUrlBean>> getOrgPics(String resourceUserId, String token) {
        return Api.getInstance().apiService.getOrgPics(resourceUserId,token,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<ShopBean>>> getOrgShops(String userId, String token) {
        return Api.getInstance().apiService.getOrgShops(userId,token,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<LiveCommonBean>> playLiveState(String userId) {
        // Live state is looked up by user id alone; the View's openAvailable flag is not part of
        // this response.
        return Api.getInstance().apiService.playLiveState(userId, "ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    /**
     * 专栏信息
     *
     * @param userId 用户id
     * @param page  页码
     * @param size  当前页大小
     */
    @Override
    public Observable<MineResultBean<SpecialColumnBean>> getSpecialColumnData(String userId, int page, int size, String token) {

        // Unlike the other requests, this one sends its arguments as a string map, so page and
        // size are converted with + ""; for example, page 1 and size 10 become "1" and "10".
        Map<String,String> params = new HashMap<>();
        params.put("userId",userId);
        params.put("page", page + "");
        params.put("size", size + "");
        params.put("token", token);
        params.put("platform","ANDROID");
        params.put("version","2.9.5");

        return Api.getInstance().apiService.getSpecialColumnData(params)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getOrgAllMatchWork(String orgId, String token, int page, int size) {
        // Returns a ResultBean list of HomePageCommonBean rather than a paged MineResultBean
        // envelope like getOrgAlbum.
        return Api.getInstance().apiService.getOrgReferenceWorkN(orgId, token,page, size, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<UploadScore>> postScoreToServer(long id, String score, String token) {
        // The score string is wrapped in an UploadScore body and sent together with id and token.
        return Api.getInstance().apiService.postScoreToServer(id, new UploadScore(score),token,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<SimpleIdBean>> postBlogVote(long id,String token) {
        // Posts a vote for id with no request body.
        return Api.getInstance().apiService.postBlogVote(id,token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    /**
     * resourceId is accepted only to satisfy the interface; the request sends voteId.
     */
    @Override
    public Observable<ResultBean> deleteBlogVote(long resourceId, long voteId,String token) {
        // 接口只需要第二个 id
        return Api.getInstance().apiService.deleteBlogVote(voteId,token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<HeartBean>> postContinuousPraise(long resourceId, int score,String userId) {
        // The int score is turned into its decimal string to reuse UploadScore; for example, 3
        // becomes "3". The third request argument is userId, where the other calls send a token.
        return Api.getInstance().apiService.postContinuousPraise(resourceId, new UploadScore(String.valueOf(score)),userId,"ANDROID","2.9.5")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResultBean<WorkVoteBean>> blogVote(long blogId, String userId) {
        // blogId is wrapped in an UploadWorkVote body, and userId is sent alongside it.
        return Api.getInstance().apiService.blogVote(new UploadWorkVote(blogId), userId, "ANDROID", "2.9.5")
                .compose(RxSchedulers.io_main());
    }
}
