/*
 * Runs the login screen. It shows the code-login fragment by default and swaps fragments when
 * EventBus delivers a UserInterFaceEvent. The three platform icons start QQ, WeChat or Weibo
 * authorization through PlatformLoginHelper, with this activity as the UMAuthListener. Once
 * authorization completes, it pulls token and openid from the result and passes them to the
 * presenter's otherLogin, which answers through otherLoginSuccess or setErrorData. A successful
 * login stores the profile, sets the JPush alias through mHandler, and after two seconds either
 * opens the information screen for a new user or finishes with RESULT_OK. The icons are disabled
 * while a request is pending and enabled again on error, cancel or onResume.
 */
package com.sh.iwantstudy.activity.user;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.sh.iwantstudy.App;
import com.sh.iwantstudy.AppManager;
import com.sh.iwantstudy.R;
import com.sh.iwantstudy.activity.CompleteInformationActivity;
import com.sh.iwantstudy.activity.FragmentController;
import com.sh.iwantstudy.activity.MainActivity;
import com.sh.iwantstudy.bean.LoginBean;
import com.sh.iwantstudy.constant.Config;
import com.sh.iwantstudy.contract.platformlogin.PlatformLoginContract;
import com.sh.iwantstudy.contract.platformlogin.PlatformLoginModel;
import com.sh.iwantstudy.contract.platformlogin.PlatformLoginPresenter;
import com.sh.iwantstudy.senior.SeniorBaseActivity;
import com.sh.iwantstudy.utils.PackageUtil;
import com.sh.iwantstudy.utils.PersonalHelper;
import com.sh.iwantstudy.utils.PhoneInfoUtil;
import com.sh.iwantstudy.utils.ToastMgr;
import com.sh.iwantstudy.utils.permission.PermissionUtil;
import com.sh.iwantstudy.utils.share.PlatformLoginHelper;
import com.sh.iwantstudy.view.CustomProgressDialog;
import com.sh.iwantstudy.view.ScoreToast;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 登入登出界面
 */

public class UserInterfaceActivity extends SeniorBaseActivity<PlatformLoginPresenter, PlatformLoginModel> implements PlatformLoginContract.View,UMAuthListener{
    private static final String TAG="UIA";
    /**
     * fragment 装载器
     */
    private FragmentController mFragmentController;
    /**
     * tag 登入注册
     */
    public static final int TYPE_LRCONTAINER = 10001;
    /**
     * tag 授权登陆
     */
    public static final int TYPE_AUTHORIZE = 10002;
    /**
     * tag 验证码登录
     */
    public static final int TYPE_CODELOGIN = 10003;
    /**
     * 新用户录入信息的跳转意图
     */
    private Intent intent;
    /**
     * 添加的fragment容器
     */
    FrameLayout mFlContainer;
    /**
     * Stays true for two seconds after a back press, so a second press inside that window closes
     * the app.
     */
    private boolean isExit = false;
    /**
     * 控制是否为新用户录入信息
     */
    private boolean newUser = false;
    /**
     * 记录是否为用户主动登陆
     */
    private boolean justLogin = false;

    /**
     * Set by the ViewBinder when it binds. The three icons are toggled together by avoidClick and
     * allowClick.
     */
    TextView mTvPlTitle;
    LinearLayout mLlUiPlatform;
    ImageView mIvPlatformQq;
    ImageView mIvPlatformWb;
    ImageView mIvPlatformWx;

