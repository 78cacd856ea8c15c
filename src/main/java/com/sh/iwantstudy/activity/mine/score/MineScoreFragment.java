/*
 * Shows the user's points screen: a header with the current score, a sign-in button, links to the
 * exchange and rules pages and an ad banner, above a paged point-history list. Loading is a chain
 * of presenter calls, each started from the previous view callback: getCurrentScore, then
 * getSignState, then getCommonBannerV2, then the first getScoreDetail page; load-more then asks
 * for later pages. onResume, pull-to-refresh, a sign-in and an OK return from the exchange page
 * each reset page to 0, clear mData and restart the chain. getScoreDetail and setErrorData end the
 * indicators and the loading dialog.
 */
package com.sh.iwantstudy.activity.mine.score;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.AgreementActivity;
import com.sh.iwantstudy.activity.mine.score.contract.MineScoreContract;
import com.sh.iwantstudy.activity.mine.score.contract.MineScoreModel;
import com.sh.iwantstudy.activity.mine.score.contract.MineScorePresenter;
import com.sh.iwantstudy.adpater.ScoreDetailAdapter;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.bean.BannerBean;
import com.sh.iwantstudy.bean.ScoreCommonBean;
import com.sh.iwantstudy.bean.SigninBean;
import com.sh.iwantstudy.bean.UserSigninEvent;
import com.sh.iwantstudy.senior.SeniorBaseFragment;
import com.sh.iwantstudy.utils.IntentUtil;
import com.sh.iwantstudy.utils.LayoutUtils;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PicassoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.sh.iwantstudy.view.RecyclerImageView;
import com.sh.iwantstudy.view.ScoreDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of MineScoreContract: the presenter answers each request through the
 * overridden callbacks below, and each callback issues the next request.
 */
public class MineScoreFragment extends SeniorBaseFragment<MineScorePresenter, MineScoreModel> implements MineScoreContract.View, View.OnClickListener {

    /**
     * Assigned by MineScoreFragment$$ViewBinder and set to null by ButterKnife.unbind in
     * onDestroyView, which is why later callbacks check it for null.
     */
    @Bind(R.id.xrv_score_detail)
    XRecyclerView mXrvScoreDetail;

    /**
     * Rows shown by ScoreDetailAdapter; the fragment only clears or appends to this list and then
     * calls notifyDataSetChanged.
     */
    private List<ScoreCommonBean> mData = new ArrayList<>();
    private ScoreDetailAdapter mAdapter;

    /**
     * Created and shown in initData; dismissed by the first getScoreDetail or setErrorData, or in
     * onDestroyView.
     */
    private CustomProgressDialog mDialog;

    /**
     * Request code for the exchange page; an OK result with this code reloads the whole screen in
     * onActivityResult.
     */
    public final static int CODE_REFRESH = 1000;

    /**
     * Holds the header views; the header is added to the list in initData, so these views scroll
     * with the rows.
     */
    private ViewHolder mHead;
    /**
     * Index of the next history page to request. It is incremented when a page arrives, so a
     * failed page is requested again; every reset to 0 must clear mData at the same time, or rows
     * get appended twice.
     */
    private int page = 0;
    /**
     * Rows requested per history page.
     */
    private int size = 10;
    /**
     * Sign-in success dialog; kept in a field so onDestroyView can dismiss it.
     */
    private ScoreDialog mScoreDialog;

    /**
     * Attaches an empty arguments Bundle to this fragment; it creates no other fragment and
     * returns nothing.
     */
    public void newInstance() {
        Bundle args = new Bundle();
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_minescore;
    }

