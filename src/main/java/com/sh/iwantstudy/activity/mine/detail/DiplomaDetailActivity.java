/*
 * Shows one diploma. init reads diplomaId from the intent, loads the matching H5 page into the
 * WebView with the user token appended, and asks the presenter for the diploma record. The
 * presenter answers through getDiplomaDetail, which decides whether the buy bar is shown and links
 * it to CommodityWebActivity. The bar starts hidden, and the close icon hides it again. onResume
 * and onPause forward the lifecycle to two analytics agents.
 */
package com.sh.iwantstudy.activity.mine.detail;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.mine.detail.contract.DiplomaDetailContract;
import com.sh.iwantstudy.activity.mine.detail.contract.DiplomaDetailModel;
import com.sh.iwantstudy.activity.mine.detail.contract.DiplomaDetailPresenter;
import com.sh.iwantstudy.activity.newmatch.CommodityWebActivity;
import com.sh.iwantstudy.bean.DiplomaBean;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.UrlFactory;
import com.sh.iwantstudy.utils.web.CommonJumpWebViewClient;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.smtt.sdk.WebView;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

public class DiplomaDetailActivity extends SeniorBaseActivity<DiplomaDetailPresenter, DiplomaDetailModel> implements DiplomaDetailContract.View {

    /**
     * These fields are package-visible because the companion $$ViewBinder assigns them directly.
     */
    NavigationBar mNavbar;
    View mVDeliver;
    TextView mTvGoBuy;
    ImageView mIvBuyDiplomaClose;
    RelativeLayout mLlGoBuy;
    WebView mWvDiplomaDetail;

    private long mDiplomaId;
    private String mUserId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_diploma_detail;
    }

    @Override
    protected void init() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // A missing extra gives 0. The page URL is still built with 0, but the detail request
        // below is skipped.
        mDiplomaId = getIntent().getLongExtra("diplomaId", 0);
        mUserId = getIntent().getStringExtra("userId");

        mNavbar.setTitle("证书");
        mNavbar.setOnBackListener(view -> {
            finish();
        });

        mWvDiplomaDetail.getSettings().setDefaultTextEncodingName("UTF-8");
        mWvDiplomaDetail.getSettings().setJavaScriptEnabled(true);
        mWvDiplomaDetail.getSettings().setDomStorageEnabled(true);
        mWvDiplomaDetail.getSettings().setUseWideViewPort(true);
        mWvDiplomaDetail.setWebViewClient(new CommonJumpWebViewClient(DiplomaDetailActivity.this));
        // The URL carries the diploma id and the current user token, and UrlFactory.getH5LoadUrl
        // transforms it before loading.
        String url = "https://h5.prize-site.example/study/prize-home/" + mDiplomaId + "?token=" + PersonalHelper.getInstance(DiplomaDetailActivity.this).getUserToken();
        Log.d("APPLOG", "init: diplomaId=" + mDiplomaId);
        mWvDiplomaDetail.loadUrl(UrlFactory.getH5LoadUrl(url));

        if (mDiplomaId != 0) {
            mPresenter.getDiplomaDetail(mDiplomaId);
        }

        // The buy bar stays hidden until getDiplomaDetail reports that the diploma can be bought.
        mLlGoBuy.setVisibility(View.GONE);
        mIvBuyDiplomaClose.setOnClickListener(view->{
            mLlGoBuy.setVisibility(View.GONE);
        });
    }

    @Override
    public void setErrorData(int code, Object object) {
        // The message object is cast to String, so callers must pass a String message.
        ToastMgr.show((String) object);
    }

    @Override
    public void getDiplomaDetail(DiplomaBean diploma) {
        if (diploma != null) {
            // The click handler is attached only when a commodity id exists. Its extras give the
            // target screen the diploma id, the commodity id and the type tag "DIPLOMA".
            if (diploma.getCommodityId() != null) {
                mLlGoBuy.setOnClickListener(view->{
                    Intent intent = new Intent(this, CommodityWebActivity.class);
                    intent.putExtra("ehId", diploma.getId());
                    intent.putExtra("commodityId", diploma.getCommodityId());
                    intent.putExtra("type", "DIPLOMA");
                    startActivity(intent);
                });
            }
            // Visibility follows canBuy alone, independent of whether a click handler was attached
            // above.
            if (diploma.getCanBuy()) {
                mLlGoBuy.setVisibility(View.VISIBLE);
            } else {
                mLlGoBuy.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