    /**
     * Message code for setting the alias. msg.obj carries the user number as a String.
     */
    private static final int MSG_SET_ALIAS = 1001;
    /**
     * The JPush result callback. Code 0 only logs. Code 6002 posts MSG_SET_ALIAS again after 1000
     * ms with the same alias, and any other code only logs.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Log.e(TAG, "Set tag and alias success");
                    break;
                case 6002:
                    Log.e(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000L);
                    break;
                default:
                    Log.e(TAG, "Failed with errorCode = " + code);
            }
        }

    };
    /**
     * Built during construction, so it uses the main looper. It sends a single tag, the user type
     * read from PersonalHelper, so that type must be stored before MSG_SET_ALIAS is sent.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.e(TAG, "Set alias in handler.");
                    String alias = (String) msg.obj;
                    Log.e("msgss", alias + " " + PersonalHelper.getInstance(UserInterfaceActivity.this).getUserType());
                    Set<String> set = new HashSet<>();
                    set.add(PersonalHelper.getInstance(UserInterfaceActivity.this).getUserType());
                    JPushInterface.setAliasAndTags(App.getAppContext(), alias, set, mAliasCallback);
                    break;
                default:
                    Log.e(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };


    /**
     * The back key is always consumed here, so it never simply closes this screen and always goes
     * through the double-press exit.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //用户双击 关闭APP
                exit();
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Enables the icons again, for example when the user returns from a platform app without a
        // callback arriving.
        super.onResume();
        //恢复第三方登录按钮可点击
        allowClick();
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
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API and removes the EventBus registration made in init.
        UMShareAPI.get(this).release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinterface;
    }

    @Override
    protected void init() {
        // Registration is needed for onEvent to receive UserInterFaceEvent.
        EventBus.getDefault().register(this);
        //记录是否为自主登陆
        justLogin = getIntent().getBooleanExtra("justLogin", false);
        // Fragments are placed into fl_container under the tags "codelogin" and "lrcontainer".
        // setCurrentItem uses the same tags.
        mFragmentController = new FragmentController(getSupportFragmentManager(), R.id.fl_container);
        mFragmentController.setFragmentTags(new String[]{"codelogin", "lrcontainer"});
        //默认显示验证码登录
        setCurrentItem(TYPE_CODELOGIN);
    }

    /**
     * A null event is ignored, and so is any type other than TYPE_LRCONTAINER or TYPE_CODELOGIN.
     */
    public void onEvent(UserInterFaceEvent event) {
        if (event != null) {
            int type = event.getType();
            //监听活动跳转使用
            switch (type) {
                case TYPE_LRCONTAINER:
                    setCurrentItem(TYPE_LRCONTAINER);
                    break;
                case TYPE_CODELOGIN:
                    setCurrentItem(TYPE_CODELOGIN);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result to the share API so the platform SDK's answer reaches onComplete,
        // onError or onCancel.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The activity is passed both as host and as UMAuthListener, so the auth callbacks below
     * handle every platform.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_platform_qq:
                //qq授权
                PlatformLoginHelper.getInstance().platformQQLogin(this, this);
                break;
            case R.id.iv_platform_wb:
                //微博授权
                PlatformLoginHelper.getInstance().platformWBLogin(this, this);
                break;
            case R.id.iv_platform_wx:
                //微信授权
                PlatformLoginHelper.getInstance().platformWXLogin(this, this);
                break;
        }
    }

    /**
     * 按钮监听 创建/添加对应fragment
     */
    private void setCurrentItem(int type) {
        // Any other type, including TYPE_AUTHORIZE, adds nothing.
        switch (type) {
            case TYPE_LRCONTAINER:
                //添加fragment
                mFragmentController.add(UILRContainerFragment.class, "lrcontainer", null);
                break;
            case TYPE_CODELOGIN:
                mFragmentController.add(UICodeLoginFragment.class, "codelogin", null);
                break;
        }
    }

    @Override
    public void otherLoginSuccess(LoginBean body) {
        loginSuccessCallback(body);
    }

    /**
     * 第三方登陆失败返回
     */
    @Override
    public void setErrorData(int status, Object errorMsg) {
        // errorMsg must be a String or null, because the cast runs before the status is checked.
        dismissDialog();
        allowClick();
        String res = (String) errorMsg;
        if (status == Config.CODE_TOKEN_INVALID) {
            showTokenInvalid();
        } else if (status == Config.CODE_CONNECT_FAILED) {
            ToastMgr.show("连接失败，请检查网络后重试！");
        } else {
            ToastMgr.show(res);
        }
    }

    /**
     * 登陆成功的回调
     */
    private void loginSuccessCallback(LoginBean bean) {
        // A null bean only closes the dialog. The icons stay as they were.
        if (bean != null) {//确定获取了信息
            // Empty or null token, type, phone and name are stored as an empty string.
            PersonalHelper.getInstance(this).clear();
            //存储基本的用户信息
            PersonalHelper instance = PersonalHelper.getInstance(this);
            instance.setUserToken(TextUtils.isEmpty(bean.getToken()) ? "" : bean.getToken());
            // The same number is used as the user id, the JPush alias and the analytics profile
            // id.
            instance.setUserId(String.valueOf(bean.getNumber()));
            instance.setUserType(TextUtils.isEmpty(bean.getType()) ? "" : bean.getType());
            instance.setUserPhone(TextUtils.isEmpty(bean.getPhone()) ? "" : bean.getPhone());
            instance.setUserName(!TextUtils.isEmpty(bean.getName()) ? bean.getName() : "");
            //判断是否为新用户
            newUser = bean.getIsNewUser() == 1;
            if (newUser) {
                MobclickAgent.onEvent(this, "register_success");
                StatService.trackCustomEvent(this, "register_success","platformRegisterSuccess");
                //新用户则跳转录入用户信息
                intent = new Intent(UserInterfaceActivity.this, CompleteInformationActivity.class);
                intent.putExtra("name", bean.getName());
                intent.putExtra("sex", bean.getGender());
            }
            MobclickAgent.onProfileSignIn(String.valueOf(bean.getNumber()));

            Log.e("no", String.valueOf(bean.getNumber()));
            // Sent after setUserType, so the handler tags the alias with the new user's type.
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, String.valueOf(bean.getNumber())));

            //给与积分反馈
            if (newUser) {
                // For a new user the dialog closes at once so the score toast can be seen.
                dismissDialog();
                new ScoreToast().showScoreToast(this, "SFZC", TextUtils.isEmpty(bean.getDetail()) ? "恭喜注册积分 " : bean.getDetail(), "PLUS", bean.getOperatePoint());
            }
            //延迟关闭动画
            new Handler().postDelayed(() -> {
                // Runs 2000 ms after login. A new user gets the READ_PHONE_STATE request and then
                // CompleteInformationActivity, and this activity is not finished on that path.
                dismissDialog();
                if (newUser) {
                    PermissionUtil.getInstance().requestPermission(this, () -> {
                        //跳转
                        startActivity(UserInterfaceActivity.this.intent);
                    }, null, Manifest.permission.READ_PHONE_STATE);
                } else {
                    // As the code login: RESULT_OK and finish; MainActivity opens only when no
                    // caller waits for the result (justLogin).
                    if (!justLogin) {
                        startActivity(new Intent(this, MainActivity.class));
                    }
                    // With mNewUser false, both branches of loginSuccess set RESULT_OK and finish.
                    loginSuccess(false, null);
                }
            }, 2000);
        } else {
            dismissDialog();
        }
    }

    //显示加载动画
    private void showLoadingDialog(int type) {
        // loadingDialog is created once and shown only if it is not already showing.
        // TYPE_LRCONTAINER shows the logging-in text and TYPE_AUTHORIZE the authorizing text. Any
        // other type keeps the previous message.
        if (loadingDialog == null) {
            loadingDialog = new CustomProgressDialog(this, R.style.CustomProgressDialog);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        if (type == TYPE_LRCONTAINER) {
            loadingDialog.setMessage("登录中...   ");
        } else if (type == TYPE_AUTHORIZE) {
            loadingDialog.setMessage("授权中...   ");
        }
    }

    /**
     * 两秒内再次点击返回键退出应用
     */
    private void exit() {
        // Every call schedules a reset after 2000 ms. For example, presses at 0 s and 1.5 s exit
        // the app, while presses at 0 s and 2.5 s only show the toast again.
        if (!isExit) {
            isExit = true;
            ToastMgr.show("2秒内再次点击退出系统");
        } else {
            AppManager.getAppManager().appExit();
            MobclickAgent.onKillProcess(this);
        }
        new Handler().postDelayed(() -> isExit = false, 2000);
    }

    /**
     * 界面跳转
     *
     * @param mNewUser 是否为新用户
     * @param intent   跳转的意图
     */
    public void loginSuccess(boolean mNewUser, Intent intent) {
        // When justLogin is set, the screen finishes with RESULT_OK whatever mNewUser is, and
        // intent is ignored. intent is only started when justLogin is false and mNewUser is true.
        if(justLogin){
            setResult(RESULT_OK);
            finish();
        }else{
            //关闭动画
            dismissDialog();
            //获取是否为新用户
            if (mNewUser) {
                //新用户则跳转录入用户信息
                startActivity(intent);
            } else {
                //返回上一界面
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * 开始授权
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
        // Fires when authorization starts. The icons stay disabled until a result, an error or a
        // cancel arrives.
        showLoadingDialog(TYPE_AUTHORIZE);
        avoidClick();
    }

    /**
     * 授权成功
     */
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // Only non-null data goes on to the server login.
        if (data != null) {
            dismissDialog();
            // Only the keys are logged, not the token values.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                Log.d(TAG, "onComplete: Key = " + entry.getKey());
            }
            if (platform != null) {
                // The icons stay disabled while the server login request is pending.
                avoidClick();
                String app_pl_qudao = PackageUtil.getQudao(getApplicationContext());
                String app_pl_phone_info = PhoneInfoUtil.getInfo(getApplicationContext());
                String _token = "", _openId = "";
                // Key names differ by platform: QQ and WeChat use access_token and openid, Sina
                // uses accessToken and uid. Any other platform leaves both empty, so the icons are
                // simply enabled again.
                if (platform == SHARE_MEDIA.QQ) {
                    _token = data.get("access_token");
                    _openId = data.get("openid");
                } else if (platform == SHARE_MEDIA.WEIXIN) {
                    _token = data.get("access_token");
                    _openId = data.get("openid");
                } else if (platform == SHARE_MEDIA.SINA) {
                    _token = data.get("accessToken");
                    _openId = data.get("uid");
                }
                if (!TextUtils.isEmpty(_token) && !TextUtils.isEmpty(_openId)) {
                    // The platform name is lowercased, for example WEIXIN becomes "weixin" and
                    // SINA becomes "sina".
                    mPresenter.otherLogin(platform.name().toLowerCase(), _token, _openId, app_pl_qudao, app_pl_phone_info);
                    showLoadingDialog(TYPE_LRCONTAINER);
                } else {
                    allowClick();
                }
                // The analytics events fire for any non-null platform, even when the token or
                // openid was missing.
                MobclickAgent.onEvent(this, "login_platform");
                //腾讯统计
                StatService.trackCustomEvent(this, "login_login", "platformLogin");
            }
        }
    }

    /**
     * 授权失败
     */
    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        Log.d("5151STUDY", "onError: " + action + "  ===>  " + t.getMessage());
        dismissDialog();
        // Every error shows a "not installed" toast, naming WeChat, QQ, or a generic app for other
        // platforms, whatever the throwable says.
        ToastMgr.show((platform == SHARE_MEDIA.WEIXIN ? "微信" : (platform == SHARE_MEDIA.QQ ? "QQ" : "应用")) + "未安装");
        allowClick();
    }

    /**
     * 取消授权
     */
    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        // Cancelling only closes the dialog and enables the icons. No toast is shown.
        dismissDialog();
        allowClick();
    }

    /**
     * 避免反复点击的问题
     */
    private void avoidClick() {
        mIvPlatformQq.setClickable(false);
        mIvPlatformWb.setClickable(false);
        mIvPlatformWx.setClickable(false);
    }

    /**
     * 允许点击
     */
    private void allowClick() {
        mIvPlatformQq.setClickable(true);
        mIvPlatformWb.setClickable(true);
        mIvPlatformWx.setClickable(true);
    }
}