    /**
     * Builds the header, list and banner and shows the loading dialog, but requests no data;
     * loading starts from onResume.
     */
    @Override
    protected void initData() {
        mDialog = new CustomProgressDialog(getContext());
        mDialog.show();
        mDialog.setMessage("数据加载中...");

        // Inflated with no parent because addHeaderView below places it in the list.
        View head = LayoutInflater.from(getContext()).inflate(R.layout.layout_score_head, null);
        mHead = new ViewHolder(head);
        mHead.mTvScoreMall.setOnClickListener(this);
        mHead.mTvSignin.setOnClickListener(this);
        mHead.mTvScoreRule.setOnClickListener(this);
        mHead.mIvScoreMall.setOnClickListener(this);

        Log.d("LEARNHUB", "initData: " + "http://cdn.learnhub.example/app_android_mypoint_award_new.jpg?" + PersonalHelper.getInstance(getContext()).getUserRandom());

        // The user's random value is appended as a query, so each distinct value is a distinct URL
        // to Glide's cache; the bundled award picture is used both while loading and on failure,
        // and override caps the decoded size at 4000 by 4000.
        Glide.with(getContext()).load("http://cdn.learnhub.example/app_android_mypoint_award_new.jpg?" + PersonalHelper.getInstance(getContext()).getUserRandom()).apply(new RequestOptions().placeholder(R.mipmap.pic_score_award).error(R.mipmap.pic_score_award).dontAnimate().override(4000, 4000)).into(mHead.mIvScoreMall);

        mXrvScoreDetail.addHeaderView(head);
        mXrvScoreDetail.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        mXrvScoreDetail.setLoadingMoreProgressStyle(7);
        mXrvScoreDetail.setArrowImageView(R.drawable.iconfont_downgrey);
        mAdapter = new ScoreDetailAdapter(getContext(), mData);
        mXrvScoreDetail.setAdapter(mAdapter);
        mXrvScoreDetail.setPullRefreshEnabled(true);
        mXrvScoreDetail.setLoadingMoreEnabled(true);
        mXrvScoreDetail.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Same reset as onResume; the spinner stops when getScoreDetail or setErrorData
                // calls refreshComplete at the end of the chain.
                mData.clear();
                mAdapter.notifyDataSetChanged();
                page = 0;
                mPresenter.getCurrentScore(PersonalHelper.getInstance(getContext()).getUserId());
            }

