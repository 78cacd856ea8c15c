/*
 * Shows the detail-introduction tab of a match as a web page. initData configures the WebView,
 * reads the evaluateId extra from the host activity's intent, and asks the presenter for that
 * evaluation. The presenter answers through getEvaluatesById, which renders the returned detail
 * HTML. The other callbacks are required by the shared MatchDetailVersion2Contract.View interface
 * and do nothing here.
 */
package com.sh.iwantstudy.activity.newmatch;

import android.text.TextUtils;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.EvaluateNewBean;
import com.sh.iwantstudy.bean.GroupRegBean;
import com.sh.iwantstudy.bean.MatchPlanBean;
import com.sh.iwantstudy.bean.MatchScreenContentBean;
import com.sh.iwantstudy.bean.WorkVoteBean;
import com.sh.iwantstudy.bean.upload.UploadScore;
import com.sh.iwantstudy.contract.commonnew.HomePageCommonBean;
import com.sh.iwantstudy.contract.newmatch.MatchDetailVersion2Contract;
import com.sh.iwantstudy.contract.newmatch.MatchDetailVersion2Model;
import com.sh.iwantstudy.contract.newmatch.MatchDetailVersion2Presenter;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

public class MatchDetailTabDetailFragment extends SeniorBaseFragment<MatchDetailVersion2Presenter, MatchDetailVersion2Model> implements MatchDetailVersion2Contract.View {

    WebView wvTabDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_matchdetail_tabdetail;
    }

    @Override
    protected void initData() {
        // These settings are applied before any content is loaded, so the HTML delivered later is
        // decoded as UTF-8 and has scripts and DOM storage available.
        wvTabDetail.getSettings().setDefaultTextEncodingName("UTF-8");
        wvTabDetail.getSettings().setJavaScriptEnabled(true);
        wvTabDetail.getSettings().setDomStorageEnabled(true);//设置开启dom缓存
        wvTabDetail.getSettings().setUseWideViewPort(true);//设置自适应的布局
        wvTabDetail.getSettings().setLoadWithOverviewMode(true);//将图片调整到适合webview的大小
        // A missing extra yields 0, and 0 is still sent to the presenter as the id.
        long evaluateId = getActivity().getIntent().getLongExtra("evaluateId", 0);
        mPresenter.getEvaluatesById(evaluateId, PersonalHelper.getInstance(getActivity()).getUserToken());
    }

    @Override
    public void getEvaluatesById(EvaluateNewBean evaluateNewBean) {
        // A null or empty detail leaves the WebView blank instead of loading an empty page.
        if (!TextUtils.isEmpty(evaluateNewBean.getDetail())) {
            // The detail is an HTML string, not a URL, so it is rendered directly; with a null
            // base URL, relative links inside it have no page address to resolve against.
            wvTabDetail.loadDataWithBaseURL(null, evaluateNewBean.getDetail(), "text/html", "UTF-8", null);
        }
    }

    /**
     * The remaining callbacks are no-ops because this tab only uses the evaluation detail.
     */
    @Override
    public void getMatchPlan(MatchPlanBean matchPlanBean) {

    }

    @Override
    public void getWorkRank(MatchScreenContentBean matchScreenContentBean) {

    }

    @Override
    public void getWorkRank(List<HomePageCommonBean> homePageCommonBeans) {

    }

    @Override
    public void getAd(BannerBean advertisement) {

    }

    @Override
    public void getApplyState(GroupRegBean groupRegBean) {

    }

    @Override
    public void blogVote(long userId, WorkVoteBean workVoteBean) {

    }

    @Override
    public void deleteBlogVote(long blogId) {

    }

    @Override
    public void setVisitPage(Object o) {

    }

    @Override
    public void setErrorData(int code, Object o) {

    }

    @Override
    public void postScoreToServer(long evaluateId, UploadScore uploadScore) {

    }

    @Override
    public void postBlogVote(long userFromId, long userToId) {

    }

    @Override
    public void postContinuousPraise(long blogId, int count, long hearted) {

    }
}
