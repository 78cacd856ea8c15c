/*
 * Hosts a web store page inside an embedded browser and signs the user in to it. init wires the
 * navigation bar, subscribes to the browser's share and page-state events, and loads the URL from
 * the intent. It then shows a loading dialog and sends the user's token to the presenter. The
 * presenter answers with setYouzanLoginInfo, which passes the returned token to both the SDK and
 * the browser, or with setErrorData. Either answer closes the dialog. Back navigation first steps
 * back through the browser's page history and leaves the screen only when there is none.
 */
package com.sh.iwantstudy.activity.common;

import android.content.Context;
import android.text.TextUtils;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.bean.YouzanResultBean;
import com.sh.iwantstudy.contract.youzan.YouzanShopContract;
import com.sh.iwantstudy.contract.youzan.YouzanShopModel;
import com.sh.iwantstudy.contract.youzan.YouzanShopPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.youzan.androidsdk.YouzanSDK;
import com.youzan.androidsdk.YouzanToken;
import com.youzan.androidsdk.event.AbsShareEvent;
import com.youzan.androidsdk.event.AbsStateEvent;
import com.youzan.androidsdk.model.goods.GoodsShareModel;
import com.youzan.androidsdkx5.YouzanBrowser;

public class YouzanShopActivity extends SeniorBaseActivity<YouzanShopPresenter, YouzanShopModel> implements
        YouzanShopContract.View {

    NavigationBar navigationBar;
    YouzanBrowser ybShopBrowser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youzan_shop;
    }

    @Override
    protected void init() {
        // The bar's back button uses the same rule as onBackPressed. super is called directly so
        // this override is not entered a second time.
        navigationBar.setOnBackListener(v -> {
                    if (!ybShopBrowser.pageGoBack())
                        YouzanShopActivity.super.onBackPressed();
                }
        );
        // The first action shares the current page, and the second one closes the screen.
        navigationBar.setOnYouZanActionListener(v -> ybShopBrowser.sharePage(),
                v -> finish());
        ybShopBrowser.subscribe(new AbsShareEvent() {
            @Override
            public void call(Context context, GoodsShareModel goodsShareModel) {
                // The browser's share request is sent to the app's share helper with the goods
                // link, title, image URL and description in that order.
                UMShareHelper.getInstance().shareYouZan(YouzanShopActivity.this, goodsShareModel
                        .getLink(), goodsShareModel.getTitle(), goodsShareModel.getImgUrl(), goodsShareModel
                        .getDesc());
            }
        });


        ybShopBrowser.subscribe(new AbsStateEvent() {

            @Override
            public void call(Context context) {
                // The title is replaced only when the page reports a non-empty one, so a blank
                // state never clears the bar.
                if (ybShopBrowser != null && !TextUtils.isEmpty(ybShopBrowser.getTitle()))
                    navigationBar.setTitle(ybShopBrowser.getTitle());
            }
        });

        String targetUrl = getIntent().getStringExtra("targetUrl");
        ybShopBrowser.loadUrl(targetUrl);
        // The page may not have loaded yet, so this title can be empty until the state event
        // updates it.
        navigationBar.setTitle(ybShopBrowser.getTitle());
        showLoadingDialog(this, "页面加载中...   ");
        // The dialog stays up until the presenter answers through setYouzanLoginInfo or
        // setErrorData.
        mPresenter.postYouzanLoginInfo(PersonalHelper.getInstance(this).getUserToken());
    }

    @Override
    public void setYouzanLoginInfo(YouzanResultBean youzanResultBean) {
        dismissDialog();
        YouzanToken youzanToken = new YouzanToken();
        youzanToken.setAccessToken(youzanResultBean.getAccess_token());
        youzanToken.setCookieKey(youzanResultBean.getCookie_key());
        youzanToken.setCookieValue(youzanResultBean.getCookie_value());
        // The same token is applied to the SDK and to this browser instance, so the page loaded in
        // init gets the login.
        YouzanSDK.sync(getApplicationContext(), youzanToken);
        ybShopBrowser.sync(youzanToken);
    }

    @Override
    public void setErrorData(int code, Object msg) {
        // On failure the dialog is closed, and the page stays open without login data.
        dismissDialog();
    }

    @Override
    public void onBackPressed() {
        // pageGoBack returns false when the browser has no earlier page, and only then is the
        // default back action run.
        if (!ybShopBrowser.pageGoBack())
            YouzanShopActivity.super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);          //友盟统计-勿删
        StatService.onResume(this);      //腾讯统计
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);          //友盟统计-勿删
        StatService.onPause(this);
    }
}
