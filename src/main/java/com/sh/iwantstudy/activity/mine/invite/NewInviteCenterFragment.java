/*
 * Shows an invite web page and turns two kinds of link clicks into native actions: redeeming an
 * invite code and sharing an invite. newInstance stores arguments that onCreate reads back, and
 * initView uses them to build the page address. A code is redeemed either through a dialog or
 * through YinjianPresenter, whose outcome arrives in addYinjianSuccess or setErrorData. Each
 * success path shows a score toast when data is present and then reloads the page. onDestroyView
 * releases the bound view, the presenter and the dialog.
 */
package com.sh.iwantstudy.activity.mine.invite;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.BaseFragment;
import com.sh.iwantstudy.bean.AddScoreBean;
import com.sh.iwantstudy.iview.IYinjianView;
import com.sh.iwantstudy.presenter.YinjianPresenter;
import com.sh.iwantstudy.utils.ContanctParamsUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.share.UMShareHelper;
import com.sh.iwantstudy.view.ScoreDialog;
import com.sh.iwantstudy.view.ScoreToast;

import java.util.HashMap;

public class NewInviteCenterFragment extends BaseFragment implements IYinjianView {

    private static final String TAG = "NewInvite";

    @Bind(R.id.wv_invite_center)
    WebView mWvInviteCenter;
    //录入邀请码对话框
    private BindPhoneAndCodeDialog mDialog;
    private YinjianPresenter mPresenter;
    //加分提示dialog
    private ScoreDialog mScoreDialog;

    private String mUrl;
    private String mShareUrl;
    /**
     * Sent to the page as the succ query value on the first load only; every later reload sends
     * false.
     */
    private boolean mNeedInvite = false;


    /**
     * Stores the three values as arguments on this same instance. It must be called before the
     * fragment is added, because onCreate is where they are read back.
     */
    public void newInstance(String url, boolean needInvite, String shareUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("needInvite", needInvite);
        bundle.putString("shareUrl", shareUrl);
        setArguments(bundle);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mUrl = getArguments().getString("url");
            mNeedInvite = getArguments().getBoolean("needInvite");
            mShareUrl = getArguments().getString("shareUrl");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_newinvitecenter;
    }

    @Override
    protected void initView(View view) {
        Log.d(TAG, "initView: " + mUrl + "&succ=" + mNeedInvite);
        // The flag is appended with '&', so mUrl is expected to already carry a query: a url
        // ending '?id=5' with the flag set becomes '?id=5&succ=true' before going to genWebUrl.
        String s = ContanctParamsUtil.genWebUrl(mUrl + "&succ=" + mNeedInvite, PersonalHelper.getInstance(getContext()).getUserType());
        mWvInviteCenter.loadUrl(s);
        mWvInviteCenter.getSettings().setDefaultTextEncodingName("UTF-8");
        mWvInviteCenter.getSettings().setJavaScriptEnabled(true);
        // 开启 DOM storage API 功能
        mWvInviteCenter.getSettings().setDomStorageEnabled(true);
        // The method always returns true, so no link the page opens ever loads in this view; only
        // the two invite patterns below trigger an action.
        mWvInviteCenter.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Log.d(TAG, "shouldOverrideUrlLoading: " + url);
                if (url.contains("/catch/invite/sub?code=")) {
                    // The number of parts decides the case. '...sub?code=AB12' gives two parts,
                    // with the code in dp[1]. '...sub?code=' gives one part, because String.split
                    // drops the trailing empty string. A url with more '=' signs falls to default
                    // and is ignored.
                    String[] dp = url.split("[=]");
                    Log.d(TAG, "shouldOverrideUrlLoading: " + dp.length);
                    switch (dp.length) {
                        case 2:
                            // A user with no stored phone enters the code through the dialog,
                            // which is prefilled with it; a user with a phone redeems it directly
                            // through the presenter.
                            if (TextUtils.isEmpty(PersonalHelper.getInstance(getContext()).getUserPhone())) {
                                mDialog = new BindPhoneAndCodeDialog(getContext());
                                mDialog.show();
                                mDialog.setYJCode(dp[1]);
                                // This repeats what addYinjianSuccess does: an optional score
                                // toast, then a reload with succ=false.
                                mDialog.setSuccessCallback(data -> {
                                    if (data != null) {
                                        new ScoreToast().showScoreToast(getContext().getApplicationContext(), data.getKide(), data.getDetail(), data.getType(), data.getOperatePoint());
                                    }
                                    String s = ContanctParamsUtil.genWebUrl(mUrl + "&succ=false", PersonalHelper.getInstance(getContext()).getUserType());
                                    mWvInviteCenter.loadUrl(s);
                                });
                            } else {
                                mPresenter = new YinjianPresenter(NewInviteCenterFragment.this);
                                HashMap<String, String> hashMap = new HashMap<>();
                                hashMap.put("yjCode", dp[1]);
                                mPresenter.setToken(PersonalHelper.getInstance(getContext()).getUserToken());
                                mPresenter.setBody(hashMap);
                                mPresenter.performAction();
                            }
                            break;
                        case 1:
                            ToastMgr.show("\u9080\u8bf7\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                            break;
                        default:
                            break;
                    }

                } else if (url.contains("/catch/invite/user?userid=")) {
                    // Sharing happens only when the url holds exactly one '='; the part after it
                    // goes to the share helper along with mShareUrl.
                    String[] split = url.split("[=]");
                    if (split.length == 2) {
                        UMShareHelper.getInstance().shareInvite(getActivity(), mShareUrl, split[1]);
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets mWvInviteCenter to null, so nothing may use the web view after this
        // point.
        ButterKnife.unbind(this);
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        if (mDialog != null) {
            if (mDialog.isShowing())
                mDialog.dismiss();
            mDialog.destroy();
            mDialog = null;
        }
    }

    @Override
    public void addYinjianSuccess(AddScoreBean data) {
        if (data != null) {
            new ScoreToast().showScoreToast(getContext().getApplicationContext(), data.getKide(), data.getDetail(), data.getType(), data.getOperatePoint());
        }
        String s = ContanctParamsUtil.genWebUrl(mUrl + "&succ=false", PersonalHelper.getInstance(getContext()).getUserType());
        mWvInviteCenter.loadUrl(s);
    }

    @Override
    public void setErrorData(Object data) {
        // The error payload must be a String or null; any other type throws ClassCastException
        // here.
        String string = (String) data;
        if (string != null) {
            // One fixed message is treated as an expired session and handled by showTokenInvalid;
            // any other message is shown as a toast.
            if ("\u7528\u6237Session\u5df2\u8fc7\u671f\uff0c\u8bf7\u60a8\u91cd\u65b0\u767b\u5f55".equals(string)) {
                showTokenInvalid();
            } else {
                ToastMgr.show(string);
            }

        }
    }
}
