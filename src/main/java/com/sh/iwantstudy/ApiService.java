/*
 * Declares the client-side contract for the app's HTTP backend as a Retrofit interface, with no
 * executable code of its own. Retrofit turns each abstract method into one request, building the
 * URL from the relative path, the @Path values and the @Query or @QueryMap entries, and
 * serializing any @Body object with its configured converter. Each method returns an RxJava 1
 * Observable that stays idle until subscribed, so nothing is sent just by calling the method.
 * Almost every method also takes platform and version query values, and calls made for a signed-in
 * user add a token query value, so callers must supply these on every request.
 */
package com.sh.iwantstudy;

import com.sh.iwantstudy.activity.matchgroup.contract.RxInIMGroupBean;
import com.sh.iwantstudy.activity.mine.certification.contract.RxCertificationBean;
import com.sh.iwantstudy.activity.mine.certification.contract.RxOrgVerifyInfoBean;
import com.sh.iwantstudy.activity.mine.certification.contract.RxPostVerifyBean;
import com.sh.iwantstudy.activity.mine.certification.contract.RxScanLoginBean;
import com.sh.iwantstudy.bean.UserLoginBean;
import com.sh.iwantstudy.rxmvp.login.RxUploadBean;
import com.sh.iwantstudy.activity.mine.org.contract.OrgPicBean;
import com.sh.iwantstudy.activity.mine.org.contract.RxFollowBean;
import com.sh.iwantstudy.activity.mine.org.contract.RxGetUploadTokenBean;
import com.sh.iwantstudy.activity.newmatch.contract.RxCommodityOrderBean;
import com.sh.iwantstudy.activity.publish.contract.LiveInfoBean;
import com.sh.iwantstudy.activity.publish.contract.ReleaseApplyBean;
import com.sh.iwantstudy.activity.topic.contract.RxLabelId;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.ApplyUserBean;
import com.sh.iwantstudy.bean.ArticleNewBean;
import com.sh.iwantstudy.bean.AwardRemindingBean;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.CertificationOrgBean;
import com.sh.iwantstudy.bean.ColumnCatalogBean;
import com.sh.iwantstudy.bean.CommodityBean;
import com.sh.iwantstudy.bean.CommodityOrderResultBean;
import com.sh.iwantstudy.bean.DiplomaBean;
import com.sh.iwantstudy.bean.EvaluateBean;
import com.sh.iwantstudy.bean.EvaluateNewBean;
import com.sh.iwantstudy.bean.GiveDetailBean;
import com.sh.iwantstudy.bean.GroupCommonInfoBean;
import com.sh.iwantstudy.bean.GroupOrderBean;
import com.sh.iwantstudy.bean.GroupRYBean;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.bean.HeartBean;
import com.sh.iwantstudy.bean.HomeCommonBean;
import com.sh.iwantstudy.bean.IfShowTaskBean;
import com.sh.iwantstudy.bean.LiveCommonBean;
import com.sh.iwantstudy.bean.LiveUseStateBean;
import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.bean.MapData;
import com.sh.iwantstudy.bean.MatchChatBean;
import com.sh.iwantstudy.bean.MatchGroupBean;
import com.sh.iwantstudy.bean.MatchNewBean;
import com.sh.iwantstudy.bean.MatchNewsBean;
import com.sh.iwantstudy.bean.MatchPlanBean;
import com.sh.iwantstudy.bean.MatchProgressBean;
import com.sh.iwantstudy.bean.MatchScreenContentBean;
import com.sh.iwantstudy.bean.MatchStageBean;
import com.sh.iwantstudy.bean.MineActivityBean;
import com.sh.iwantstudy.bean.MineMatchApplyBean;
import com.sh.iwantstudy.bean.MineMatchBean;
import com.sh.iwantstudy.bean.MineMatchNewBean;
import com.sh.iwantstudy.bean.MineResultBean;
import com.sh.iwantstudy.bean.OrderPreBean;
import com.sh.iwantstudy.bean.OrgNoticeBean;
import com.sh.iwantstudy.bean.RecommendBrandBean;
import com.sh.iwantstudy.bean.RelationShipNumBean;
import com.sh.iwantstudy.bean.RelationshipBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.RxApplyItemBean;
import com.sh.iwantstudy.bean.RxApplyItemVerifyBean;
import com.sh.iwantstudy.bean.ScoreCommonBean;
import com.sh.iwantstudy.bean.SearchDetailBean;
import com.sh.iwantstudy.bean.SearchResultBean;
import com.sh.iwantstudy.bean.ShopBean;
import com.sh.iwantstudy.bean.SignUpStateBean;
import com.sh.iwantstudy.bean.SigninBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.SimpleTagsBean;
import com.sh.iwantstudy.bean.SimpleUrlBean;
import com.sh.iwantstudy.bean.SpecialColumnBean;
import com.sh.iwantstudy.bean.SpecialPayBean;
import com.sh.iwantstudy.bean.SpecialPayOrderBean;
import com.sh.iwantstudy.bean.TBShopBean;
import com.sh.iwantstudy.bean.TagListBean;
import com.sh.iwantstudy.bean.TagsBean;
import com.sh.iwantstudy.bean.TeamItemUserBean;
import com.sh.iwantstudy.bean.TopicCommonBean;
import com.sh.iwantstudy.bean.TopicLabelCommonBean;
import com.sh.iwantstudy.bean.UploadRTMPBean;
import com.sh.iwantstudy.bean.UserBean;
import com.sh.iwantstudy.bean.UserDetailBean;
import com.sh.iwantstudy.bean.UserOrderBean;
import com.sh.iwantstudy.bean.VerifyBean;
import com.sh.iwantstudy.bean.WeChatBean;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.YouzanResultBean;
import com.sh.iwantstudy.bean.originapp.QiNiuResultBean;
import com.sh.iwantstudy.bean.originapp.TagsAllBean;
import com.sh.iwantstudy.bean.upload.RxBlogSaveBean;
import com.sh.iwantstudy.bean.upload.RxGeneralBean;
import com.sh.iwantstudy.bean.upload.RxGiveBean;
import com.sh.iwantstudy.bean.upload.RxGiveStateBean;
import com.sh.iwantstudy.bean.upload.RxGroupBean;
import com.sh.iwantstudy.bean.upload.RxOrderBean;
import com.sh.iwantstudy.bean.upload.RxOrderInfoBean;
import com.sh.iwantstudy.bean.upload.RxOrderPayNotifyBean;
import com.sh.iwantstudy.bean.upload.RxOrderPreBean;
import com.sh.iwantstudy.bean.upload.UploadPublishParams;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.bean.upload.UploadVoteParams;
import com.sh.iwantstudy.bean.upload.UploadWorkVote;
import com.sh.iwantstudy.bean.upload.UploadYouzanBody;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.contract.platformlogin.RxOtherLoginBean;
import com.sh.iwantstudy.contract.uicodelogin.RXCodeLoginBean;
import com.sh.iwantstudy.contract.uicodelogin.RXLoginCodeBean;
import com.sh.iwantstudy.contract.uilogin.RxPwdLoginBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface ApiService {

    //用户认证状态
    @GET("users/{user_number}/verify")
    Observable<ResultBean<List<VerifyBean>>> getVerifyState(@Path("user_number") String userId,
                                                            @Query("platform") String platform,
                                                            @Query("version") String version);

    //获取登录验证码
    @POST("users/login_code")
    Observable<ResultBean<Object>> getLoginCode(@Body RXLoginCodeBean rxLoginCodeBean,
                                                @Query("platform") String platform,
                                                @Query("version") String version);

    //密码登录 (declaration added: rxmvp/login/RxLoginModel calls it)
    @POST("users/newLogin")
    Observable<UserLoginBean> login(@Body RxUploadBean body);

    //扫码登录
    @POST("users/scan_login")
    Observable<ResultBean<Object>> scanLogin(@Body RxScanLoginBean rxScanLoginBean,
                                             @Query("platform") String platform,
                                             @Query("version") String version);

    /**
     * Sends a GET to account/checkReleaseState, and the payload is a LiveUseStateBean. The token
     * is an ordinary query value, not a header. If a caller passes a null token, Retrofit leaves
     * the token key out of the URL rather than sending an empty value, so the server receives the
     * request as coming from no user.
     */
    @GET("account/checkReleaseState")
    Observable<ResultBean<LiveUseStateBean>> checkReleaseState(@Query("token") String token,
                                                               @Query("platform") String platform,
                                                               @Query("version") String version);

    //直播：开启直播
    @POST("live/broadcase/beginLive")
    Observable<ResultBean<LiveCommonBean>> beginLive(@Body LiveInfoBean body,
                                                     @Query("token") String token,
                                                     @Query("platform") String platform,
                                                     @Query("version") String version);


    //直播：关闭直播
    @GET("live/broadcase/closeLive")
    Observable<ResultBean> closeLive(@Query("id") long id,
                                     @Query("token") String token,
                                     @Query("platform") String platform,
                                     @Query("version") String version);

    //直播：观看直播
    @GET("live/broadcase/playLive")
    Observable<ResultBean<LiveCommonBean>> playLive(@Query("number") String number,
                                                    @Query("token") String token,
                                                    @Query("platform") String platform,
                                                    @Query("version") String version);

    //直播：观看直播状态查询
    @GET("live/broadcase/playLiveState")
    Observable<ResultBean<LiveCommonBean>> playLiveState(@Query("number") String number,
                                                         @Query("platform") String platform,
                                                         @Query("version") String version);

    //用token登录
    @POST("users/transAccount")
    Observable<ResultBean<LoginBean>> transAccount(@Query("token") String token,
                                                   @Query("platform") String platform,
                                                   @Query("version") String version);

    //直播：获取推流地址
    @GET("live/rtmp/address")
    Observable<ResultBean<UploadRTMPBean>> getLiveRTMPAddress(@QueryMap Map<String, String> options);

    //首页综合排行
    @GET("index/blog/evaluate/rank")
    Observable<ResultBean<List<HomePageCommonBean>>> getComprehensiveRank(@QueryMap Map<String, String> params);

    @GET("index/blog/evaluate/voteList")
    Observable<ResultBean<List<HomePageCommonBean>>> getVoteList(@QueryMap Map<String, String> params, @Query("type") String type,
                                                                 @Query("page") int page, @Query("size") int size, @Query("platform") String platform,
                                                                 @Query("version") String version);

    //按位置获取广告
    @GET("advert/findByPosition")
    Observable<ResultBean<List<BannerBean>>> getCommonBannerV2(@QueryMap Map<String, String> params);

    //机构的比赛组
    @GET("users/{user_number}/evaluateGroups")
    Observable<MineResultBean<HomeCommonBean>> getOrgMatch(@Path("user_number") String userNumber,
                                                           @Query("token") String token, @Query("page") int page, @Query("size") int size,
                                                           @Query("platform") String platform,
                                                           @Query("version") String version);

    /**
     * Sends a GET to evaluate/findRecommend and wraps the result as a MineResultBean of UserBean.
     * Filters go in the query map, while paging goes in the explicit page and size ints. With
     * params holding a single entry k=v, page 1 and size 10, the URL becomes
     * evaluate/findRecommend?k=v&page=1&size=10&platform=…&version=…, because map entries are
     * written before the fixed parameters. The map must not contain null keys or null values, or
     * Retrofit throws while building the request.
     */
    @GET("evaluate/findRecommend")
    Observable<MineResultBean<UserBean>> getRecommendUnion(@QueryMap Map<String, String> params,
                                                           @Query("page") int page, @Query("size") int size,
                                                           @Query("platform") String platform,
                                                           @Query("version") String version);

    //总排行
    @GET("blogs/evaluate/{evaluate_id}/rank")
    Observable<MineResultBean<HomeCommonBean>> getTotalRank(@Path("evaluate_id") String evaluateId,
                                                            @Query("token") String token,
                                                            @Query("page") int page, @Query("size") int size,
                                                            @Query("platform") String platform,
                                                            @Query("version") String version);

    //总分排行
    @GET("blogs/evaluate/{evaluate_id}/grade")
    Observable<MineResultBean<HomeCommonBean>> getTotalGradeRank(@Path("evaluate_id") String evaluateId,
                                                                 @Query("token") String token,
                                                                 @Query("page") int page, @Query("size") int size,
                                                                 @Query("platform") String platform,
                                                                 @Query("version") String version);

    //评委排行
    @GET("blogs/evaluate/{evaluate_id}/rank/jury")
    Observable<MineResultBean<HomeCommonBean>> getJuryRank(@Path("evaluate_id") String evaluateId,
                                                           @Query("token") String token,
                                                           @Query("page") int page, @Query("size") int size,
                                                           @Query("platform") String platform,
                                                           @Query("version") String version);

    //评委评分排行
    @GET("blogs/evaluate/{evaluate_id}/grade/jury")
    Observable<MineResultBean<HomeCommonBean>> getJuryGradeRank(@Path("evaluate_id") String evaluateId,
                                                                @Query("token") String token,
                                                                @Query("page") int page, @Query("size") int size,
                                                                @Query("platform") String platform,
                                                                @Query("version") String version);

    //月排行
    @GET("blogs/evaluate/{evaluate_id}/rank/month")
    Observable<MineResultBean<HomeCommonBean>> getMonthRank(@Path("evaluate_id") String evaluateId,
                                                            @Query("token") String token,
                                                            @Query("page") int page, @Query("size") int size,
                                                            @Query("platform") String platform,
                                                            @Query("version") String version);

    //月成绩排行
    @GET("blogs/evaluate/{evaluate_id}/grade/month")
    Observable<MineResultBean<HomeCommonBean>> getMonthGradeRank(@Path("evaluate_id") String evaluateId,
                                                                 @Query("token") String token,
                                                                 @Query("page") int page, @Query("size") int size,
                                                                 @Query("platform") String platform,
                                                                 @Query("version") String version);

    //周排行
    @GET("blogs/evaluate/{evaluate_id}/rank/week")
    Observable<MineResultBean<HomeCommonBean>> getWeekRank(@Path("evaluate_id") String evaluateId,
                                                           @Query("token") String token,
                                                           @Query("page") int page, @Query("size") int size,
                                                           @Query("platform") String platform,
                                                           @Query("version") String version);

    //周成绩排行
    @GET("blogs/evaluate/{evaluate_id}/grade/week")
    Observable<MineResultBean<HomeCommonBean>> getWeekGradeRank(@Path("evaluate_id") String evaluateId,
                                                                @Query("token") String token,
                                                                @Query("page") int page, @Query("size") int size,
                                                                @Query("platform") String platform,
                                                                @Query("version") String version);

    //品牌推荐
    @GET("userdetails/{user_number}/brandRecommend")
    Observable<MineResultBean<RecommendBrandBean>> getBrandRecommend(@Path("user_number") String userNumber,
                                                                     @Query("token") String token,
                                                                     @Query("page") int page, @Query("size") int size,
                                                                     @Query("platform") String platform,
                                                                     @Query("version") String version);


    //比赛的商品列表
    @GET("evaluates/{evaluate_id}/commoditys")
    Observable<MineResultBean<CommodityBean>> getCommodities(@Path("evaluate_id") String evaluateId,
                                                             @Query("token") String token,
                                                             @Query("page") int page, @Query("size") int size,
                                                             @Query("platform") String platform,
                                                             @Query("version") String version);


    //商品下单
    @POST("commodity/evaluate/saveOrderOneShop")
    Observable<ResultBean<CommodityOrderResultBean>> saveOrderOneShop(@Body RxCommodityOrderBean body,
                                                                      @Query("token") String token,
                                                                      @Query("platform") String platform,
                                                                      @Query("version") String version);

    //根据订单号查询商品订单
    @GET("orders/findByOrderNo")
    Observable<ResultBean<CommodityOrderResultBean>> getCommodityResult(@Query("orderNo") String orderNo,
                                                                        @Query("token") String token,
                                                                        @Query("platform") String platform,
                                                                        @Query("version") String version);

    //商品列表
    @GET("commodity/evaluate/list")
    Observable<MineResultBean<CommodityBean>> getCommoditiesNew(@QueryMap Map<String, String> params,
                                                                @Query("platform") String platform,
                                                                @Query("version") String version);

    //商品详情
    @GET("commodity/evaluate/findById")
    Observable<ResultBean<CommodityBean>> getCommodityDetail(@Query("commodityId") long commodityId,
                                                             @Query("token") String token,
                                                             @Query("platform") String platform,
                                                             @Query("version") String version);


    //我的商品购买记录
    @GET("orders/list")
    Observable<MineResultBean<CommodityOrderResultBean>> getMineCommodityList(@Query("token") String token,
                                                                              @Query("page") int page, @Query("size") int size,
                                                                              @Query("platform") String platform,
                                                                              @Query("version") String version);

    //用户动态
    @GET("blogs/user/{user_id}/dongtai")
    Observable<MineResultBean<HomeCommonBean>> getDynamic(@Path("user_id") String userId,
                                                          @Query("token") String token,
                                                          @Query("page") int page, @Query("size") int size,
                                                          @Query("platform") String platform,
                                                          @Query("version") String version);

    //用户点评
    @GET("blogs/user/{user_id}/dianpinged")
    Observable<MineResultBean<HomeCommonBean>> getDianping(@Path("user_id") String userId,
                                                           @Query("token") String token,
                                                           @Query("page") int page, @Query("size") int size,
                                                           @Query("platform") String platform,
                                                           @Query("version") String version);

    //用户帖子
    @GET("blogs/user/{user_id}/tiezi")
    Observable<MineResultBean<HomeCommonBean>> getTZ(@Path("user_id") String userId,
                                                     @Query("token") String token,
                                                     @Query("page") int page, @Query("size") int size,
                                                     @Query("platform") String platform,
                                                     @Query("version") String version);

    //用户作品集
    @GET("users/{user_id}/zuopinjis")
    Observable<MineResultBean<HomeCommonBean>> getZPJ(@Path("user_id") String userId,
                                                      @Query("token") String token,
                                                      @Query("page") int page, @Query("size") int size,
                                                      @Query("platform") String platform,
                                                      @Query("version") String version);

    /**
     * Has the same parameter shape as getVoteList but targets index/blog/evaluate/gradeList, and
     * it returns a plain List of HomePageCommonBean inside a ResultBean rather than a
     * MineResultBean. The query map entries come first in the URL, then type, page, size, platform
     * and version in declaration order. Putting page or size in the map as well as in the fixed
     * arguments sends that key twice. The int arguments are always sent, while a null type is left
     * out of the URL.
     */
    @GET("index/blog/evaluate/gradeList")
    Observable<ResultBean<List<HomePageCommonBean>>> getGradeList(@QueryMap Map<String, String> params,
                                                                  @Query("type") String type,
                                                                  @Query("page") int page, @Query("size") int size,
                                                                  @Query("platform") String platform,
                                                                  @Query("version") String version);

    //作品筛选
    @GET("index/blog/evaluate/workPage")
    Observable<ResultBean<MatchScreenContentBean>> getScreenWork(@QueryMap Map<String, String> params);

    //获取标签下的二级标签
    @GET("l2tags/label/{label_id}")
    Observable<ResultBean<List<TagsBean>>> getLabel2Tags(@Path("label_id") long labelId,
                                                         @Query("platform") String platform,
                                                         @Query("version") String version);

    //获取一级标签
    @GET("l1tags")
    Observable<ResultBean<TagListBean>> getL1Tag(@Query("platform") String platform,
                                                 @Query("version") String version);

    //获取全部标签
    @GET("tags")
    Observable<ResultBean<SimpleTagsBean>> getAllTags(@Query("token") String token,
                                                      @Query("platform") String platform,
                                                      @Query("version") String version);

    //活动记录
    @GET("activitys/user/{user_number}/page")
    Observable<MineResultBean<MineActivityBean>> getMineActivity(@Path("user_number") String userId,
                                                                 @Query("page") int page, @Query("size") int size,
                                                                 @Query("platform") String platform,
                                                                 @Query("version") String version);

    //用户基本资料
    @GET("users/{user_number}/userdetail")
    Observable<ResultBean<UserDetailBean>> getUserDetail(@Path("user_number") String userId,
                                                         @Query("platform") String platform,
                                                         @Query("version") String version);

    //用户基本资料提交
    @POST("userdetails/my")
    Observable<ResultBean> setUserDetail(@Body OrgPicBean body,
                                         @Query("token") String token,
                                         @Query("platform") String platform,
                                         @Query("version") String version);

    //我的比赛
    @GET("users/{user_number}/evaluate")
    Observable<MineResultBean<MineActivityBean>> getMineMatch(@Path("user_number") String userId,
                                                              @Query("page") int page, @Query("size") int size,
                                                              @Query("platform") String platform,
                                                              @Query("version") String version);

    //验证码登录
    @POST("account/codeLogin")
    Observable<ResultBean<LoginBean>> codeLogin(@Body RXCodeLoginBean rxCodeLoginBean,
                                                @Query("platform") String platform,
                                                @Query("version") String version);

    //单独搜索比赛
    @GET("index/search")
    Observable<ResultBean<List<MatchNewBean>>> getSearchOnlyMatch(@Query("token") String token,
                                                                  @Query("query") String query,
                                                                  @Query("type") String type,
                                                                  @Query("page") int page, @Query("size") int size,
                                                                  @Query("platform") String platform,
                                                                  @Query("version") String version);

    //老师列表
    @GET("userdetails/teacher")
    Observable<MineResultBean<HomeCommonBean>> getFindTeacher(@Query("token") String token,
                                                              @Query("page") int page, @Query("size") int size,
                                                              @Query("platform") String platform,
                                                              @Query("version") String version);

    //按标签的老师列表
    @GET("userdetails/teacher/{tagId}")
    Observable<MineResultBean<HomeCommonBean>> getFindTeacherWithTag(@Path("tagId") String tagId,
                                                                      @Query("token") String token,
                                                                      @Query("page") int page, @Query("size") int size,
                                                                      @Query("platform") String platform,
                                                                      @Query("version") String version);

    //机构列表
    @GET("userdetails/org")
    Observable<MineResultBean<UserDetailBean>> getFindOrg(@Query("token") String token,
                                                          @Query("page") int page, @Query("size") int size,
                                                          @Query("platform") String platform,
                                                          @Query("version") String version);

    //专题列表
    @GET("blogpools/zhuanti")
    Observable<ResultBean<List<ArticleNewBean>>> getFindArticle(@Query("token") String token,
                                                                @Query("page") int page, @Query("size") int size,
                                                                @Query("platform") String platform,
                                                                @Query("version") String version);

    //比赛列表
    @GET("blogpools/kaoji")
    Observable<ResultBean<List<MatchNewBean>>> getFindMatch(@Query("token") String token,
                                                            @Query("page") int page, @Query("size") int size,
                                                            @Query("platform") String platform,
                                                            @Query("version") String version);

    //机构的全部比赛
    @GET("users/{user_number}/evaluateGroupsAndEvaluates")
    Observable<MineResultBean<HomeCommonBean>> getOrgAllMatch(@Path("user_number") String orgUserNumber,
                                                              @Query("token") String token,
                                                              @Query("page") int page, @Query("size") int size,
                                                              @Query("platform") String platform,
                                                              @Query("version") String version);

    //机构协助的比赛
    @GET("users/{user_number}/evaluateGroupsAndEvaluates/assist")
    Observable<MineResultBean<HomeCommonBean>> getOrgAssistsMatch(@Path("user_number") String orgUserNumber,
                                                                  @Query("token") String token,
                                                                  @Query("page") int page, @Query("size") int size,
                                                                  @Query("platform") String platform,
                                                                  @Query("version") String version);

    //机构的参考作品
    @GET("users/{user_number}/reference_works")
    Observable<MineResultBean<HomeCommonBean>> getOrgReferenceWork(@Path("user_number") String orgUserNumber,
                                                                   @Query("token") String token,
                                                                   @Query("page") int page, @Query("size") int size,
                                                                   @Query("platform") String platform,
                                                                   @Query("version") String version);

    //机构的参考作品
    @GET("index/blog/org/refWork")
    Observable<ResultBean<List<HomePageCommonBean>>> getOrgReferenceWorkN(@Query("userNumber") String orgUserNumber,
                                                                           @Query("token") String token,
                                                                           @Query("page") int page, @Query("size") int size,
                                                                           @Query("platform") String platform,
                                                                           @Query("version") String version);

    //获取全部标签
    @GET("tag/findAll")
    Observable<ResultBean<List<TagsAllBean>>> getTagsAllList(@QueryMap Map<String, String> options);

    //获取用户的专栏
    @GET("special/findByUserId")
    Observable<MineResultBean<SpecialColumnBean>> getSpecialColumnData(@QueryMap Map<String, String> options);

    //根据子文章获取所属专栏
    @GET("special/findBlogBySonBlogId")
    Observable<ResultBean<List<SpecialColumnBean>>> getFindBlogBySonBlogId(@QueryMap Map<String, String> options);

    //根据blogId查询团队用户
    @GET("evaluate/findTeamUserByBlogId")
    Observable<MineResultBean<UserBean>> findTeamUserByBlogId(@Query("blogId") long blogId,
                                                              @Query("platform") String platform,
                                                              @Query("version") String version);

    //比赛的报名用户列表
    @GET("evaluate/group/findApplyByEvaluateId")
    Observable<MineResultBean<ApplyUserBean>> getApplyList(@Query("evaluateId") long evaluateId, @Query("state") String state,
                                                           @Query("token") String token,
                                                           @Query("page") int page, @Query("size") int size,
                                                           @Query("platform") String platform,
                                                           @Query("version") String version);

    //比赛的评委列表
    @GET("evaluate/findJuryByEvaluateId")
    Observable<MineResultBean<UserBean>> getJury(@QueryMap Map<String, String> options,
                                                 @Query("page") int page, @Query("size") int size,
                                                 @Query("platform") String platform,
                                                 @Query("version") String version);

    //订单获取
    @GET("orders/myOrders")
    Observable<MineResultBean<UserOrderBean>> getUserOrder(@QueryMap Map<String, String> options);


    //是否显示任务
    @GET("users/task")
    Observable<ResultBean<IfShowTaskBean>> ifShowTask(@Query("token") String token,
                                                      @Query("platform") String platform,
                                                      @Query("version") String version);

    /**
     * Sends a GET to evaluate/findFirstEvaluates, with all filters supplied through the options
     * map and only platform and version fixed. The payload is a List of MineMatchNewBean. Retrofit
     * writes each map entry as its own query parameter, so the endpoint sees exactly the keys the
     * caller puts in the map. A null key or null value in the map makes Retrofit throw
     * IllegalArgumentException, so optional filters have to be left out of the map rather than set
     * to null.
     */
    @GET("evaluate/findFirstEvaluates")
    Observable<ResultBean<List<MineMatchNewBean>>> getFirstEvaluates(@QueryMap Map<String, String> options,
                                                                     @Query("platform") String platform,
                                                                     @Query("version") String version);

    //获取融云IM的token
    @GET("users/{user_number}/IMToken")
    Observable<ResultBean<String>> getRongIMToken(@Path("user_number") String userId, @Query("token") String token,
                                                  @Query("platform") String platform,
                                                  @Query("version") String version);

    //有赞登录
    @POST("account/account2Youzan")
    Observable<ResultBean<YouzanResultBean>> postYouzanLoginInfo(@Body UploadYouzanBody jsonBody, @QueryMap Map<String, String> options);

    //获取uploadToken
    @GET("uploadToken")
    Observable<ResultBean<String>> getUploadToken(@Query("token") String token, @Query("platform") String platform,
                                                  @Query("version") String version);

    //删除关注
    @DELETE("follows/{targetId}")
    Observable<ResultBean<RelationshipBean>> deleteFollow(@Path("targetId") String targetId, @Query("token") String token,
                                                          @Query("platform") String platform,
                                                          @Query("version") String version);

    //上传文件的token获取
    @GET("upload/token")
    Observable<ResultBean<QiNiuResultBean>> getQiNiuUploadToken(@QueryMap Map<String, String> options);

    //增加积分
    @POST("points/me{type}")
    Observable<ResultBean<AddScoreBean>> addScore(@Path("type") String type,
                                                  @Query("token") String token,
                                                  @Query("platform") String platform,
                                                  @Query("version") String version);

    //积分明细
    @GET("points/me")
    Observable<MineResultBean<ScoreCommonBean>> getScoreDetail(@Query("token") String token,
                                                               @Query("page") int page, @Query("size") int size,
                                                               @Query("platform") String platform,
                                                               @Query("version") String version);

    //按位置获取广告
    @GET("advert/position")
    Observable<ResultBean<List<BannerBean>>> getAdvert(@Query("position") String position,
                                                       @Query("platform") String platform,
                                                       @Query("version") String version);

    //查询报名的用户
    @GET("evaluate/findApply")
    Observable<MineResultBean<UserBean>> getSignUpList(@QueryMap Map<String, String> options,
                                                       @Query("page") int page, @Query("size") int size,
                                                       @Query("platform") String platform,
                                                       @Query("version") String version);

    //检查是否签到
    @GET("users/{user_number}/qiandao/info")
    Observable<ResultBean<SigninBean>> getSignState(@Path("user_number") String userId,
                                                    @Query("platform") String platform,
                                                    @Query("version") String version);

    //签到
    @POST("qiandao")
    Observable<ResultBean<AddScoreBean>> signIn(@Query("token") String token,
                                                @Query("platform") String platform,
                                                @Query("version") String version);

    //广告详情
    @GET("Ad/{ad_id}")
    Observable<ResultBean<BannerBean>> getAdDetail(@Path("ad_id") long adId, @Query("token") String token,
                                                   @Query("platform") String platform,
                                                   @Query("version") String version);

    //获取发现页的banner
    @GET("Ad/fx_top")
    Observable<ResultBean<List<BannerBean>>> getFindAd(@Query("platform") String platform,
                                                       @Query("version") String version);

    /**
     * Sends a GET to Ad/blog_main, passing the eId string as a query value, and returns a List of
     * BannerBean. If eId is null, Retrofit drops the eId key entirely instead of sending an empty
     * value, so the server receives the request with no eId. No token is sent, so the result does
     * not depend on who is signed in.
     */
    @GET("Ad/blog_main")
    Observable<ResultBean<List<BannerBean>>> getBlogAd(@Query("eId") String eId,
                                                       @Query("platform") String platform,
                                                       @Query("version") String version);

    //获取标签轮播图
    @GET("Ad/label_top/{label_id}")
    Observable<ResultBean<List<BannerBean>>> getLabelAd(@Path("label_id") long labelId, @Query("platform") String platform,
                                                        @Query("version") String version);

    //提交广告点击
    @POST("Ad/{ad_id}/save")
    Observable<ResultBean> postAdOpenAdd(@Path("ad_id") long adId, @Query("token") String token,
                                         @Query("platform") String platform,
                                         @Query("version") String version);

    //获取话题页的banner
    @GET("Ad/topic_top/{topic_id}")
    Observable<ResultBean<List<BannerBean>>> getTopicAd(@Path("topic_id") long topicId, @Query("platform") String platform,
                                                        @Query("version") String version);

    /**
     * Reads Ad/topic_second_top/{topic_id}, a separate path from getTopicAd's
     * Ad/topic_top/{topic_id}, even though both take the same arguments and return the same List
     * of BannerBean. Callers must choose the method that matches the banner slot they want to
     * show. The topic id is a primitive long, so it is always written into the path and can never
     * be null.
     */
    @GET("Ad/topic_second_top/{topic_id}")
    Observable<ResultBean<List<BannerBean>>> getTopicNotice(@Path("topic_id") long topicId, @Query("platform") String platform,
                                                            @Query("version") String version);

    //机构公告
    @GET("orgNotice")
    Observable<ResultBean<List<OrgNoticeBean>>> getOrgNotice(@Query("token") String token, @Query("platform") String platform,
                                                             @Query("version") String version);

    //关注标签
    @POST("tag/label/follow")
    Observable<ResultBean<Boolean>> postLabelFollow(@Body RxLabelId rxId, @Query("token") String token,
                                                    @Query("platform") String platform,
                                                    @Query("version") String version);

    //检测是否关注
    @POST("ifFollow/{targetId}")
    Observable<ResultBean<Boolean>> postIfFollow(@Path("targetId") String targetId, @Query("token") String token,
                                                 @Query("platform") String platform,
                                                 @Query("version") String version);

    //关注用户
    @POST("follows")
    Observable<ResultBean<List<RelationshipBean>>> postFollow(@Body RxFollowBean rxId, @Query("token") String token,
                                                              @Query("platform") String platform,
                                                              @Query("version") String version);

    //热门话题
    @GET("topics/hot_top")
    Observable<ResultBean<List<TopicCommonBean>>> getHotTopicRecommend(@Query("token") String token,
                                                                       @Query("platform") String platform,
                                                                       @Query("version") String version);

    //获取话题导读
    @GET("topics/{topic_id}")
    Observable<ResultBean<TopicCommonBean>> getTopicDescription(@Path("topic_id") long topicId, @Query("token") String token,
                                                                @Query("platform") String platform,
                                                                @Query("version") String version);

    //话题关注
    @POST("topics/{topic_id}/follow")
    Observable<ResultBean<SimpleIdBean>> postTopicFollow(@Path("topic_id") long topicId, @Query("token") String token,
                                                         @Query("platform") String platform,
                                                         @Query("version") String version);

    //话题关注取消
    @DELETE("topicfollows/{topic_follow_id}")
    Observable<ResultBean> deleteTopicFollow(@Path("topic_follow_id") long topicFollowId, @Query("token") String token,
                                             @Query("platform") String platform,
                                             @Query("version") String version);

    //话题下的作品
    @GET("index/blog/topic/work")
    Observable<ResultBean<List<HomePageCommonBean>>> getTopicList(@Query("topicId") long topicId, @Query("token") String token,
                                                                   @Query("page") int page, @Query("size") int size,
                                                                   @Query("platform") String platform,
                                                                   @Query("version") String version);

    //标签下的作品
    @GET("index/blog/label/work")
    Observable<ResultBean<List<HomePageCommonBean>>> getLabelList(@Query("labelId") long labelId, @Query("token") String token,
                                                                  @Query("page") int page, @Query("size") int size,
                                                                  @Query("platform") String platform,
                                                                  @Query("version") String version);

    //学习圈
    @GET("index/blog/study/work")
    Observable<ResultBean<List<HomePageCommonBean>>> getTZN(@Query("userNumber") String userNumber, @Query("token") String token,
                                                            @Query("page") int page, @Query("size") int size,
                                                            @Query("platform") String platform,
                                                            @Query("version") String version);

    //老师点评的作品
    @GET("index/blog/teacher/commentWork")
    Observable<ResultBean<List<HomePageCommonBean>>> getDPN(@Query("userNumber") String userNumber, @Query("token") String token,
                                                            @Query("page") int page, @Query("size") int size,
                                                            @Query("platform") String platform,
                                                            @Query("version") String version);

    //老师的作品
    @GET("index/blog/teacher/work")
    Observable<ResultBean<List<HomePageCommonBean>>> getDynamicN(@Query("userNumber") String userNumber, @Query("token") String token,
                                                                 @Query("page") int page, @Query("size") int size,
                                                                 @Query("platform") String platform,
                                                                 @Query("version") String version);

    //用户的比赛信息
    @GET("blogs/user/{user_number}/bisaiinfo")
    Observable<ResultBean<List<MatchNewBean>>> getEvaluateAward(@Path("user_number") String userNumber, @Query("token") String token,
                                                                @Query("page") int page, @Query("size") int size,
                                                                @Query("platform") String platform,
                                                                @Query("version") String version);

    //比赛热门作品
    @GET("evaluates/{evaluate_id}/works/hot")
    Observable<MineResultBean<HomeCommonBean>> getWorkHot(@Path("evaluate_id") String evaluateId, @Query("token") String token,
                                                          @Query("page") int page, @Query("size") int size,
                                                          @Query("platform") String platform,
                                                          @Query("version") String version);

    //比赛最新作品
    @GET("index/blog/evaluate/newWork")
    Observable<ResultBean<List<HomePageCommonBean>>> getWorkNew(@Query("evaluateId") String evaluateId, @Query("token") String token,
                                                                @Query("page") int page, @Query("size") int size,
                                                                @Query("platform") String platform,
                                                                @Query("version") String version);

    //获奖提醒
    @GET("prize/evaluate/warn")
    Observable<ResultBean<List<AwardRemindingBean>>> getAwardRemingingList(@QueryMap Map<String, String> options);

    //获取历史参赛作品
    @GET("evaluateapply/{evaluate_apply_id}/work")
    Observable<ResultBean<MineMatchBean>> getHistoryWorks(@Path("evaluate_apply_id") long evaluateApplyId, @Query("token") String token,
                                                          @Query("platform") String platform,
                                                          @Query("version") String version);

    /**
     * Sends a GET to evaluate/findTeamItemByUserNumber with evaluateId as a long and number and
     * token as strings, and returns a single TeamItemUserBean. Because evaluateId is primitive, it
     * is always present in the URL. If number or token is null, Retrofit omits that key, which
     * changes what the server is asked to look up rather than failing on the client side.
     */
    @GET("evaluate/findTeamItemByUserNumber")
    Observable<ResultBean<TeamItemUserBean>> getTeamItemByUser(@Query("evaluateId") long evaluateId, @Query("number") String number
            , @Query("token") String token,
                                                               @Query("platform") String platform,
                                                               @Query("version") String version);

    /**
     * Sends a GET to evaluate/findTeamItemUserByEvaluateId and returns a MineResultBean of
     * TeamItemUserBean, but it takes no page or size arguments and no token. Any paging therefore
     * follows the server's defaults. The name string acts as the filter: when name is null, the
     * name key is omitted and the request carries only evaluateId, platform and version.
     */
    @GET("evaluate/findTeamItemUserByEvaluateId")
    Observable<MineResultBean<TeamItemUserBean>> getTeamItemUserByEvaluateId(@Query("evaluateId") long evaluateId, @Query("name") String name,
                                                                             @Query("platform") String platform,
                                                                             @Query("version") String version);

    //微信支付
    @GET("orders/wxPay")
    Observable<ResultBean<WeChatBean>> getOrderSerialNumberInfo(@QueryMap Map<String, String> options);

    //报名状态查询
    @GET("users/evaluates/{evaluate_id}/singup")
    Observable<ResultBean<SignUpStateBean>> getMatchSignUp(@Path("evaluate_id") long evaluateId
            , @Query("token") String token,
                                                           @Query("platform") String platform,
                                                           @Query("version") String version);

    //比赛组信息
    @GET("evaluategroups/{evaluate_group_id}/infos")
    Observable<ResultBean<MatchGroupBean>> getMatchGroupInfo(@Path("evaluate_group_id") long groupId, @Query("token") String token,
                                                             @Query("platform") String platform,
                                                             @Query("version") String version);

    //比赛进程
    @GET("evaluate/remind")
    Observable<ResultBean<List<MatchProgressBean>>> getMatchProgress(@QueryMap Map<String, String> options);

    @GET("evaluate/findLastEvaluate")
    Observable<ResultBean<EvaluateNewBean>> getMatchSectionDetail(@QueryMap Map<String, String> options);

    //根据ID获取比赛详情
    @GET("evaluate/findById")
    Observable<ResultBean<EvaluateNewBean>> getEvaluatesById(@Query("evaluateId") long evaluateId,
                                                             @Query("token") String token,
                                                             @Query("platform") String platform,
                                                             @Query("version") String version);

    /**
     * Sends a GET to evaluate/applyPrice for one evaluation and returns a MatchPlanBean.
     * evaluateId is a primitive long, so it is always sent, and a value of 0 goes out literally as
     * evaluateId=0. The token is an ordinary query value: a null token drops the key, so the
     * server handles the request without a user.
     */
    @GET("evaluate/applyPrice")
    Observable<ResultBean<MatchPlanBean>> getMatchPlan(@Query("evaluateId") long evaluateId, @Query("token") String token,
                                                       @Query("platform") String platform,
                                                       @Query("version") String version);

    /**
     * Sends a GET to evaluate/group/findEvaluateByGroupId, taking a group id as a long together
     * with the token, and returns a single MatchStageBean rather than a list. The groupId is
     * always written into the query because it is a primitive, while a null token is omitted from
     * the URL.
     */
    @GET("evaluate/group/findEvaluateByGroupId")
    Observable<ResultBean<MatchStageBean>> getOrgMatchStage(@Query("groupId") long groupId, @Query("token") String token,
                                                            @Query("platform") String platform,
                                                            @Query("version") String version);

    //获取组的资讯
    @GET("evaluate/new/findByEvaluateGroupId")
    Observable<MineResultBean<MatchNewsBean>> getGroupNews(@Query("groupId") long groupId, @Query("page") int page, @Query("size") int size,
                                                           @Query("platform") String platform,
                                                           @Query("version") String version);

    //获取比赛的资讯
    @GET("evaluate/new/findByEvaluateId")
    Observable<MineResultBean<MatchNewsBean>> getMatchNews(@QueryMap Map<String, String> params,
                                                           @Query("platform") String platform,
                                                           @Query("version") String version);

    //资讯正文获取
    @GET("evaluate/new/findById")
    Observable<ResultBean<MatchNewsBean>> getNewsContent(@Query("newId") long newId, @Query("token") String token,
                                                         @Query("platform") String platform,
                                                         @Query("version") String version);

    //比赛报名
    @POST("evaluate/apply")
    Observable<ResultBean<GroupRegBean>> postGroupInfo(@Body RxGroupBean body, @QueryMap Map<String, String> options);

    //取消报名
    @POST("evaluate/applyCancel")
    Observable<ResultBean<GroupRegBean>> postGroupUserCancel(@Body RxOrderBean body, @QueryMap Map<String, String> options);

    //预支付
    @POST("order/prePay")
    Observable<ResultBean<OrderPreBean>> postOrderPrePay(@Body RxOrderPreBean body, @Query("token") String token,
                                                         @Query("platform") String platform,
                                                         @Query("version") String version);

    //报名详情
    @GET("evaluate/applyDetail")
    Observable<ResultBean<GroupRegBean>> getGroupReg(@QueryMap Map<String, String> options);

    //我的点赞
    @GET("blog_likes/me")
    Observable<MineResultBean<HomeCommonBean>> getNewsMyPointOfPraise(@QueryMap Map<String, String> options);

    //保存团队成员
    @POST("evaluate/saveTeamUser")
    Observable<ResultBean<GroupCommonInfoBean>> postGroupMemberInfo(@Body RxGroupBean body, @QueryMap Map<String, String> options);

    //移除团队成员
    @POST("evaluate/removeTeamUser")
    Observable<ResultBean<GroupCommonInfoBean>> deleteGroupMemberInfo(@Body RxGroupBean body, @QueryMap Map<String, String> options);

    //赠送详情
    @GET("gift/findByGiftReceiveId")
    Observable<ResultBean<GiveDetailBean>> getGiveDetail(@QueryMap Map<String, String> options);

    //赠送列表
    @GET("gift/findByUserIdAndState")
    Observable<MineResultBean<ColumnCatalogBean>> getGiveList(@QueryMap Map<String, String> options);

    //购买赠送
    @POST("gift/buy")
    Observable<ResultBean<SpecialPayOrderBean>> postCommonGive(@Body RxGiveBean body, @QueryMap Map<String, String> options);

    //更新赠送的领取状态
    @POST("gift/updateReceiveState")
    Observable<ResultBean<MapData>> updateGiveState(@Body RxGiveStateBean body, @QueryMap Map<String, String> options);

    //连续点赞
    @POST("blogs/{blog_id}/blog_hearts")
    Observable<ResultBean<HeartBean>> postContinuousPraise(@Path("blog_id") long blogId, @Body UploadScore score,
                                                           @Query("token") String token,
                                                           @Query("platform") String platform,
                                                           @Query("version") String version);

    //支付宝支付签名
    @POST("order/aliSign")
    Observable<ResultBean<String>> postAliSign(@Body RxOrderInfoBean body);

    //支付结果通知
    @POST("order/pay/notify")
    Observable<ResultBean<Boolean>> postOrderPayNotify(@Body RxOrderPayNotifyBean body);

    //专栏的支付接口
    @POST("special/buyOrder")
    Observable<ResultBean<SpecialPayOrderBean>> postSpecialOrder(@Body RxGeneralBean rxGeneralBean, @QueryMap Map<String, String> options);

    //查询专栏的详情
    @GET("special/findById")
    Observable<ResultBean<SpecialPayBean>> getSpecialFindById(@QueryMap Map<String, String> options);

    //查询专栏的子文章
    @GET("special/findSonBlogByBlogId")
    Observable<MineResultBean<ColumnCatalogBean>> getSpecialSonBlogByBlogId(@QueryMap Map<String, String> options);

    //投票
    @POST("vote/{vote_id}")
    Observable<ResultBean> postVoteResult(@Path("vote_id") long voteId, @Body UploadVoteParams params,
                                          @Query("token") String token,
                                          @Query("platform") String platform,
                                          @Query("version") String version);

    //提交评分
    @POST("blogs/{blog_id}/blog_grades")
    Observable<ResultBean<UploadScore>> postScoreToServer(@Path("blog_id") long blogId, @Body UploadScore score,
                                                          @Query("token") String token,
                                                          @Query("platform") String platform,
                                                          @Query("version") String version);

    //用户的店铺
    @GET("userdetails/{user_number}/shop")
    Observable<ResultBean<TBShopBean>> getShop(@Path("user_number") String userNumber, @Query("token") String token,
                                               @Query("platform") String platform,
                                               @Query("version") String version);

    //按关键字搜索用户
    @GET("userdetails/search")
    Observable<ResultBean<SearchResultBean>> getSearchResult(@Query("token") String token,
                                                             @Query("query") String query,
                                                             @Query("platform") String platform,
                                                             @Query("version") String version);

    //比赛详情
    @GET("users/evaluates/{evaluate_id}")
    Observable<ResultBean<EvaluateBean>> getMatchDetail(@Path("evaluate_id") String evaluateId, @Query("token") String token,
                                                        @Query("platform") String platform,
                                                        @Query("version") String version);

    //比赛的h5地址
    @GET("evaluates/{evaluate_id}/h5url")
    Observable<ResultBean<EvaluateBean>> getMatchUrl(@Path("evaluate_id") long evaluateId, @Query("token") String token,
                                                     @Query("platform") String platform,
                                                     @Query("version") String version);

    //申请发布权限
    @POST("account/releaseApply")
    Observable<ResultBean> postReleaseApply(@Body ReleaseApplyBean body,
                                            @Query("token") String token,
                                            @Query("platform") String platform,
                                            @Query("version") String version);

    //帮助说明
    @GET("helps/keys/{key}")
    Observable<ResultBean<String>> getHelps(@Path("key") String key,
                                            @Query("platform") String platform,
                                            @Query("version") String version);

    //用户认证接口
    @POST("verify/my")
    Observable<ResultBean> postVerify(@Body RxPostVerifyBean body,
                                      @Query("token") String token,
                                      @Query("platform") String platform,
                                      @Query("version") String version);

    //报名项目认证
    @POST("evaluate/applyVerfiy")
    Observable<ResultBean> applyItemVerify(@Body RxApplyItemVerifyBean body,
                                           @Query("token") String token,
                                           @Query("platform") String platform,
                                           @Query("version") String version);

    //获取机构的认证状态
    @GET("organization/find")
    Observable<ResultBean<CertificationOrgBean>> getOrgVerifyState(@Query("token") String token,
                                                                   @Query("platform") String platform,
                                                                   @Query("version") String version);

    //修改机构的认证信息
    @POST("organization/update")
    Observable<ResultBean> postOrgVerifyInfo(@Body RxOrgVerifyInfoBean body,
                                             @Query("token") String token,
                                             @Query("platform") String platform,
                                             @Query("version") String version);

    //修改机构的认证信息
    @POST("organization/update")
    Observable<ResultBean> postOrgVerify(@Body Object jsonBody,
                                         @Query("token") String token,
                                         @Query("platform") String platform,
                                         @Query("version") String version);

    //提交相册
    @POST("albums")
    Observable<ResultBean> postAlbum(@Body UploadPublishParams body,
                                     @Query("token") String token,
                                     @Query("platform") String platform,
                                     @Query("version") String version);

    //发布文章的接口
    @POST("blog/save")
    Observable<ResultBean<String>> postBlogSave(@Body RxBlogSaveBean body, @QueryMap Map<String, String> options);

    //删除相册
    @POST("albums/delete")
    Observable<ResultBean> postAlbumDelete(@Body UploadPublishParams body,
                                           @Query("token") String token,
                                           @Query("platform") String platform,
                                           @Query("version") String version);

    //提交机构相册接口
    @POST("org_albums")
    Observable<ResultBean> postOrgPics(@Body SimpleUrlBean body,
                                       @Query("token") String token,
                                       @Query("platform") String platform,
                                       @Query("version") String version);

    //获取机构相册的接口
    @GET("orgs/{user_number}/org_albums")
    Observable<ResultBean<SimpleUrlBean>> getOrgPics(@Path("user_number") String userNumber,
                                                     @Query("token") String token,
                                                     @Query("platform") String platform,
                                                     @Query("version") String version);

    //报名项目
    @POST("evaluate/applyItem")
    Observable<ResultBean> applyItem(@Body RxApplyItemBean body,
                                     @Query("token") String token,
                                     @Query("platform") String platform,
                                     @Query("version") String version);

    //版本检测
    @GET("versions")
    Observable<ResultBean> getVersion(@Query("platform") String platform,
                                      @Query("version") String version);

    //记录浏览
    @POST("users/{user_id}/looked")
    Observable<ResultBean<Object>> addLook(@Path("user_id") String userId,
                                           @Query("platform") String platform,
                                           @Query("version") String version);

    //作品投票
    @POST("index/blog/work/vote")
    Observable<ResultBean<WorkVoteBean>> blogVote(@Body UploadWorkVote body,
                                                  @Query("token") String token,
                                                  @Query("platform") String platform,
                                                  @Query("version") String version);

    //取消作品投票
    @DELETE("evaluates/blog/{vote_id}")
    Observable<ResultBean> deleteBlogVote(@Path("vote_id") long voteId,
                                          @Query("token") String token,
                                          @Query("platform") String platform,
                                          @Query("version") String version);

    //获取封面上传token
    @POST("coverUploadToken")
    Observable<ResultBean<String>> getCoverUploadToken(@Body RxGetUploadTokenBean body,
                                                       @Query("token") String token,
                                                       @Query("platform") String platform,
                                                       @Query("version") String version);

    //当前积分
    @GET("points/{user_number}/current")
    Observable<ResultBean<Integer>> getCurrentScore(@Path("user_number") String userNumber,
                                                    @Query("platform") String platform,
                                                    @Query("version") String version);

    //证书详情
    @GET("prize/evaluate/findById")
    Observable<ResultBean<DiplomaBean>> getDiplomaDetail(@Query("id") long id,
                                                         @Query("platform") String platform,
                                                         @Query("version") String version);

    //比赛推荐
    @GET("userdetails/{user_number}/evaluateRecommend")
    Observable<MineResultBean<MineActivityBean>> getEvaluateRecommend(@Path("user_number") String userNumber,
                                                                      @Query("token") String token,
                                                                      @Query("page") int page, @Query("size") int size,
                                                                      @Query("platform") String platform,
                                                                      @Query("version") String version);

    //粉丝数
    @GET("users/{user_id}/relationshipMeNumber")
    Observable<ResultBean<String>> getFans(@Path("user_id") String userId,
                                           @Query("platform") String platform,
                                           @Query("version") String version);

    //比赛组的评委
    @GET("evaluate/group/findJuryByGroupId")
    Observable<MineResultBean<UserBean>> getGroupJury(@Query("groupId") long groupId,
                                                      @Query("token") String token,
                                                      @Query("platform") String platform,
                                                      @Query("version") String version);

    //比赛的IM群组
    @GET("evaluates/{evaluate_id}/IMGroup")
    Observable<ResultBean<GroupRYBean>> getInIMGroup(@Path("evaluate_id") long evaluateId,
                                                     @Query("token") String token,
                                                     @Query("platform") String platform,
                                                     @Query("version") String version);

    //创建IM群组
    @POST("im/group/created")
    Observable<ResultBean<GroupRYBean>> getInIMGroupNew(@Body RxInIMGroupBean body,
                                                        @Query("token") String token,
                                                        @Query("platform") String platform,
                                                        @Query("version") String version);

    /**
     * Sends a GET to users/blogs/kaoji, a different path from getFindMatch's blogpools/kaoji, and
     * wraps the result as a MineResultBean of MineActivityBean. Paging uses the explicit page and
     * size ints, which are always sent. The user is identified only by the token query value, so a
     * null token makes Retrofit omit it and the request reaches the server with no user identity.
     */
    @GET("users/blogs/kaoji")
    Observable<MineResultBean<MineActivityBean>> getKaojiList(@Query("token") String token,
                                                              @Query("page") int page, @Query("size") int size,
                                                              @Query("platform") String platform,
                                                              @Query("version") String version);

    //标签描述
    @GET("labels/{label_id}")
    Observable<ResultBean<TopicLabelCommonBean>> getLabelDescription(@Path("label_id") long labelId,
                                                                     @Query("token") String token,
                                                                     @Query("platform") String platform,
                                                                     @Query("version") String version);

    //浏览数
    @GET("users/{user_id}/looked")
    Observable<ResultBean<String>> getLooked(@Path("user_id") String userId,
                                             @Query("platform") String platform,
                                             @Query("version") String version);

    //比赛聊天列表
    @GET("evaluates/{evaluate_id}/chat")
    Observable<MineResultBean<MatchChatBean>> getMatchChatList(@Path("evaluate_id") String evaluateId,
                                                               @Query("token") String token,
                                                               @Query("page") int page, @Query("size") int size,
                                                               @Query("platform") String platform,
                                                               @Query("version") String version);

    //比赛组内我的作品
    @GET("index/blog/evaluate/group/myWork")
    Observable<ResultBean<List<HomePageCommonBean>>> getMatchGroupMyWork(@Query("egId") long egId,
                                                                         @Query("token") String token,
                                                                         @Query("page") int page, @Query("size") int size,
                                                                         @Query("platform") String platform,
                                                                         @Query("version") String version);

    //比赛组的h5地址
    @GET("evaluategroups/{evaluate_group_id}/h5url")
    Observable<ResultBean<MatchGroupBean>> getMatchGroupUrl(@Path("evaluate_group_id") long groupId,
                                                            @Query("token") String token,
                                                            @Query("platform") String platform,
                                                            @Query("version") String version);

    //比赛资讯
    @GET("evaluates/{evaluate_id}/news")
    Observable<MineResultBean<MatchNewsBean>> getMatchNews(@Path("evaluate_id") String evaluateId,
                                                           @Query("token") String token,
                                                           @Query("page") int page, @Query("size") int size,
                                                           @Query("platform") String platform,
                                                           @Query("version") String version);

    //比赛资讯和公告
    @GET("evaluates/{evaluate_id}/newsAndNotices")
    Observable<MineResultBean<MatchNewsBean>> getMatchNewsAndNotices(@Path("evaluate_id") String evaluateId,
                                                                     @Query("token") String token,
                                                                     @Query("page") int page, @Query("size") int size,
                                                                     @Query("platform") String platform,
                                                                     @Query("version") String version);

    //我报名的比赛
    @GET("evaluate/myApplyEvaluate")
    Observable<MineResultBean<MineMatchNewBean>> getMyApplyEvaluate(@Query("token") String token,
                                                                    @Query("page") int page, @Query("size") int size,
                                                                    @Query("platform") String platform,
                                                                    @Query("version") String version);

    //我点赞的作品
    @GET("index/blog/hearted/work")
    Observable<ResultBean<List<HomePageCommonBean>>> getMyHearted(@Query("userNumber") String userNumber,
                                                                  @Query("token") String token,
                                                                  @Query("page") int page, @Query("size") int size,
                                                                  @Query("platform") String platform,
                                                                  @Query("version") String version);

    //我的报名
    @GET("evaluate/myApply")
    Observable<MineResultBean<MineMatchApplyBean>> getMyMatchApply(@Query("evaluateId") long evaluateId,
                                                                   @Query("token") String token,
                                                                   @Query("page") int page, @Query("size") int size,
                                                                   @Query("platform") String platform,
                                                                   @Query("version") String version);

    //机构的比赛组
    @GET("evaluate/group/findByOrgUserId")
    Observable<MineResultBean<MatchNewBean>> getOrgMineMatch(@Query("token") String token,
                                                             @Query("page") int page, @Query("size") int size,
                                                             @Query("platform") String platform,
                                                             @Query("version") String version);

    //机构的店铺
    @GET("orgs/{user_id}/shop")
    Observable<ResultBean<List<ShopBean>>> getOrgShops(@Path("user_id") String userId,
                                                       @Query("token") String token,
                                                       @Query("platform") String platform,
                                                       @Query("version") String version);

    //比赛内的推荐搜索
    @GET("evaluates/{evaluate_id}/recommend/search")
    Observable<ResultBean<SearchResultBean>> getRecommendSearchResult(@Path("evaluate_id") String evaluateId,
                                                                      @Query("token") String token,
                                                                      @Query("query") String query,
                                                                      @Query("platform") String platform,
                                                                      @Query("version") String version);

    //关注和粉丝数
    @GET("userdetails/{user_id}/relationShipNumber")
    Observable<ResultBean<RelationShipNumBean>> getRelationShipNum(@Path("user_id") String userId,
                                                                   @Query("platform") String platform,
                                                                   @Query("version") String version);

    //单独搜索用户
    @GET("index/search")
    Observable<ResultBean<List<SearchDetailBean>>> getSearchOnlyUser(@Query("token") String token,
                                                                     @Query("query") String query,
                                                                     @Query("type") String type,
                                                                     @Query("page") int page, @Query("size") int size,
                                                                     @Query("platform") String platform,
                                                                     @Query("version") String version);

    //我的话题
    @GET("topics/my")
    Observable<ResultBean<List<TopicCommonBean>>> getTopicMine(@Query("token") String token,
                                                               @Query("page") int page, @Query("size") int size,
                                                               @Query("platform") String platform,
                                                               @Query("version") String version);

    //推荐话题
    @GET("topics/recommend")
    Observable<ResultBean<List<TopicCommonBean>>> getTopicRecommend(@Query("token") String token,
                                                                    @Query("page") int page, @Query("size") int size,
                                                                    @Query("platform") String platform,
                                                                    @Query("version") String version);

    //按标签的话题
    @GET("topics/tag/{tag_id}")
    Observable<ResultBean<List<TopicCommonBean>>> getTopicWithTag(@Path("tag_id") long tagId,
                                                                  @Query("token") String token,
                                                                  @Query("page") int page, @Query("size") int size,
                                                                  @Query("platform") String platform,
                                                                  @Query("version") String version);

    //用户相册
    @GET("users/{user_number}/albums")
    Observable<MineResultBean<HomeCommonBean>> getUserAlbum(@Path("user_number") String userNumber,
                                                            @Query("page") int page, @Query("size") int size,
                                                            @Query("platform") String platform,
                                                            @Query("version") String version);

    //用户的证书
    @GET("prize/evaluate/findByUserId")
    Observable<MineResultBean<DiplomaBean>> getUserDiploma(@Query("userId") String userId,
                                                           @Query("page") int page, @Query("size") int size,
                                                           @Query("platform") String platform,
                                                           @Query("version") String version);

    //订单详情
    @GET("orders/findById")
    Observable<ResultBean<UserOrderBean>> getUserOrderDetail(@Query("id") long id,
                                                             @Query("token") String token,
                                                             @Query("platform") String platform,
                                                             @Query("version") String version);

    //作品详情
    @GET("blogs/{content_id}/main")
    Observable<ResultBean<HomePageCommonBean>> getVoteContent(@Path("content_id") long contentId,
                                                              @Query("platform") String platform,
                                                              @Query("version") String version);

    //作品详情（已登录）
    @GET("users/blogs/{content_id}/main")
    Observable<ResultBean<HomePageCommonBean>> getVoteContentWithToken(@Path("content_id") long contentId,
                                                                       @Query("token") String token,
                                                                       @Query("platform") String platform,
                                                                       @Query("version") String version);

    //客服
    @GET("getWYXCustomerService")
    Observable<ResultBean<UserBean>> getWYXCustomerService(@Query("platform") String platform,
                                                           @Query("version") String version);

    //第三方登录
    @POST("account/otherLogin")
    Observable<ResultBean<LoginBean>> otherLogin(@Body RxOtherLoginBean body,
                                                 @Query("platform") String platform,
                                                 @Query("version") String version);

    //作品投票
    @POST("evaluates/blog/{blog_id}/vote")
    Observable<ResultBean<SimpleIdBean>> postBlogVote(@Path("blog_id") long blogId,
                                                      @Query("token") String token,
                                                      @Query("platform") String platform,
                                                      @Query("version") String version);

    //提交认证资料
    @POST("userdetails/my")
    Observable<ResultBean> postCertification(@Body RxCertificationBean body,
                                             @Query("token") String token,
                                             @Query("platform") String platform,
                                             @Query("version") String version);

    //报名下单
    @POST("evaluate/applyOrder")
    Observable<ResultBean<GroupOrderBean>> postGroupOrder(@Body RxOrderBean body, @QueryMap Map<String, String> options);

    //密码登录
    @POST("account/passwordLogin")
    Observable<ResultBean<LoginBean>> pwdLogin(@Body RxPwdLoginBean body,
                                               @Query("platform") String platform,
                                               @Query("version") String version);

    //退出IM群组
    @POST("im/group/quit")
    Observable<ResultBean> quitGroup(@Body RxInIMGroupBean body,
                                     @Query("token") String token,
                                     @Query("platform") String platform,
                                     @Query("version") String version);
}
