/*
 * Shows a web page chosen by the title passed under the "TAG" extra, and puts that title on the
 * navigation bar. Fixed agreement and help pages load by URL. The two points pages are fetched by
 * a HelpPresenter, which calls back into getDataSuccess with HTML or into setErrorData with a
 * message. On the help page, back steps through WebView history before closing. Pause, resume and
 * destroy are forwarded to the WebView, the presenter and both analytics SDKs.
 */
package com.sh.iwantstudy.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.iview.IHelpView;
import com.sh.iwantstudy.presenter.HelpPresenter;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

/** 协议页面
 */
public class AgreementActivity extends BaseActivity implements IHelpView {

    NavigationBar mNavbar;
    WebView mWvAgreement;
    private String mTitle;
    /**
     * Created only for the 积分规则 and 积分兑换 titles, so it stays null for every other page.
     */
    private HelpPresenter mPresenter;

    @Override
    protected void init() {

        // Default back action only closes the page; the 帮助中心 branch later replaces this listener.
        mNavbar.setOnBackListener(view -> {
            finish();
        });
        // A missing TAG extra leaves the bar title as laid out and the WebView empty.
        if (getIntent()!= null) {
            mTitle = getIntent().getStringExtra("TAG");
            if (mTitle != null) {
                // The 积分兑换 page shows an empty bar title; any other title is displayed exactly as
                // passed.
                if ("积分兑换".equals(mTitle)) {
                    mNavbar.setTitle("");
                } else {
                    mNavbar.setTitle(mTitle);
                }
                // JavaScript is enabled before any branch loads, so it applies to both URL and
                // presenter content.
                mWvAgreement.getSettings().setJavaScriptEnabled(true);
                if (mTitle.equals("用户协议")) {
                    mWvAgreement.loadUrl("http://app-host.example/ag.html");
                } else if (mTitle.equals("积分规则")) {
                    // The presenter is asked for content by code, and the HTML arrives later
                    // through getDataSuccess; a title matching no branch loads nothing.
                    mPresenter = new HelpPresenter(this);
                    mPresenter.performAction("JFGZ");
                } else if (mTitle.equals("积分兑换")) {
                    mPresenter = new HelpPresenter(this);
                    mPresenter.performAction("JFSC");
                } else if (mTitle.equals("帮助中心")) {
                    mWvAgreement.loadUrl("https://m.app-host.example/catch/help/help_list.html");
                    // Hardware back steps back in WebView history while it can; returning false
                    // otherwise leaves back to the activity, which closes.
                    mWvAgreement.setOnKeyListener(new View.OnKeyListener() {
                        @Override
                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                                if (mWvAgreement.canGoBack()) {
                                    mWvAgreement.goBack(); // goBack()表示返回WebView的上一页面
                                    return true;
                                }
                            }
                            return false;
                        }
                    });
                    // Every link is loaded inside this WebView rather than being handed to another
                    // app.
                    mWvAgreement.setWebViewClient(new WebViewClient() {
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            mWvAgreement.loadUrl(url);
                            return true;
                        }
                    });

                    // This replaces the earlier bar listener, so the bar's back button also walks
                    // history before finishing.
                    mNavbar.setOnBackListener(view -> {
                        if (mWvAgreement.canGoBack()) {
                            mWvAgreement.goBack();
                        } else {
                            finish();
                        }
                    });
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null-checked because only the points titles create it.
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        if (mWvAgreement != null) {
            mWvAgreement.destroy();
        }
    }

    @Override
    public void getDataSuccess(String data) {
        // The null check skips a reply that arrives when the view field is null; the HTML is
        // rendered as UTF-8 with no base URL.
        if (mWvAgreement != null) {
            mWvAgreement.getSettings().setDefaultTextEncodingName("UTF-8");
            mWvAgreement.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void setErrorData(Object data) {
        // The error payload must be a String, or the cast throws; only the exact session-expired
        // message goes to showTokenInvalid, and any other message is toasted.
        String msg = (String)data;
        if ("用户Session已过期，请您重新登录".equals(msg)) {
            showTokenInvalid();
        } else {
            ToastMgr.show(msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is resumed and paused in step with the activity.
        if (mWvAgreement != null) {
            mWvAgreement.onResume();
        }
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWvAgreement != null) {
            mWvAgreement.onPause();
        }
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }
}
