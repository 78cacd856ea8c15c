/*
 * Implements the match detail page's requests, both its own and the inherited blog actions. Nearly
 * all of them call the shared apiService with fixed platform and version values. Each result is
 * composed with io_main. The response code is left for the subscriber to check. postVisitPage is
 * the exception: it posts a JSON statistics record through OkHttpUtils to a separate host. It
 * calls back only on a successful reply.
 */
package com.sh.iwantstudy.contract.newmatch;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.sh.iwantstudy.Api;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.EvaluateNewBean;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.bean.HeartBean;
import com.sh.iwantstudy.bean.MatchPlanBean;
import com.sh.iwantstudy.bean.MatchScreenContentBean;
import com.sh.iwantstudy.bean.ResultBean;
import com.sh.iwantstudy.bean.SimpleIdBean;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.bean.upload.UploadWorkVote;
import com.sh.iwantstudy.contract.StatisticsResultBean;
import com.sh.iwantstudy.contract.UploadStatisticsParams;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.senior.RxSchedulers;
import com.sh.iwantstudy.senior.SeniorOkHttpBaseModel;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

import rx.Observable;

public class MatchDetailVersion2Model implements MatchDetailVersion2Contract.Model {

    @Override
    public Observable<ResultBean<BannerBean>> getAd(long adId, String token) {
        // The ad id goes into the path argument, with the token and fixed platform and version
        // beside it.
        return Api.getInstance().apiService.getAdDetail(adId, token, "ANDROID", "2.9.5")
                .compose(RxSchedulers.<ResultBean<BannerBean>>io_main());
    }

    @Override
    public void postVisitPage(String userId, String pageName, LinkedHashMap<String, String> params, final SeniorOkHttpBaseModel.ISeniorCallBack iSeniorCallBack) {
        // The record bundles the user id, page name and extra params with the fixed values shown;
        // it is serialised once for the log and again for the request body.
        UploadStatisticsParams uploadStatisticsParams = new UploadStatisticsParams(userId, 1L, "ANDROID", pageName, params);
        Log.e("postVisitPage", new Gson().toJson(uploadStatisticsParams));
        // Sent as a raw JSON string body with an explicit UTF-8 content type, not as form fields.
        OkHttpUtils.postString().mediaType(MediaType.parse("application/json;charset=UTF-8"))
                .content(new Gson().toJson(uploadStatisticsParams))
                .url("https://pagestats.example/api/visit/page")
                .build().execute(new Callback<StatisticsResultBean>() {
            @Override
            public StatisticsResultBean parseNetworkResponse(Response response) throws Exception {
                // A status other than 200 returns null, which onResponse drops.
                if (response.code() == 200) {
                    String json = response.body().string();
                    return new Gson().fromJson(json, StatisticsResultBean.class);
                }
                return null;
            }

            @Override
            public void onError(Call call, final Exception e) {
                // Failures are only logged and cancelled; the callback is not told, so callers see
                // no error for a failed visit report.
                if (e != null && e.getMessage() != null) {
                    Log.e("error", "" + e.getMessage());
                    call.cancel();
                }
            }

            @Override
            public void onResponse(StatisticsResultBean bean) {
                // onResult fires only when the parsed result reports isSuccess(); a null or
                // unsuccessful result produces no callback at all.
                if (bean != null && bean.isSuccess()) {
                    iSeniorCallBack.onResult(bean);
                }
            }
        });
    }

    @Override
    public Observable<ResultBean<GroupRegBean>> getApplyState(long evaluateId, long evaluateApplyId,
                                                              String type, String loginToken) {
        Map<String, String> param = new HashMap<>();
        param.put("evaluateId", "" + evaluateId);
        param.put("token", loginToken);
        param.put("platform", "ANDROID");
        param.put("version", "2.9.5");
        // Zero means no application id, so the key is left out entirely; for example, 0 sends only
        // evaluateId, token, platform, version and type.
        if (evaluateApplyId != 0) {
            param.put("evaluateApplyId", "" + evaluateApplyId);
        }
        param.put("type", type);
        // Every value goes in one query map, so the optional evaluateApplyId key appears only when
        // it was put.
        return Api.getInstance().apiService.getGroupReg(param)
                .compose(RxSchedulers.<ResultBean<GroupRegBean>>io_main());
    }

    @Override
    public Observable<ResultBean<MatchPlanBean>> getMatchPlan(long evaluateId, String token) {
        return Api.getInstance().apiService.getMatchPlan(evaluateId, token,
                "ANDROID", "2.9.5").compose(RxSchedulers.<ResultBean<MatchPlanBean>>io_main());
    }

