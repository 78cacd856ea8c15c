package com.sh.iwantstudy.activity.mine.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.user.UserInterfaceActivity;
import com.sh.iwantstudy.bean.BindingStateBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.bindother.IdBindingContract;
import com.sh.iwantstudy.contract.bindother.IdBindingModel;
import com.sh.iwantstudy.contract.bindother.IdBindingPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.share.PlatformLoginHelper;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.sh.iwantstudy.view.NavigationBar;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows which sign-in methods are bound to the current account and lets the user bind the missing
 * ones. On start it asks the presenter for the binding state using the stored token, then toggles
 * each platform's labels from the answer. Tapping an unbound phone opens a separate binding
 * screen, and an OK result from it triggers a refresh. Tapping WeChat, Weibo or QQ starts
 * third-party authorisation with this activity as the listener, and a completed authorisation is
 * sent to the presenter as a bind request. Authorisation errors and cancellations dismiss the
 * loading dialog, and so do bind results.
 */
public class IdBindingActivity extends SeniorBaseActivity<IdBindingPresenter, IdBindingModel>
        implements IdBindingContract.View, UMAuthListener {

    NavigationBar mNavbar;
    TextView mTvStatePhone;
    TextView mTvStateWechat;
    TextView mTvStateWeibo;
    TextView mTvStateQq;
    TextView mTvPhoneOk;
    TextView mTvWechatOk;
    TextView mTvWeiboOk;
    TextView mTvQqOk;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_idbinding;
    }

    @Override
    protected void init() {
        mNavbar.setTitle("账号绑定");
        mNavbar.setOnBackListener(view -> finish());
        // Without a token no request is made; the user is sent to the user entry screen, and this
        // activity stays on the back stack.
        if (!TextUtils.isEmpty(PersonalHelper.getInstance(this).getUserToken()))
            mPresenter.bindState(PersonalHelper.getInstance(this).getUserToken());
        else {
            ToastMgr.show("用户信息失效,请重新登录...");
            startActivity(new Intent(this, UserInterfaceActivity.class));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK refreshes, whatever the request code; only the phone-binding screen is
        // started for a result here.
        if (resultCode == RESULT_OK) {
            refreshData();

        }
    }

    /**
     * Re-reads the binding state; getStateSuccess then redraws the labels.
     */
    public void refreshData() {
        mPresenter.bindState(PersonalHelper.getInstance(this).getUserToken());
    }

    @Override
    public void getStateSuccess(BindingStateBean bean) {
        setBindingState(bean);
    }

    @Override
    public void bindOtherSuccess() {
        dismissDialog();
        refreshData();
    }

    @Override
    public void setErrorData(int what, Object object) {
        dismissDialog();
        if (what == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else {
            ToastMgr.show((String) object);
        }

    }

    private void setBindingState(BindingStateBean bean) {
        // Each platform is handled the same way. A value of 1 hides the tappable state label and
        // shows the ok label, and any other value does the reverse, so a 0 leaves that account
        // open to binding.
        if (bean.getPhone() == 1) {
            mTvStatePhone.setVisibility(View.GONE);
            mTvPhoneOk.setVisibility(View.VISIBLE);
        } else {
            mTvStatePhone.setVisibility(View.VISIBLE);
            mTvPhoneOk.setVisibility(View.GONE);
        }
        if (bean.getWeixin() == 1) {
            mTvStateWechat.setVisibility(View.GONE);
            mTvWechatOk.setVisibility(View.VISIBLE);
        } else {
            mTvStateWechat.setVisibility(View.VISIBLE);
            mTvWechatOk.setVisibility(View.GONE);

        }
        if (bean.getSina() == 1) {
            mTvStateWeibo.setVisibility(View.GONE);
            mTvWeiboOk.setVisibility(View.VISIBLE);
        } else {
            mTvStateWeibo.setVisibility(View.VISIBLE);
            mTvWeiboOk.setVisibility(View.GONE);
        }
        if (bean.getQq() == 1) {
            mTvStateQq.setVisibility(View.GONE);
            mTvQqOk.setVisibility(View.VISIBLE);
        } else {
            mTvStateQq.setVisibility(View.VISIBLE);
            mTvQqOk.setVisibility(View.GONE);
        }

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_state_phone:
                Intent intent = new Intent(this, BindingPhoneActivity.class);
                // onActivityResult does not check this request code; a RESULT_OK from this screen
                // is what causes the refresh.
                startActivityForResult(intent, 10001);
                break;
            case R.id.tv_state_wechat:
                // Passing this activity as the listener routes the platform's onStart, onComplete,
                // onError and onCancel callbacks back here.
                PlatformLoginHelper.getInstance().platformWXLogin(this, this);

                break;
            case R.id.tv_state_weibo:
                PlatformLoginHelper.getInstance().platformWBLogin(this, this);

                break;
            case R.id.tv_state_qq:
                PlatformLoginHelper.getInstance().platformQQLogin(this, this);
                break;
        }
    }

    private void showLoadingDialog() {
        // The dialog is created lazily with the custom style and shown only if it is not already
        // visible. Its message is set again each time authorisation starts.
        if (loadingDialog == null)
            loadingDialog = new CustomProgressDialog(this, R.style.CustomProgressDialog);
        if (!loadingDialog.isShowing())
            loadingDialog.show();
        loadingDialog.setMessage("授权中...   ");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Forwards resume to the Umeng and Tencent analytics agents; onPause forwards the matching
        // pause.
        MobclickAgent.onResume(this);
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        StatService.onPause(this);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        showLoadingDialog();
    }

    @Override
    public void onComplete(SHARE_MEDIA media, int i, Map<String, String> map) {

        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Only the keys are logged, which shows which field names the platform returned.
                Log.d("TAG", "onComplete: Key = " + entry.getKey());
            }

            if (media != null) {
                Map<String, String> param = new HashMap<>();

                // QQ and WeChat return access_token and openid, while Sina returns accessToken and
                // uid; both pairs are mapped onto the request's accessToken and openid keys. Any
                // other platform sends only loginType and type.
                if (media == SHARE_MEDIA.QQ || media == SHARE_MEDIA.WEIXIN) {
                    param.put("accessToken", map.get("access_token"));
                    param.put("openid", map.get("openid"));
                } else if (media == SHARE_MEDIA.SINA) {
                    param.put("accessToken", map.get("accessToken"));
                    param.put("openid", map.get("uid"));
                }
                // loginType is the enum name in lower case; for example SHARE_MEDIA.WEIXIN becomes
                // weixin.
                param.put("loginType", media.name().toLowerCase());
                param.put("type", "ANDROID");


                // The loading dialog stays up until bindOtherSuccess or setErrorData dismisses it.
                mPresenter.bindOther(PersonalHelper.getInstance(this).getUserToken(), param);
                MobclickAgent.onEvent(this, "login_platform");
                StatService.trackCustomEvent(this, "login_login", "platformLogin");
            }
        }

    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // A failed or cancelled authorisation only closes the dialog; no request is sent and the
        // labels are unchanged.
        dismissDialog();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        dismissDialog();
    }

}