            @Override
            public void onLoadMore() {
                // Sends the current page; getScoreDetail moves to the next one. For example, after
                // page 0 from the banner callback has arrived, the first load-more asks for page 1.
                mPresenter.getScoreDetail(PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
            }
        });

        // Each banner item is a white-backed ImageView sized from the width and height LayoutUtils
        // gives for its media URL; a null model leaves the item untouched.
        mHead.mBgaScore.setAdapter(new BGABanner.Adapter() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
                if (model != null) {
                    BannerBean bean = (BannerBean) model;
                    ImageView imageView = (ImageView) itemView;
                    imageView.setBackgroundResource(R.color.white);
                    imageView.setAdjustViewBounds(true);
                    int[] wh = LayoutUtils.getPicWidthAndHeight(bean.getMediaUrl());
                    Log.e("bannerinfo", position + " |" + bean.getMediaUrl() + " |" + wh[0] + " |" + wh[1]);
                    PicassoUtil.loadImageResizeCenterInsideDefaultPlaceholder(bean.getMediaUrl(), wh[0], wh[1], imageView);
                }
            }
        });
        // The clicked model is cast to BannerBean, so setData must only ever receive BannerBean
        // lists, as getAdvert and setCommonBannerV2 do.
        mHead.mBgaScore.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                IntentUtil.getInstance().intentToAdDetail(getContext(), (BannerBean) model);
            }
        });
    }

    /**
     * Runs on every resume, including a return from the rules or exchange page, so the score,
     * sign-in state, banner and first history page are reloaded each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 0;
        mData.clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.getCurrentScore(PersonalHelper.getInstance(getContext()).getUserId());
    }

    /**
     * Dialogs are dismissed here so they do not outlive the view; after unbind mXrvScoreDetail is
     * null, which the null checks in getScoreDetail and setErrorData rely on for late replies.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (mDialog != null) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
            mDialog = null;
        }

        if (mScoreDialog != null) {
            if (mScoreDialog.isShowing()) {
                mScoreDialog.dismiss();
            }
            mScoreDialog = null;
        }
    }

    /**
     * Second step of the chain: shows the score, then asks for today's sign-in state.
     */
    @Override
    public void getCurrentScore(int score) {
        if (mHead.mTvCurrentScore != null) {
            mHead.mTvCurrentScore.setText(score + "");
        }
        mPresenter.getSignState(PersonalHelper.getInstance(getContext()).getUserId());
    }

    /**
     * Last step of the chain and the load-more reply. For example, after a reset page is 0; this
     * page arrives and page becomes 1, so the next load-more asks for page 1. Both indicators are
     * stopped whichever one started the request.
     */
    @Override
    public void getScoreDetail(List<ScoreCommonBean> data) {
        page++;
        if (mData != null && mAdapter != null) {
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
        }

        if (mXrvScoreDetail != null) {
            mXrvScoreDetail.refreshComplete();
            mXrvScoreDetail.loadMoreComplete();
        }

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * The label set here is what onClick compares against, so it decides whether tapping the
     * button calls signIn. setBounds is needed because setCompoundDrawables draws with the
     * drawable's current bounds, which start empty.
     */
    @Override
    public void getSignState(SigninBean bean) {
        if (bean.isIfQianDaoToday()) {
            mHead.mTvSignin.setText("签到成功");
            mHead.mTvSignin.setTextColor(ContextCompat.getColor(getContext(), R.color.color_878787));
            Drawable signinPressed = getContext().getResources().getDrawable(R.mipmap.icon_signin_pressed);
            signinPressed.setBounds(0, 0, signinPressed.getMinimumWidth(), signinPressed.getMinimumHeight());
            mHead.mTvSignin.setCompoundDrawables(signinPressed, null, null, null);
        } else {
            mHead.mTvSignin.setText("今日签到");
            mHead.mTvSignin.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff8903));
            Drawable signinUnPressed = getContext().getResources().getDrawable(R.mipmap.icon_signin_unpressed);
            signinUnPressed.setBounds(0, 0, signinUnPressed.getMinimumWidth(), signinUnPressed.getMinimumHeight());
            mHead.mTvSignin.setCompoundDrawables(signinUnPressed, null, null, null);
        }

        // Third step: asks for the banner of type USER_CORE; the reply comes back through
        // setCommonBannerV2.
        mPresenter.getCommonBannerV2("USER_CORE", 0L);
    }

    /**
     * Reloads the chain so the new score and history rows appear, and sets the signed-in label
     * right away so a second tap does not call signIn again. The UserSigninEvent goes to any
     * EventBus subscriber elsewhere in the app.
     */
    @Override
    public void signIn(AddScoreBean bean) {
        page = 0;
        mData.clear();
        mAdapter.notifyDataSetChanged();
        mPresenter.getCurrentScore(PersonalHelper.getInstance(getContext()).getUserId());
        mHead.mTvSignin.setText("签到成功");
        mHead.mTvSignin.setTextColor(ContextCompat.getColor(getContext(), R.color.color_878787));
        Drawable signinPressed = getContext().getResources().getDrawable(R.mipmap.icon_signin_pressed);
        signinPressed.setBounds(0, 0, signinPressed.getMinimumWidth(), signinPressed.getMinimumHeight());
        mHead.mTvSignin.setCompoundDrawables(signinPressed, null, null, null);

        EventBus.getDefault().post(new UserSigninEvent(true));
        showSigninSuccessDialog(bean);

    }

    /**
     * With more than one item the banner auto-plays and is resized to each selected item's own
     * picture size; with one item it is sized once. Hidden when empty. Either way the first
     * history page is requested next.
     */
    @Override
    public void getAdvert(List<BannerBean> data) {
        if (data != null && data.size() > 0) {
            mHead.mBgaScore.setVisibility(View.VISIBLE);
            if (data.size() > 1) {
                mHead.mBgaScore.setAutoPlayAble(true);
                mHead.mBgaScore.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        int[] wh = LayoutUtils.getPicWidthAndHeight(data.get(position).getMediaUrl());
                        LayoutUtils.setViewWHInLinerLayoutParams(getActivity(), mHead.mBgaScore, wh[0], wh[1]);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            } else {
                mHead.mBgaScore.setAutoPlayAble(false);
                int[] wh = LayoutUtils.getPicWidthAndHeight(data.get(0).getMediaUrl());
                LayoutUtils.setViewWHInLinerLayoutParams(getActivity(), mHead.mBgaScore, wh[0], wh[1]);
            }
            mHead.mBgaScore.setData(data, null);
        } else {
            mHead.mBgaScore.setVisibility(View.GONE);
        }
        mPresenter.getScoreDetail(PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
    }

    /**
     * Unlike getAdvert, one ratio is computed from the whole list by getPicMaxRate, so every page
     * gets the same height and the listener just reapplies it on each selection. The history page
     * is requested even when no banner comes back, so the list always loads.
     */
    @Override
    public void setCommonBannerV2(List<BannerBean> data, String banneType) {
        if (data != null && data.size() > 0) {
            mHead.mBgaScore.setVisibility(View.VISIBLE);
            if (data.size() > 1) {
                mHead.mBgaScore.setAutoPlayAble(true);
                double maxHeight = LayoutUtils.getPicMaxRate(data);
                mHead.mBgaScore.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        LayoutUtils.setViewWHInLinerLayoutParamsRate(getActivity(), mHead.mBgaScore, maxHeight);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            } else {
                mHead.mBgaScore.setAutoPlayAble(false);
                double maxHeight = LayoutUtils.getPicMaxRate(data);
                LayoutUtils.setViewWHInLinerLayoutParamsRate(getActivity(), mHead.mBgaScore, maxHeight);
            }
            mHead.mBgaScore.setData(data, null);
        } else {
            mHead.mBgaScore.setVisibility(View.GONE);
        }
        mPresenter.getScoreDetail(PersonalHelper.getInstance(getContext()).getUserToken(), page, size);
    }

    /**
     * Only an OK result with CODE_REFRESH reloads here; other results and codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CODE_REFRESH:
                    page = 0;
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                    mPresenter.getCurrentScore(PersonalHelper.getInstance(getContext()).getUserId());
                    break;
            }
        }
    }

    /**
     * Both exchange entries open AgreementActivity for a result so a return can reload; the rules
     * page opens without one.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_score_mall:
            case R.id.iv_score_mall:
                intent = new Intent(getContext(), AgreementActivity.class);
                intent.putExtra("TAG", "积分兑换");
                startActivityForResult(intent, CODE_REFRESH);
                break;
            case R.id.tv_score_rule:
                intent = new Intent(getContext(), AgreementActivity.class);
                intent.putExtra("TAG", "积分规则");
                startActivity(intent);
                break;
            case R.id.tv_signin:
                // Sends signIn only while the label holds the text getSignState sets when the user
                // has not signed in today.
                if ("今日签到".equals(mHead.mTvSignin.getText().toString())) {
                    mPresenter.signIn(PersonalHelper.getInstance(getContext()).getUserToken());
                } else if ("已签到".equals(mHead.mTvSignin.getText().toString())) {
                    ToastMgr.show("今日已完成签到，请勿重复操作！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing for a null reply. The dialog's first button opens the exchange page for a
     * result and closes the dialog; the second listener is null.
     */
    public void showSigninSuccessDialog(AddScoreBean data) {
        if (data != null) {
            mScoreDialog = new ScoreDialog(getContext());
            mScoreDialog.showDialog(data.getKide(), data.getDetail(), data.getType(), data.getOperatePoint(), v -> {
                Intent intent = new Intent(getContext(), AgreementActivity.class);
                intent.putExtra("TAG", "积分兑换");
                startActivityForResult(intent, CODE_REFRESH);
                mScoreDialog.dismiss();
            }, null);
        }
    }

    /**
     * Indicators and the dialog are stopped in a zero-delay post, so this runs after the current
     * call returns, on the looper of the thread that made the Handler. The message is cast to
     * String; null or empty shows nothing, the session-expired text calls showTokenInvalid,
     * anything else is toasted.
     */
    @Override
    public void setErrorData(int status, Object msg) {
        new Handler().postDelayed(() -> {
            if (mXrvScoreDetail != null) {
                mXrvScoreDetail.refreshComplete();
                mXrvScoreDetail.loadMoreComplete();
            }
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }, 0);

        String mMsg = (String) msg;
        if (!TextUtils.isEmpty(mMsg)) {
            if ("用户Session已过期，请您重新登录".equals(mMsg)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(mMsg);
            }
        }
    }


    /**
     * Header views bound by ButterKnife in the constructor; the fields are package-private so
     * MineScoreFragment$ViewHolder$$ViewBinder can assign them.
     */
    static class ViewHolder {
        @Bind(R.id.tv_score_rule)
        TextView mTvScoreRule;
        @Bind(R.id.tv_current_score)
        TextView mTvCurrentScore;
        @Bind(R.id.fl_score_container)
        FrameLayout mFlScoreContainer;
        @Bind(R.id.tv_score_mall)
        TextView mTvScoreMall;
        @Bind(R.id.tv_signin)
        TextView mTvSignin;
        @Bind(R.id.ll_btn_container)
        LinearLayout mLlBtnContainer;
        @Bind(R.id.iv_score_mall)
        RecyclerImageView mIvScoreMall;
        @Bind(R.id.bga_score)
        BGABanner mBgaScore;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