    @Override
    public Observable<ResultBean<EvaluateNewBean>> getEvaluatesById(long evaluateId, String token) {
        return Api.getInstance().apiService.getEvaluatesById(evaluateId, token,
                "ANDROID", "2.9.5").compose(RxSchedulers.<ResultBean<EvaluateNewBean>>io_main());
    }

    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getTotalRank(Map<String, String> param, int page, int pageSize) {
        // The total, week and month rankings share getVoteList and differ only in the string
        // passed; here it is "all".
        return Api.getInstance().apiService.getVoteList(param, "all", page, pageSize,
                "ANDROID", "2.9.5").compose(RxSchedulers.<ResultBean<List<HomePageCommonBean>>>io_main());
    }

    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getWeekRank(Map<String, String> param, int page, int pageSize) {
        return Api.getInstance().apiService.getVoteList(param, "week", page, pageSize,
                "ANDROID", "2.9.5").compose(RxSchedulers.<ResultBean<List<HomePageCommonBean>>>io_main());
    }

    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getMonthRank(Map<String, String> param, int page, int pageSize) {
        return Api.getInstance().apiService.getVoteList(param, "month", page, pageSize,
                "ANDROID", "2.9.5").compose(RxSchedulers.<ResultBean<List<HomePageCommonBean>>>io_main());
    }

    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getJuryGradeRank(Map<String, String> param, int page, int pageSize) {
        // The jury ranking goes through getGradeList instead of getVoteList, with "jury" as its
        // type string.
        return Api.getInstance().apiService.getGradeList(param, "jury", page, pageSize,
                "ANDROID", "2.9.5").compose(RxSchedulers.<ResultBean<List<HomePageCommonBean>>>io_main());
    }

    @Override
    public Observable<ResultBean<List<HomePageCommonBean>>> getComprehensiveRank(final Map<String, String> params, final int page, final int pageSize) {
        // The caller's map is copied first, so the keys written below do not leak back into it;
        // because they are put after putAll, they replace any caller entries with the same names.
        Map<String, String> param = new HashMap<>();
        param.putAll(params);
        param.put("page", "" + page);
        param.put("size", "10");
        param.put("platform", "ANDROID");
        param.put("version", "2.9.5");
        return Api.getInstance().apiService.getComprehensiveRank(param).compose(RxSchedulers.<ResultBean<List<HomePageCommonBean>>>io_main());
    }

    /**
     * @method 获取筛选作品
     */
    @Override
    public Observable<ResultBean<MatchScreenContentBean>> getScreenWork(final Map<String, String> param,
                                                                        final int dp, final int pf,
                                                                        final int hx, final String date, final int minVoteCount,
                                                                        final int pageIndex, final int pageCount) {
        // Unlike getComprehensiveRank, this writes into the caller's map itself, so a filter set
        // on an earlier call stays unless the caller passes a fresh or cleared map.
        param.put("platform", "ANDROID");
        param.put("version", "2.9.5");
        // Each numeric filter is sent only when nonzero; for example, dp 3 with pf 0 and hx 0 adds
        // just dp=3.
        if (dp != 0) {
            param.put("dp", "" + dp);
        }
        if (pf != 0) {
            param.put("pf", "" + pf);
        }
        if (hx != 0) {
            param.put("hx", "" + hx);
        }
        // A null or empty date leaves the date filter off.
        if (!TextUtils.isEmpty(date)) {
            param.put("date", date);
        }
        if (minVoteCount != 0) {
            param.put("minVoteCount", "25");
        }
        // page and size are always sent, taken from pageIndex and pageCount.
        param.put("page", "" + pageIndex);
        param.put("size", "" + pageCount);
        Log.e("getScreenWork", "" + param.toString());
        return Api.getInstance().apiService.getScreenWork(param).compose(RxSchedulers.<ResultBean<MatchScreenContentBean>>io_main());
    }

    /**
     * @method 提交评分
     */
    @Override
    public Observable<ResultBean<UploadScore>> postScoreToServer(long blogId, String score, String loginToken) {
        // The score string travels in the request body wrapped in UploadScore, with blogId as a
        // separate argument.
        return Api.getInstance().apiService.postScoreToServer(blogId, new UploadScore(score),
                loginToken, "ANDROID", "2.9.5").compose(RxSchedulers.<ResultBean<UploadScore>>io_main());
    }

    /**
     * @method 用户点赞
     */
    @Override
    public Observable<ResultBean<SimpleIdBean>> postBlogVote(long blogId, String loginToken) {
        return Api.getInstance().apiService.postBlogVote(blogId, loginToken,
                "ANDROID", "2.9.5").compose(RxSchedulers.<ResultBean<SimpleIdBean>>io_main());
    }

    @Override
    public Observable<ResultBean> deleteBlogVote(long blogId, long voteId, String loginToken) {
        // Only voteId and the token identify what is removed; blogId is not passed to the API.
        return Api.getInstance().apiService.deleteBlogVote(voteId, loginToken,
                "ANDROID", "2.9.5").compose(RxSchedulers.<ResultBean>io_main());
    }

    @Override
    public Observable<ResultBean<HeartBean>> postContinuousPraise(long blogId, int voteCount, String loginToken) {
        // The vote count is converted to a string and wrapped in the same UploadScore body used
        // for scores; for example, 5 is sent as "5".
        return Api.getInstance().apiService.postContinuousPraise(blogId, new UploadScore("" + voteCount), loginToken,
                "ANDROID", "2.9.5").compose(RxSchedulers.<ResultBean<HeartBean>>io_main());
    }

    @Override
    public Observable<ResultBean<WorkVoteBean>> blogVote(long blogId, String loginToken) {
        // Here the blog id goes in the body as an UploadWorkVote, whereas postBlogVote passes it
        // as a direct argument.
        return Api.getInstance().apiService.blogVote(new UploadWorkVote(blogId), loginToken,
                "ANDROID", "2.9.5").compose(RxSchedulers.<ResultBean<WorkVoteBean>>io_main());
    }
}
